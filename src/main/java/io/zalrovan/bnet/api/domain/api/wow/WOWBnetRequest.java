/*
 * A World of Warcraft request that passes the region, locale, key, the fixed "wow" segment and an
 * endpoint path to the base request. ApiType lists the endpoints, each with its path text.
 */
package io.zalrovan.bnet.api.domain.api.wow;

import io.zalrovan.bnet.api.domain.BnetRequest;
import io.zalrovan.bnet.api.domain.Region;

import java.util.Locale;

public class WOWBnetRequest extends BnetRequest {

    public WOWBnetRequest(Region region, Locale locale, String apiKey, ApiType apiType) {
        // The enum's private key is readable here because the enum is nested in this class.
        super(region, locale, apiKey, "wow", apiType.key);
    }

    public enum ApiType {

        ACHIEVEMENT("achievement"),
        AUCTION("auction/data"),
        BOSS("boss"),
        CHALLENGE_MODE("challenge"),
        CHALLENGE_MODE_REGION("challenge/region"),
        CHARACTER("character"),
        GUILD("guild"),
        ITEM("item"),
        ITEM_SET("item/set"),
        MOUNT("mount"),
        PET("pet"),
        PET_ABILITY("pet/ability"),
        PET_SPECIES("pet/species"),
        PET_STATS("pet/stats"),
        PVP("leaderboard"),
        QUEST("quest"),
        REALM("realm/status"),
        RECIPE("recipe"),
        SPELL("spell");

        /**
         * Path text for the endpoint; it may hold a slash, as in "pet/species".
         */
        private String key;

        ApiType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

}
