/*
 * Implements ZXing's ResultPointCallback so the decoder can report candidate points; each point is
 * ignored, so nothing reaches the view held here.
 */
package com.torrelia.care.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

	private final ViewfinderView viewfinderView;
	
	public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}
	
	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		// Possible result points are not forwarded to the view.
	}

}
