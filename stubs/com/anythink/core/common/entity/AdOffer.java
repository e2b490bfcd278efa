/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.core.common.entity;

/** The pictures of an own-network ad offer. */
public class AdOffer {
    private final String iconUrl;
    private final String imageUrl;
    private final String logoUrl;

    public AdOffer(String iconUrl, String imageUrl, String logoUrl) {
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.logoUrl = logoUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
