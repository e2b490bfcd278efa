/*
 * Binds the activity_cruise_week_select layout: a LinearLayoutCompat root holding one required
 * SwipeRecyclerView. inflate inflates the layout and passes the new root to bind. bind finds
 * recycler_week, throws a NullPointerException naming that id if it is absent, and otherwise wraps
 * both views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 巡航-星期选择页 View Binding
 *
 * <p>布局：{@code activity_cruise_week_select}。</p>
 */
public final class ActivityCruiseWeekSelectBinding implements ViewBinding {

    /**
     * Private, unlike recyclerView; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * 对应布局中的 {@code recycler_week}。
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    public ActivityCruiseWeekSelectBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull SwipeRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCruiseWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCruiseWeekSelectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches by hand so that the layout root, not parent, reaches
        // bind; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cruise_week_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCruiseWeekSelectBinding bind(@NonNull View rootView) {
        // The id is kept in a local so the lookup and the error message use the same value.
        int id = R.id.recycler_week;
        SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast runs only after the lookup succeeds, so a root that is not a LinearLayoutCompat
        // and also lacks the list reports the missing id first.
        return new ActivityCruiseWeekSelectBinding((LinearLayoutCompat) rootView, recyclerView);
    }
}
