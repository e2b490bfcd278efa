/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.expressad.foundation.entity;

import java.util.ArrayList;
import java.util.List;

/** One ad response: its campaigns, the first being the one shown. */
public class CampaignUnit {

    public static class Campaign {
        private final String id;

        public Campaign(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private final List<Campaign> campaigns = new ArrayList<>();

    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    public Campaign getCampaign() {
        return campaigns.isEmpty() ? null : campaigns.get(0);
    }
}
