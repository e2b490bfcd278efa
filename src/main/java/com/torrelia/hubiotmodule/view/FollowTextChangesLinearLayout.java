/*
 * One TextWatcher instance is shared by every TextView child, including subclasses such as
 * EditText: onViewAdded attaches it and onViewRemoved detaches it. Of its three callbacks, only
 * afterTextChanged acts. Those hooks fire only for direct children, so TextViews nested inside
 * child layouts are not followed.
 */
package com.torrelia.hubiotmodule.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A linear layout that lays itself out again whenever the text of one of its text view children
 * changes, so that its size follows the text.
 */
public class FollowTextChangesLinearLayout extends LinearLayout {

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // requestLayout is called on this layout rather than on the changed child, so the
            // whole container is measured again around the new text.
            requestLayout();
        }
    };

    public FollowTextChangesLinearLayout(Context context) {
        super(context);
    }

    public FollowTextChangesLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowTextChangesLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TextView) {
            ((TextView) child).addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Detaching the watcher keeps a removed TextView from forcing layout passes on a container
        // it no longer belongs to.
        if (child instanceof TextView) {
            ((TextView) child).removeTextChangedListener(textWatcher);
        }
    }
}
