/*
 * Each instance pairs one Listener with a fixed sourceId, and onClick passes that id along with
 * the clicked view, so the Listener can branch on the id to tell which bound view fired.
 */
package com.torrelia.hubiotmodule.generated.callback;

/**
 * Adapts View.OnClickListener to one shared handler. sourceId tells which bound view fired.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener; this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // mListener is dereferenced without a check, so an instance built with a null Listener
        // throws on its first click.
        this.mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
