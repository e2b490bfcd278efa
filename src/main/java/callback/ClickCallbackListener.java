package callback;

import android.view.View;

/**
 * Click listener used by the data-binding classes: forwards a view click to one callback together
 * with the source id fixed at construction, so one callback can tell many views apart.
 */
public final class ClickCallbackListener implements View.OnClickListener {

    final int sourceId;
    final ClickCallback callback;

    public ClickCallbackListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }
}
