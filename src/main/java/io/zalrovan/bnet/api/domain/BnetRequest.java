/*
 * Holds the parts of one API call, fixed at construction, and joins them into a request URL.
 */
package io.zalrovan.bnet.api.domain;

import java.util.Locale;

public abstract class BnetRequest {

    private final Region region;
    private final Locale locale;
    private final String apiKey;
    private final String game;
    private final String path;

    protected BnetRequest(Region region, Locale locale, String apiKey, String game, String path) {
        this.region = region;
        this.locale = locale;
        this.apiKey = apiKey;
        this.game = game;
        this.path = path;
    }

    public String buildRequest() {
        // For example, EU, wow, auction/data, Locale.GERMANY and k give the EU host followed by
        // /wow/auction/data?locale=de_DE&apikey=k.
        return region.getUrl() + "/" + game + "/" + path + "?locale=" + locale + "&apikey=" + apiKey;
    }

}
