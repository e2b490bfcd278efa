/*
 * Loads a campaign's cached template into a web view and reports the result to a load listener.
 * The inner runnable holds the load parameters. When it runs, it looks up the cached resource by
 * the campaign's id and passes that resource, with the outer instance's template type, to the
 * static loader.
 */
package com.anythink.expressad.reward.template;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.entity.CampaignUnit;
import com.anythink.expressad.foundation.utils.LogUtil;
import com.anythink.expressad.videocommon.cache.ResourceCache;
import com.anythink.expressad.videocommon.listener.LoadListener;

import java.util.List;

final class RewardResourceManager {

    /** Which template a reward ad plays; set when the campaign's template is chosen. */
    private int mTemplateType;

    /** Loads the campaign's cached template into the web view; without one the listener hears that it failed. */
    static void preloadTemplate(boolean isOffline, WindVaneWebView webView, String campaignId, CampaignUnit campaignUnit, List campaigns, String templateResource, String unitId, LoadListener listener, String rewardId, int templateType) {
        // A null web view or a null or empty resource counts as not cached. The listener may be
        // null, so each callback is guarded.
        if (webView == null || templateResource == null || templateResource.isEmpty()) {
            if (listener != null) {
                listener.onFailed(unitId, "template of campaign " + campaignId + " is not cached");
            }
            return;
        }
        // Success is reported as soon as loadUrl returns.
        webView.loadUrl(templateResource);
        if (listener != null) {
            listener.onSuccess(unitId, templateResource);
        }
    }

    /**
     * Being a non-static inner class, it needs an outer instance, and it reads mTemplateType when
     * run rather than when built.
     */
    public final class PreloadTemplateRunnable implements Runnable {
        private boolean isOffline;
        private WindVaneWebView webView;          // 用来加载模板的webView
        private CampaignUnit campaignUnit;
        private List campaigns;
        private String unitId;
        private LoadListener listener;
        private String rewardId;

        public PreloadTemplateRunnable(boolean isOffline, WindVaneWebView webView, CampaignUnit campaignUnit, List campaigns, String unitId, LoadListener listener, String rewardId) {
            this.isOffline = isOffline;
            this.webView = webView;
            this.campaignUnit = campaignUnit;
            this.campaigns = campaigns;
            this.unitId = unitId;
            this.listener = listener;
            this.rewardId = rewardId;
        }

        @Override
        public final void run() {
            LogUtil.debug("RewardCampaignsResourceManager_test", "开始预加载播放模板 55");
            // campaignUnit and its campaign must be non-null. The cache lookup happens at run
            // time, so it sees whatever is cached then.
            RewardResourceManager.preloadTemplate(this.isOffline, this.webView, this.campaignUnit.getCampaign().getId(), this.campaignUnit, this.campaigns, ResourceCache.getInstance().getCachedResource(this.campaignUnit.getCampaign().getId()), this.unitId, this.listener, this.rewardId, mTemplateType);
        }
    }
}
