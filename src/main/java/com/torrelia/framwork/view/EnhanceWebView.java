/*
 * Adds scroll-delta reporting to a WebView: every onScrollChanged passes the change from the
 * previous offset to one optional callback, which can be swapped or cleared with null at any time.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class EnhanceWebView extends WebView {
	public EnhanceWebView(Context context) {
		super(context);
	}

	public EnhanceWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EnhanceWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Holds at most one listener; setScrollChangeCallback replaces it, and null turns reporting
	 * off.
	 */
	private onScrollChangeCallback callback;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (null != callback) {
			// Reports deltas, not positions: scrolling from y 100 to y 140 gives onScroll(0, 40),
			// and scrolling back up gives negative values.
			callback.onScroll((l - oldl), (t - oldt));
		}
	}

	public EnhanceWebView.onScrollChangeCallback getOnScrollChangeCallback() {
		return callback;
	}

	public void setScrollChangeCallback(onScrollChangeCallback callback) {
		this.callback = callback;
	}

	public interface onScrollChangeCallback {
		void onScroll(int detaX, int detaY);
	}
}
