/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATShakeViewListener;

import java.util.ArrayList;
import java.util.List;

/** A network's native ad: the material a network adapter fills in. No adapter exists here, so none is ever made. */
public abstract class CustomNativeAd implements ATNativeMaterial {
    protected String title;
    protected String descriptionText;
    protected String callToActionText;
    protected String iconImageUrl;
    protected String mainImageUrl;
    protected int mainImageWidth;
    protected int mainImageHeight;
    protected String adChoiceIconUrl;
    protected Bitmap adLogo;
    protected String adFrom;
    protected String videoUrl;
    protected double videoDuration;
    protected String adType = "2";
    protected int nativeAdInteractionType;
    protected int nativeType;
    protected boolean nativeExpress;
    protected ATAdAppInfo adAppInfo;
    private ExtraInfo extraInfo;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescriptionText() {
        return descriptionText;
    }

    @Override
    public String getCallToActionText() {
        return callToActionText;
    }

    @Override
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    @Override
    public String getMainImageUrl() {
        return mainImageUrl;
    }

    @Override
    public int getMainImageWidth() {
        return mainImageWidth;
    }

    @Override
    public int getMainImageHeight() {
        return mainImageHeight;
    }

    @Override
    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    @Override
    public Bitmap getAdLogo() {
        return adLogo;
    }

    @Override
    public String getAdFrom() {
        return adFrom;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    /** "1" for a video ad, "2" for an image ad. */
    public String getAdType() {
        return adType;
    }

    public int getNativeAdInteractionType() {
        return nativeAdInteractionType;
    }

    public int getNativeType() {
        return nativeType;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }

    public ATAdAppInfo getAdAppInfo() {
        return adAppInfo;
    }

    /** A network that draws its own icon, logo, media or shake view overrides these. */
    @Override
    public View getAdIconView() {
        return null;
    }

    @Override
    public View getAdLogoView() {
        return null;
    }

    @Override
    public View getAdMediaView(Object... args) {
        return null;
    }

    @Override
    public View getShakeView(int width, int height, ATShakeViewListener listener) {
        return null;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public static class ExtraInfo {
        private View closeView;
        private List<View> customViewList = new ArrayList<>();

        public View getCloseView() {
            return closeView;
        }

        public List<View> getCustomViewList() {
            return customViewList;
        }

        public static class Builder {
            private final ExtraInfo info = new ExtraInfo();

            public Builder setCloseView(View closeView) {
                info.closeView = closeView;
                return this;
            }

            public Builder setCustomViewList(List<View> customViewList) {
                info.customViewList = customViewList;
                return this;
            }

            public ExtraInfo build() {
                return info;
            }
        }
    }
}
