/*
 * Declares the binding type for the search-device layout and holds its twelve views. These are the
 * searching and move texts, a countdown, a radar image inside its layout, the not-found text with
 * three failure tips, a retry button, and two ConstraintLayout groups. The constructor only stores
 * what it is handed, in its parameter order, which callers must keep aligned with the fields. The
 * static inflate and bind overloads all pass R.layout.activity_search_device to ViewDataBinding,
 * and those without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class ActivitySearchDeviceBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addFailureTips1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addFailureTips2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addFailureTips3;
    @NonNull
    public final android.widget.TextView addSubDeviceMove;
    @NonNull
    public final android.widget.TextView addSubDeviceSearching;
    @NonNull
    public final android.widget.TextView countdownTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notSubdeviceFoundTv;
    @NonNull
    public final android.widget.ImageView radarView;
    @NonNull
    public final android.widget.LinearLayout radarViewLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton researchBtn;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one field
     * can show or hide a whole set of views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group searchFailureGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group startSearchGroup;

    public ActivitySearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView addFailureTips1, androidx.appcompat.widget.AppCompatTextView addFailureTips2, androidx.appcompat.widget.AppCompatTextView addFailureTips3, android.widget.TextView addSubDeviceMove, android.widget.TextView addSubDeviceSearching, android.widget.TextView countdownTime, androidx.appcompat.widget.AppCompatTextView notSubdeviceFoundTv, android.widget.ImageView radarView, android.widget.LinearLayout radarViewLayout, androidx.appcompat.widget.AppCompatButton researchBtn, androidx.constraintlayout.widget.Group searchFailureGroup, androidx.constraintlayout.widget.Group startSearchGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFailureTips1 = addFailureTips1;
        this.addFailureTips2 = addFailureTips2;
        this.addFailureTips3 = addFailureTips3;
        this.addSubDeviceMove = addSubDeviceMove;
        this.addSubDeviceSearching = addSubDeviceSearching;
        this.countdownTime = countdownTime;
        this.notSubdeviceFoundTv = notSubdeviceFoundTv;
        this.radarView = radarView;
        this.radarViewLayout = radarViewLayout;
        this.researchBtn = researchBtn;
        this.searchFailureGroup = searchFailureGroup;
        this.startSearchGroup = startSearchGroup;
    }

    @NonNull
    public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the four-argument overload does the actual
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view tree rather than inflating a new one.
     */
    public static ActivitySearchDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this type without a cast.
        return ViewDataBinding.<ActivitySearchDeviceBinding>inflateInternal(inflater, R.layout.activity_search_device, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view unattached; the caller adds it
        // where needed.
        return ViewDataBinding.<ActivitySearchDeviceBinding>inflateInternal(inflater, R.layout.activity_search_device, null, false, component);
    }

    @Deprecated
    public static ActivitySearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Here the base bind returns ViewDataBinding, so a cast is needed, unlike the inflate
        // paths above.
        return (ActivitySearchDeviceBinding) bind(component, view, R.layout.activity_search_device);
    }
}
