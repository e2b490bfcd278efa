/*
 * Passes a view click to a shared Listener together with the fixed source ID given at
 * construction, so one listener can handle clicks from several views and tell them apart by that
 * ID.
 */
package com.torrelia.prompttone.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId ;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callerView) {
        mListener._internalCallbackOnClick(mSourceId , callerView);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callerView);
    }
}
