/*
 * Turns a View click into a Listener callback, passing the fixed sourceId given at construction so
 * one listener can serve several views.
 */
package com.torrelia.scene_mode.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener; this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.mListener.handleClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        public void handleClick(int sourceId, android.view.View callbackArg_0) ;
    }
}
