package com.torrelia.prompttone.callback;

/**
 * A tone setting row (onItemClick) or its trailing icon (onIconClick) was tapped; both carry the
 * row's id.
 */
public interface ItemClick {
    void onItemClick(int id);

    void onIconClick(int id);
}
