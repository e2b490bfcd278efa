/*
 * Turns each zoom change into a focal-length request on the activity's render view, built from the
 * device ID, the first lens in mLensList, the direction and the zoom value.
 */
package com.torrelia.care.viewer.main;

/**
 * 缩放接口
 */
class LensFocalZoomListener extends LiveVideoActivity.HideZoomOnOutsideListener {
	final LiveVideoActivity activity;

	LensFocalZoomListener(LiveVideoActivity activity) {
		activity.super();
		this.activity = activity;
	}

	@Override
	public void onZoomChanged(double zoomValue, int direction) {
		new StringBuilder().append("onZoomChanged zoomValue : ").append(zoomValue).append("   direction : ")
				.append(direction);
		// Requires mLensList to hold at least one lens, because only index 0 is read.
		activity.hmMediaRenderView.setLenFocalLenth(activity.deviceInfo.getDeviceId(),
				activity.mLensList.get(0).getLensId(), 1, direction, zoomValue);
	}
}
