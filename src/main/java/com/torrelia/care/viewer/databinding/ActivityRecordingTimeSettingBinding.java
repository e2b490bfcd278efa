/*
 * Declares the data-binding base type for the recording time setting layout. It holds four option
 * rows named first to four, each with a ConstraintLayout, a title text, a description text and a
 * selector image, plus line views after the first three rows and an interval container. The
 * constructor only stores the views it is given. The static inflateView and bindView methods get
 * instances through ViewDataBinding, which builds the concrete subclass for
 * R.layout.activity_recording_time_setting and maps its views. Callers receive this abstract type
 * and do not build it themselves.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public abstract class ActivityRecordingTimeSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final TextView firstDescTv;

    /**
     * Only the first three rows have a line view; row four has none.
     */
    @NonNull
    public final View firstLineView;

    @NonNull
    public final ImageView firstSelectorIv;

    @NonNull
    public final TextView firstTitleTv;

    @NonNull
    public final ConstraintLayout fourLayout;

    @NonNull
    public final TextView fourDescTv;

    @NonNull
    public final ImageView fourSelectorIv;

    @NonNull
    public final TextView fourTitleTv;

    /**
     * A container separate from the four option rows; the subclass fills it from its own slot, not
     * from a row's.
     */
    @NonNull
    public final ConstraintLayout intervalLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final TextView secondDescTv;

    @NonNull
    public final View secondLineView;

    @NonNull
    public final ImageView secondSelectorIv;

    @NonNull
    public final TextView secondTitleTv;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final TextView thirdDescTv;

    @NonNull
    public final View thirdLineView;

    @NonNull
    public final ImageView thirdSelectorIv;

    @NonNull
    public final TextView thirdTitleTv;

    /**
     * _localFieldCount is how many observable fields ViewDataBinding must track, and it is passed
     * through unchanged. The view arguments arrive in the same order as the field declarations.
     */
    public ActivityRecordingTimeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout firstLayout, TextView firstDescTv, View firstLineView, ImageView firstSelectorIv,
            TextView firstTitleTv, ConstraintLayout fourLayout, TextView fourDescTv, ImageView fourSelectorIv,
            TextView fourTitleTv, ConstraintLayout intervalLayout, ConstraintLayout secondLayout, TextView secondDescTv,
            View secondLineView, ImageView secondSelectorIv, TextView secondTitleTv, ConstraintLayout thirdLayout,
            TextView thirdDescTv, View thirdLineView, ImageView thirdSelectorIv, TextView thirdTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.firstDescTv = firstDescTv;
        this.firstLineView = firstLineView;
        this.firstSelectorIv = firstSelectorIv;
        this.firstTitleTv = firstTitleTv;
        this.fourLayout = fourLayout;
        this.fourDescTv = fourDescTv;
        this.fourSelectorIv = fourSelectorIv;
        this.fourTitleTv = fourTitleTv;
        this.intervalLayout = intervalLayout;
        this.secondLayout = secondLayout;
        this.secondDescTv = secondDescTv;
        this.secondLineView = secondLineView;
        this.secondSelectorIv = secondSelectorIv;
        this.secondTitleTv = secondTitleTv;
        this.thirdLayout = thirdLayout;
        this.thirdDescTv = thirdDescTv;
        this.thirdLineView = thirdLineView;
        this.thirdSelectorIv = thirdSelectorIv;
        this.thirdTitleTv = thirdTitleTv;
    }

    @NonNull
    public static ActivityRecordingTimeSettingBinding inflateView(@NonNull LayoutInflater inflater) {
        // Uses whatever DataBindingComponent is registered through DataBindingUtil as the default,
        // so callers need not pass one.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordingTimeSettingBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the call above, but passes on the container and the attach flag so the root can
        // get proper layout params.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecordingTimeSettingBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it to the subclass chosen by this layout
        // id, which makes the downcast hold for this layout.
        return (ActivityRecordingTimeSettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_recording_time_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRecordingTimeSettingBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean the layout is inflated without a container, so its root
        // layout_ attributes are not resolved.
        return (ActivityRecordingTimeSettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_recording_time_setting, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, for example one set as content elsewhere,
     * without inflating it again.
     */
    public static ActivityRecordingTimeSettingBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordingTimeSettingBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create for the given view.
        return (ActivityRecordingTimeSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_recording_time_setting);
    }
}
