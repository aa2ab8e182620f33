package io.zalrovan.bnet.api.domain;

public enum Region {

    US("https://us.api.battle.net"),
    EU("https://eu.api.battle.net"),
    KR("https://kr.api.battle.net"),
    TW("https://tw.api.battle.net"),
    CN("https://api.battlenet.com.cn");

    private final String url;

    Region(String url) {
        this.url = url;
    }

    /**
     * The property is read on every call, so setting or clearing it also changes requests built
     * earlier.
     */
    public String getUrl() {
        // The system property bnet.url.<region>, e.g. bnet.url.us, points the region elsewhere.
        return System.getProperty("bnet.url." + name().toLowerCase(), url);
    }

}
