/*
 * Shows one of three message-video states in a single reused layout: an offer to buy the AI
 * service, an offer to buy cloud storage, or a load failure with a retry button. Each show method
 * sets the title and the visibility of every view that differs between modes, so callers can
 * switch modes in any order.
 */
package com.torrelia.care.viewer.msg.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.databinding.MessageStatusViewBinding

import config.AppWebUrls

class MessageStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent, so the init block must add its root as a child or nothing would
     * be shown.
     */
    private val mBinding: MessageStatusViewBinding = MessageStatusViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root)
    }



    fun showBuyAIStatusView(deviceId: String) {
        mBinding.titleTv.setText(R.string.message_video_buy_ai_title)
        mBinding.subTitleTv.visibility = View.GONE
        mBinding.openBtn.visibility = View.VISIBLE
        // The listener is replaced on each call, so the button opens the page for the deviceId
        // passed most recently.
        mBinding.openBtn.setOnClickListener {
            val intent = Intent(context, OtherWebPageActivity::class.java)
            intent.putExtra("web_url", AppWebUrls.getAiServiceUrl(deviceId))
            intent.putExtra("title", resources.getString(R.string.intelligent_alarm))
            context.startActivity(intent)
        }
        mBinding.retryBtn.visibility = View.GONE
    }

    fun showBuyCloudStatusView(deviceId: String) {
        mBinding.titleTv.setText(R.string.message_video_buy_cloud_title)
        mBinding.subTitleTv.visibility = View.VISIBLE
        mBinding.subTitleTv.setText(R.string.message_video_buy_cloud_subtitle)
        mBinding.openBtn.visibility = View.VISIBLE
        mBinding.openBtn.setOnClickListener {
            val intent = Intent().setClass(context, CloudBuyActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            context.startActivity(intent)
        }
        mBinding.retryBtn.visibility = View.GONE
    }

    fun showRetryStatus(onClickRetry: () -> Unit) {
        mBinding.titleTv.setText(R.string.video_loading_fail)
        mBinding.subTitleTv.visibility = View.GONE
        mBinding.openBtn.visibility = View.GONE
        mBinding.retryBtn.visibility = View.VISIBLE
        // The callback is kept in the click listener and run on every tap; this view does not
        // change its own state after a retry.
        mBinding.retryBtn.setOnClickListener {
            onClickRetry()
        }
    }
}
