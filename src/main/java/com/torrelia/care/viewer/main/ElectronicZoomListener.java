/*
 * Passes each zoom value it receives to the activity's render view as an electronic zoom; the
 * direction argument is ignored.
 */
package com.torrelia.care.viewer.main;

/**
 * 电子缩放调用接口
 */
class ElectronicZoomListener extends LiveVideoActivity.HideZoomOnOutsideListener {
	final LiveVideoActivity activity;

	ElectronicZoomListener(LiveVideoActivity activity) {
		activity.super();
		this.activity = activity;
	}

	@Override
	public void onZoomChanged(double zoomValue, int direction) {
		activity.hmMediaRenderView.setElectronicZoom(zoomValue);
	}
}
