/*
 * Applies each zoom value to the render view, adjusts ctrlPtzSpeed to it, and shows it as a label
 * such as 2.0X in the activity and the immersion fragment.
 */
package com.torrelia.care.viewer.main;

import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;

/**
 * 缩小放大
 */
class ZoomScaleListener extends LiveVideoActivity.HideZoomOnOutsideListener {
	final LiveVideoActivity activity;

	ZoomScaleListener(LiveVideoActivity activity) {
		activity.super();
		this.activity = activity;
	}

	@Override
	public void onZoomChanged(double zoomValue, int direction) {
		activity.currVideoZoomScale = zoomValue;
		// Outside single mode the zoom is applied with true; in single mode it is applied with
		// false only when getScaleType() is 1, otherwise the render view is left unchanged.
		if (activity.currentMode != VideoPlayModeSelector.readSingleMode()) {
			activity.hmMediaRenderView.setZoomScale(true, zoomValue);
		} else if (activity.currentMode == VideoPlayModeSelector.readSingleMode() && activity.getScaleType() == 1) {
			activity.hmMediaRenderView.setZoomScale(false, zoomValue);
		}
		// At exactly 1 the speed returns to 10 and scaleResetRunnable is scheduled two seconds
		// later; zooming above 1 cancels that pending run, and values below 1 change neither.
		if (zoomValue == 1) {
			activity.ctrlPtzSpeed = 10;
			if (activity.mHandler != null) {
				activity.mHandler.postDelayed(activity.scaleResetRunnable, 2000);
			}
		} else if (zoomValue > 1) {
			// Speed falls as zoom rises: zoom 2.0 gives (10-2)+1=9, then 9/2=4; zoom 1.5 truncates
			// to 1, giving 10/2=5.
			int lastSpeed = (10 - (int) zoomValue) + 1;
			activity.ctrlPtzSpeed = lastSpeed / 2;
			if (activity.mHandler != null) {
				activity.mHandler.removeCallbacks(activity.scaleResetRunnable);
			}
		}
		if (activity.mLiveVideoLenText != null) {
			activity.mLiveVideoLenText.setText(String.valueOf(zoomValue).concat("X"));
		}
		if (activity.immersionModeFragment != null && activity.immersionModeFragment.getZoomTextView() != null) {
			activity.immersionModeFragment.getZoomTextView().setText(String.valueOf(zoomValue).concat("X"));
			activity.immersionModeFragment.showZoomView(zoomValue);
		}
	}
}
