/*
 * Abstract data-binding holder for in_cruise_dilog_layout. It keeps the stop view and two bindable
 * variables, the fragment and the cruise model, and the generated subclass implements their
 * setters. The static inflate and bind methods go through ViewDataBinding with the default binding
 * component. The layout id tells the library which concrete binding to build.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;

/**
 * Typed view holder for in_cruise_dilog_layout, the dialog shown while a cruise runs. Its stop
 * button (stop_in_cruise_iv) sends the click with the running cruise model to the fragment.
 */
public abstract class InCruiseDilogLayoutBinding extends ViewDataBinding {

    /**
     * Nullable, since the lookup by id may find nothing. The subclass checks it before attaching
     * the click listener.
     */
    @Nullable
    public final View stopInCruiseIv;

    @Bindable
    protected PresetFragment mFragment;

    @Bindable
    protected IntelligentCruiseModel mModel;

    protected InCruiseDilogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         View stopInCruiseIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stopInCruiseIv = stopInCruiseIv;
    }

    public abstract void setFragment(@Nullable PresetFragment fragment);

    @Nullable
    public PresetFragment getFragment() {
        return mFragment;
    }

    public abstract void setModel(@Nullable IntelligentCruiseModel model);

    @Nullable
    public IntelligentCruiseModel getModel() {
        return mModel;
    }

    @NonNull
    public static InCruiseDilogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates and binds in one call and passes attachToRoot straight to the
        // inflater.
        return ViewDataBinding.<InCruiseDilogLayoutBinding>inflateInternal(inflater, R.layout.in_cruise_dilog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InCruiseDilogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id passed here selects the binding class the library builds for this view.
     */
    public static InCruiseDilogLayoutBinding bind(@NonNull View view) {
        return (InCruiseDilogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.in_cruise_dilog_layout);
    }
}
