/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The views of a self-rendered native ad that the SDK wires clicks to. */
public class ATNativePrepareInfo {
    private View parentView;
    private View titleView;
    private View descView;
    private View iconView;
    private View mainImageView;
    private View ctaView;
    private View adFromView;
    private View adLogoView;
    private View closeView;
    private FrameLayout.LayoutParams choiceViewLayoutParams;
    private List<View> clickViewList = new ArrayList<>();

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public View getParentView() {
        return parentView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setDescView(View descView) {
        this.descView = descView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public void setMainImageView(View mainImageView) {
        this.mainImageView = mainImageView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public void setAdFromView(View adFromView) {
        this.adFromView = adFromView;
    }

    public void setAdLogoView(View adLogoView) {
        this.adLogoView = adLogoView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public View getCloseView() {
        return closeView;
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams params) {
        this.choiceViewLayoutParams = params;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
