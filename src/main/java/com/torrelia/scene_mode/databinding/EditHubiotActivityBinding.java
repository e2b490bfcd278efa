/*
 * Declares the binding of edit_hubiot_activity: final fields for the views it references, and a
 * bindable view model that a subclass stores through setViewModel. The inflate overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins, and those inflate
 * the layout through inflateInternal. The bind overloads work the same way on a view that has
 * already been inflated, and they cast the result to this type.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.viewModel.EditHubIoTViewModel;

/**
 * Holds the id'd views of edit_hubiot_activity, the screen that picks the IoT sub-devices of a
 * scene, and its view model variable.
 */
public abstract class EditHubiotActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView hubIotPrompt;

    /**
     * The hubiot_list_group group: the list and its prompt.
     */
    @NonNull
    public final Group contentLayout;

    /**
     * The not_hubiot_group group: what is shown when there is no sub-device.
     */
    @NonNull
    public final Group emptyLayout;

    @NonNull
    public final ImageView notHubiotImg;

    @NonNull
    public final TextView notHubiotText;

    @NonNull
    public final View titleLayout;

    /**
     * Null until setViewModel stores a model; getViewModel returns whatever is stored, null
     * included.
     */
    @Bindable
    protected EditHubIoTViewModel mViewModel;

    /**
     * Each view field is assigned once here and cannot change afterwards, so the views have to
     * exist when the binding is built.
     */
    protected EditHubiotActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView hubIotPrompt, Group contentLayout, Group emptyLayout,
            ImageView notHubiotImg, TextView notHubiotText, View titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.hubIotPrompt = hubIotPrompt;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.notHubiotImg = notHubiotImg;
        this.notHubiotText = notHubiotText;
        this.titleLayout = titleLayout;
    }

    /**
     * Implemented by the concrete binding, which is the only code that writes mViewModel.
     */
    public abstract void setViewModel(@Nullable EditHubIoTViewModel viewModel);

    @Nullable
    public EditHubIoTViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Follows LayoutInflater's rules: with attachToRoot true the inflated view is added to root,
     * and with false root only supplies layout parameters.
     */
    @NonNull
    public static EditHubiotActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditHubiotActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates edit_hubiot_activity and returns the binding that data binding creates for it.
        return ViewDataBinding.<EditHubiotActivityBinding>inflateInternal(inflater, R.layout.edit_hubiot_activity, root, attachToRoot, component);
    }

    @NonNull
    public static EditHubiotActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and its root layout parameters are
        // not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditHubiotActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<EditHubiotActivityBinding>inflateInternal(inflater, R.layout.edit_hubiot_activity, null, false, component);
    }

    /**
     * Works on a view already inflated from edit_hubiot_activity, unlike inflate, which creates
     * the view.
     */
    public static EditHubiotActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditHubiotActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (EditHubiotActivityBinding)bind(component, view, R.layout.edit_hubiot_activity);
    }
}
