/*
 * Declares typed fields for the views of the activity_custom_frame_setting layout on top of the
 * data binding library's ViewDataBinding. The class is abstract. Its static bind and inflate
 * methods ask ViewDataBinding to create the binding for that layout id and cast the result to this
 * type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one, so every path ends in ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal. The constructor passes the library arguments to the
 * superclass and stores each view once.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 自定义帧设置页布局绑定类。
 */
public abstract class ActivityCustomFrameSettingBinding extends ViewDataBinding {

    /**
     * The field order matches the constructor's parameter order; adding or removing a view means
     * changing the field, the parameter and the assignment together.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    /**
     * A SwitchCompat; this class sets no listener or checked state on it, so callers handle
     * toggling.
     */
    @NonNull
    public final SwitchCompat enableSwitch;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rowLayout2;
    @NonNull
    public final TextView valueText2;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rowLayout3;
    @NonNull
    public final TextView valueText3;
    @NonNull
    public final View divider3;
    @NonNull
    public final ImageView iconImage2;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final ConstraintLayout rowLayout4;
    @NonNull
    public final TextView valueText4;
    @NonNull
    public final View divider4;
    @NonNull
    public final ImageView iconImage3;
    @NonNull
    public final TextView labelText3;
    /**
     * rowLayout5 and rowLayout6 are declared one after the other with no text, divider or icon
     * between them, unlike the other rows.
     */
    @NonNull
    public final ConstraintLayout rowLayout5;
    @NonNull
    public final ConstraintLayout rowLayout6;
    @NonNull
    public final TextView valueText5;
    @NonNull
    public final View divider5;
    @NonNull
    public final ImageView iconImage4;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final ConstraintLayout rowLayout7;
    /**
     * No divider is declared between valueText6 and iconImage5, so the divider numbers do not line
     * up with the row, value or icon numbers.
     */
    @NonNull
    public final TextView valueText6;
    @NonNull
    public final ImageView iconImage5;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final ConstraintLayout rowLayout8;
    @NonNull
    public final TextView valueText7;
    @NonNull
    public final View divider6;
    @NonNull
    public final ImageView iconImage6;
    @NonNull
    public final TextView labelText6;
    @NonNull
    public final ConstraintLayout rowLayout9;
    @NonNull
    public final TextView valueText8;
    @NonNull
    public final View divider7;
    @NonNull
    public final ImageView iconImage7;
    @NonNull
    public final TextView labelText7;
    @NonNull
    public final TextView valueText9;
    @NonNull
    public final View divider8;

    /**
     * bindingComponent, root and localFieldCount go straight to the ViewDataBinding constructor.
     * localFieldCount is the number of observable values the binding may watch. The view
     * parameters have no null annotations, unlike the fields, so the non-null promise depends on
     * the views the caller passes.
     */
    public ActivityCustomFrameSettingBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            TextView titleText,
            View divider,
            SwitchCompat enableSwitch,
            TextView subtitleText,
            ConstraintLayout rowLayout2,
            TextView valueText2,
            View divider2,
            ImageView iconImage,
            TextView labelText,
            ConstraintLayout rowLayout3,
            TextView valueText3,
            View divider3,
            ImageView iconImage2,
            TextView labelText2,
            ConstraintLayout rowLayout4,
            TextView valueText4,
            View divider4,
            ImageView iconImage3,
            TextView labelText3,
            ConstraintLayout rowLayout5,
            ConstraintLayout rowLayout6,
            TextView valueText5,
            View divider5,
            ImageView iconImage4,
            TextView labelText4,
            ConstraintLayout rowLayout7,
            TextView valueText6,
            ImageView iconImage5,
            TextView labelText5,
            ConstraintLayout rowLayout8,
            TextView valueText7,
            View divider6,
            ImageView iconImage6,
            TextView labelText6,
            ConstraintLayout rowLayout9,
            TextView valueText8,
            View divider7,
            ImageView iconImage7,
            TextView labelText7,
            TextView valueText9,
            View divider8) {
        // Java requires the superclass constructor to run first, so the library state exists
        // before any view field is stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.enableSwitch = enableSwitch;
        this.subtitleText = subtitleText;
        this.rowLayout2 = rowLayout2;
        this.valueText2 = valueText2;
        this.divider2 = divider2;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.rowLayout3 = rowLayout3;
        this.valueText3 = valueText3;
        this.divider3 = divider3;
        this.iconImage2 = iconImage2;
        this.labelText2 = labelText2;
        this.rowLayout4 = rowLayout4;
        this.valueText4 = valueText4;
        this.divider4 = divider4;
        this.iconImage3 = iconImage3;
        this.labelText3 = labelText3;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.valueText5 = valueText5;
        this.divider5 = divider5;
        this.iconImage4 = iconImage4;
        this.labelText4 = labelText4;
        this.rowLayout7 = rowLayout7;
        this.valueText6 = valueText6;
        this.iconImage5 = iconImage5;
        this.labelText5 = labelText5;
        this.rowLayout8 = rowLayout8;
        this.valueText7 = valueText7;
        this.divider6 = divider6;
        this.iconImage6 = iconImage6;
        this.labelText6 = labelText6;
        this.rowLayout9 = rowLayout9;
        this.valueText8 = valueText8;
        this.divider7 = divider7;
        this.iconImage7 = iconImage7;
        this.labelText7 = labelText7;
        this.valueText9 = valueText9;
        this.divider8 = divider8;
    }

    public static ActivityCustomFrameSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomFrameSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout view came from. The cast throws
        // ClassCastException if the binding it creates is not of this type.
        return (ActivityCustomFrameSettingBinding) ViewDataBinding.bind(component, view,
                com.torrelia.care.viewer.R.layout.activity_custom_frame_setting);
    }

    @NonNull
    public static ActivityCustomFrameSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload, which inflates with a null parent and
        // no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomFrameSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to root. Only
        // the default component is filled in here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustomFrameSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding in one step; the result is
        // then cast to this abstract type.
        return (ActivityCustomFrameSettingBinding) ViewDataBinding.inflateInternal(inflater,
                com.torrelia.care.viewer.R.layout.activity_custom_frame_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCustomFrameSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves like the four-argument form with a null root and false, so the inflated root has
        // no layout params from a parent and is not attached anywhere.
        return (ActivityCustomFrameSettingBinding) ViewDataBinding.inflateInternal(inflater,
                com.torrelia.care.viewer.R.layout.activity_custom_frame_setting, null, false, component);
    }
}
