/*
 * View binding for the alarm_prompt_window layout: a FrameLayout root holding one NotificationView
 * found by the id notification_view. inflate builds the views, and bind checks that the single
 * child exists before wrapping it. If the child is absent, bind throws with its resource name.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.NotificationView;

public final class AlarmPromptWindowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The only child looked up; typed as NotificationView, so the view found under that id must be
     * of that class.
     */
    @NonNull
    public final NotificationView notificationView;

    public AlarmPromptWindowBinding(@NonNull FrameLayout rootView, @NonNull NotificationView notificationView) {
        this.rootView = rootView;
        this.notificationView = notificationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmPromptWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmPromptWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so bind gets the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.alarm_prompt_window, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmPromptWindowBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below with its id.
        int id;
        missingId: {
            id = R.id.notification_view;
            NotificationView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a FrameLayout.
            return new AlarmPromptWindowBinding((FrameLayout) rootView, notificationView);
        }
        // notification_view is the only id that can appear in this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
