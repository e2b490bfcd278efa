/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Adds the views that open the ad's landing page or download directly. */
public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    private List<View> creativeClickViewList = new ArrayList<>();

    public void setCreativeClickViewList(List<View> creativeClickViewList) {
        this.creativeClickViewList = creativeClickViewList;
    }

    public List<View> getCreativeClickViewList() {
        return creativeClickViewList;
    }
}
