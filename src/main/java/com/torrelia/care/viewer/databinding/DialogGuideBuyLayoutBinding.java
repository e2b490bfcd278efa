/*
 * Declares the data-binding form of the dialog_guide_buy_layout layout: nine typed view fields and
 * static factories that inflate or bind it. The class is abstract, and each factory passes the
 * layout id to ViewDataBinding, which returns a concrete subclass such as
 * DialogGuideBuyLayoutBindingImpl. The overloads without a component use DataBindingUtil's default
 * component; the ones that take a component are deprecated.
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

public abstract class DialogGuideBuyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View bottomFlag;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView originPriceTv;
    @NonNull
    public final TextView packagePriceUnitTv;
    @NonNull
    public final ConstraintLayout priceLayout;
    @NonNull
    public final ConstraintLayout salePriceLayout;
    @NonNull
    public final TextView salePriceTv;
    @NonNull
    public final TextView symbolTv;
    @NonNull
    public final View topFlag;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
     * subclass passes 0. The views arrive already resolved from the mapped tree.
     */
    public DialogGuideBuyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomFlag, ImageView closeIv, TextView originPriceTv, TextView packagePriceUnitTv, ConstraintLayout priceLayout, ConstraintLayout salePriceLayout, TextView salePriceTv, TextView symbolTv, View topFlag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFlag = bottomFlag;
        this.closeIv = closeIv;
        this.originPriceTv = originPriceTv;
        this.packagePriceUnitTv = packagePriceUnitTv;
        this.priceLayout = priceLayout;
        this.salePriceLayout = salePriceLayout;
        this.salePriceTv = salePriceTv;
        this.symbolTv = symbolTv;
        this.topFlag = topFlag;
    }

    @NonNull
    public static DialogGuideBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGuideBuyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root has no parent-derived layout params
        // until the caller adds it somewhere.
        return ViewDataBinding.<DialogGuideBuyLayoutBinding>inflateInternal(inflater, R.layout.dialog_guide_buy_layout, null, false, component);
    }

    @NonNull
    public static DialogGuideBuyLayoutBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGuideBuyLayoutBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike inflate, this takes a root that supplies layout params and, when attachToRoot is
        // true, receives the inflated view.
        return ViewDataBinding.<DialogGuideBuyLayoutBinding>inflateInternal(inflater, R.layout.dialog_guide_buy_layout, root, attachToRoot, component);
    }

    public static DialogGuideBuyLayoutBinding bindView(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGuideBuyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create for the given view.
        return (DialogGuideBuyLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_guide_buy_layout);
    }
}
