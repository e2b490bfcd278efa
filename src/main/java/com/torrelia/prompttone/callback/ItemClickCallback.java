package com.torrelia.prompttone.callback;

import com.torrelia.prompttone.bean.RecordingStatu;

/**
 * A row of the prompt tone list was tapped, or its "more" button was.
 */
public interface ItemClickCallback {
    void onItemClick(RecordingStatu item);

    void onItemMoreClick(RecordingStatu item);
}
