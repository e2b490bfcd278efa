/*
 * Turns a plain click into a call on a shared Listener and tags it with the sourceId given at
 * construction, so one listener can serve many views and tell them apart.
 */
package com.torrelia.care.viewer.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final int sourceId;
    final com.torrelia.care.viewer.generated.callback.OnClickListener.Listener listener;

    public OnClickListener(com.torrelia.care.viewer.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.listener  = listener;
        this.sourceId = sourceId;
    }


    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener._internalCallbackOnClick(sourceId , callbackArg_0);
    }
}
