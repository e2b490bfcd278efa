/*
 * Exposes typed final references to every identified view of new_light_setting_layout and one
 * bindable GroupLiveVideoActivity1 variable, and supplies the static entry points that create such
 * a binding. The inflate overloads inflate R.layout.new_light_setting_layout through
 * ViewDataBinding.inflateInternal, while bind attaches to a root that is already inflated.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). A concrete
 * subclass resolves each view and passes it to the protected constructor, which only stores it, so
 * the view fields never change for the binding's lifetime. Setting the activity is left to the
 * subclass through setActivity, and getActivity reads mActivity.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class NewLightSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView addText;
    /**
     * addedGroup, timeSlot1Group, timeSlot2Group and whiteLightOnTimeGroup are ConstraintLayout
     * Group helpers: a visibility set on one applies to every view it references in the layout.
     */
    @NonNull
    public final Group addedGroup;
    @NonNull
    public final ImageView addedIcon;
    @NonNull
    public final View addedView;
    @NonNull
    public final TextView customTimePeriod;
    @NonNull
    public final TextView customTimePeriodContent;
    @NonNull
    public final ImageView customTimePeriodIcon;
    @NonNull
    public final View customTimePeriodLayout;
    /**
     * lightAuto and lightIr are plain View references, which the subclass fills from slots 4 and 5
     * found by R.id.light_auto and R.id.light_ir.
     */
    @NonNull
    public final View lightAuto;
    @NonNull
    public final View lightIr;
    @NonNull
    public final View line10;
    @NonNull
    public final View line11;
    @NonNull
    public final View line7;
    @NonNull
    public final View line8;
    @NonNull
    public final View line9;
    /**
     * Field names do not all match resource ids. newLightAutoIcon comes from
     * R.id.new_light_auto_iv and newLightIrIcon from new_light_ir_iv, and the two buttons come
     * from new_light_cancel_btn and new_light_ok_btn.
     */
    @NonNull
    public final ImageView newLightAutoIcon;
    @NonNull
    public final Button newLightCancelButton;
    @NonNull
    public final ImageView newLightIrIcon;
    @NonNull
    public final Button newLightOkButton;
    /**
     * The layout's top RelativeLayout, taken from slot 0 of the view lookup, which is the root the
     * binding was built on.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView textView0;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView9;
    /**
     * timeSlot1Group and timeSlot2Group come from R.id.time_1_group and time_2_group; timeSlot1
     * and timeSlot2 are separate plain views.
     */
    @NonNull
    public final Group timeSlot1Group;
    @NonNull
    public final Group timeSlot2Group;
    @NonNull
    public final View timeSlot1;
    /**
     * Each time slot has a CheckBox inside its own LinearLayout plus time and week TextViews, and
     * the slot 1 and slot 2 fields mirror each other one to one.
     */
    @NonNull
    public final CheckBox timeSlot1Checked;
    @NonNull
    public final LinearLayout timeSlot1CheckedLayout;
    @NonNull
    public final LinearLayout timeSlot1Layout;
    @NonNull
    public final TextView timeSlot1Time;
    @NonNull
    public final TextView timeSlot1Week;
    @NonNull
    public final View timeSlot2;
    @NonNull
    public final CheckBox timeSlot2Checked;
    @NonNull
    public final LinearLayout timeSlot2CheckedLayout;
    @NonNull
    public final LinearLayout timeSlot2Layout;
    @NonNull
    public final TextView timeSlot2Time;
    @NonNull
    public final TextView timeSlot2Week;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final Group whiteLightOnTimeGroup;
    @Bindable
    protected GroupLiveVideoActivity1 mActivity;

    /**
     * The subclass passes views positionally, so this parameter order must stay as it is; swapping
     * two parameters of the same type would still compile but wire the wrong view.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected NewLightSettingLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView addText, Group addedGroup, ImageView addedIcon,
        View addedView, TextView customTimePeriod, TextView customTimePeriodContent,
        ImageView customTimePeriodIcon, View customTimePeriodLayout, View lightAuto, View lightIr,
        View line10, View line11, View line7, View line8, View line9, ImageView newLightAutoIcon,
        Button newLightCancelButton, ImageView newLightIrIcon, Button newLightOkButton,
        RelativeLayout rootLayout, TextView textView0, TextView textView10, TextView textView11,
        TextView textView12, TextView textView9, Group timeSlot1Group, Group timeSlot2Group,
        View timeSlot1, CheckBox timeSlot1Checked, LinearLayout timeSlot1CheckedLayout,
        LinearLayout timeSlot1Layout, TextView timeSlot1Time, TextView timeSlot1Week,
        View timeSlot2, CheckBox timeSlot2Checked, LinearLayout timeSlot2CheckedLayout,
        LinearLayout timeSlot2Layout, TextView timeSlot2Time, TextView timeSlot2Week, View view5,
        View view6, Group whiteLightOnTimeGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addText = addText;
        this.addedGroup = addedGroup;
        this.addedIcon = addedIcon;
        this.addedView = addedView;
        this.customTimePeriod = customTimePeriod;
        this.customTimePeriodContent = customTimePeriodContent;
        this.customTimePeriodIcon = customTimePeriodIcon;
        this.customTimePeriodLayout = customTimePeriodLayout;
        this.lightAuto = lightAuto;
        this.lightIr = lightIr;
        this.line10 = line10;
        this.line11 = line11;
        this.line7 = line7;
        this.line8 = line8;
        this.line9 = line9;
        this.newLightAutoIcon = newLightAutoIcon;
        this.newLightCancelButton = newLightCancelButton;
        this.newLightIrIcon = newLightIrIcon;
        this.newLightOkButton = newLightOkButton;
        this.rootLayout = rootLayout;
        this.textView0 = textView0;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView9 = textView9;
        this.timeSlot1Group = timeSlot1Group;
        this.timeSlot2Group = timeSlot2Group;
        this.timeSlot1 = timeSlot1;
        this.timeSlot1Checked = timeSlot1Checked;
        this.timeSlot1CheckedLayout = timeSlot1CheckedLayout;
        this.timeSlot1Layout = timeSlot1Layout;
        this.timeSlot1Time = timeSlot1Time;
        this.timeSlot1Week = timeSlot1Week;
        this.timeSlot2 = timeSlot2;
        this.timeSlot2Checked = timeSlot2Checked;
        this.timeSlot2CheckedLayout = timeSlot2CheckedLayout;
        this.timeSlot2Layout = timeSlot2Layout;
        this.timeSlot2Time = timeSlot2Time;
        this.timeSlot2Week = timeSlot2Week;
        this.view5 = view5;
        this.view6 = view6;
        this.whiteLightOnTimeGroup = whiteLightOnTimeGroup;
    }

    /**
     * Declared here so code holding only this base type can still set the activity.
     */
    public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

    @Nullable
    public GroupLiveVideoActivity1 getActivity() {
        return mActivity;
    }

    @NonNull
    public static NewLightSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the two-argument overload, which inflates with no parent
        // and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewLightSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params for the inflated tree, and with attachToRoot true the
        // tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewLightSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only while this layout id's binding class is a
        // NewLightSettingLayoutBinding.
        return (NewLightSettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_light_setting_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewLightSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (NewLightSettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_light_setting_layout, null, false, component);
    }

    public static NewLightSettingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewLightSettingLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds to a view already inflated from new_light_setting_layout instead of inflating a
        // new one.
        return (NewLightSettingLayoutBinding) ViewDataBinding.bind(component, view, R.layout.new_light_setting_layout);
    }
}
