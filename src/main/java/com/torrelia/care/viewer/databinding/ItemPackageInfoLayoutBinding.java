/*
 * Binds item_package_info_layout, a ConstraintLayout root holding twelve required children: eight
 * AppCompatTextViews, two nested ConstraintLayouts, a plain View and a RecyclerView. inflate
 * creates the tree and passes it to bind. bind resolves the children in the same alphabetical
 * order as the fields and builds the binding in one constructor call. Any absent child stops the
 * process with a NullPointerException naming that ID, so a caller never receives a partly filled
 * binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemPackageInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView packageActivityTagTv;

    /**
     * Typed as ConstraintLayout, and bind's generic lookup is assigned to that type. A view of
     * another class under this ID would fail in bind with ClassCastException at the assignment.
     */
    @NonNull
    public final ConstraintLayout packageBgV;

    @NonNull
    public final AppCompatTextView packageDayPriceTv;

    @NonNull
    public final AppCompatTextView packageMonthPriceTv;

    @NonNull
    public final AppCompatTextView packageNameTv;

    @NonNull
    public final AppCompatTextView packageOriginalPriceTv;

    @NonNull
    public final ConstraintLayout packagePriceCl;

    @NonNull
    public final AppCompatTextView packagePriceTv;

    /**
     * bind sets neither an adapter nor a layout manager on this RecyclerView, so that setup is
     * left to the caller.
     */
    @NonNull
    public final RecyclerView packageRightRv;

    /**
     * Held as a plain View, so any View subclass under this ID satisfies the lookup, and no
     * narrower cast can fail for it.
     */
    @NonNull
    public final View packageSplitV;

    @NonNull
    public final AppCompatTextView packageSymbolTv;

    @NonNull
    public final AppCompatTextView packageTypeTv;

    /**
     * The parameter order must match both the field list and the constructor call at the end of
     * bind. Eight parameters share the type AppCompatTextView, so swapping two of them would still
     * compile but would wire the wrong views to the fields.
     */
    public ItemPackageInfoLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView packageActivityTagTv, @NonNull ConstraintLayout packageBgV,
            @NonNull AppCompatTextView packageDayPriceTv,
            @NonNull AppCompatTextView packageMonthPriceTv,
            @NonNull AppCompatTextView packageNameTv,
            @NonNull AppCompatTextView packageOriginalPriceTv,
            @NonNull ConstraintLayout packagePriceCl, @NonNull AppCompatTextView packagePriceTv,
            @NonNull RecyclerView packageRightRv, @NonNull View packageSplitV,
            @NonNull AppCompatTextView packageSymbolTv, @NonNull AppCompatTextView packageTypeTv) {
        this.rootLayout = rootLayout;
        this.packageActivityTagTv = packageActivityTagTv;
        this.packageBgV = packageBgV;
        this.packageDayPriceTv = packageDayPriceTv;
        this.packageMonthPriceTv = packageMonthPriceTv;
        this.packageNameTv = packageNameTv;
        this.packageOriginalPriceTv = packageOriginalPriceTv;
        this.packagePriceCl = packagePriceCl;
        this.packagePriceTv = packagePriceTv;
        this.packageRightRv = packageRightRv;
        this.packageSplitV = packageSplitV;
        this.packageSymbolTv = packageSymbolTv;
        this.packageTypeTv = packageTypeTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPackageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPackageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; attaching happens in the next step, and only when asked. A
        // true attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.item_package_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackageInfoLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Each check breaks out before any later ID is tried. For example, if packagePriceCl
            // and packageTypeTv are both absent, bind stops at packagePriceCl, the seventh lookup,
            // and reports only that one.
            id = R.id.packageActivityTagTv;
            AppCompatTextView packageActivityTagTv = ViewBindings.findChildViewById(rootView, id);
            if (packageActivityTagTv == null) {
                break missingId;
            }

            id = R.id.packageBgV;
            ConstraintLayout packageBgV = ViewBindings.findChildViewById(rootView, id);
            if (packageBgV == null) {
                break missingId;
            }

            id = R.id.packageDayPriceTv;
            AppCompatTextView packageDayPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (packageDayPriceTv == null) {
                break missingId;
            }

            id = R.id.packageMonthPriceTv;
            AppCompatTextView packageMonthPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (packageMonthPriceTv == null) {
                break missingId;
            }

            id = R.id.packageNameTv;
            AppCompatTextView packageNameTv = ViewBindings.findChildViewById(rootView, id);
            if (packageNameTv == null) {
                break missingId;
            }

            id = R.id.packageOriginalPriceTv;
            AppCompatTextView packageOriginalPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (packageOriginalPriceTv == null) {
                break missingId;
            }

            id = R.id.packagePriceCl;
            ConstraintLayout packagePriceCl = ViewBindings.findChildViewById(rootView, id);
            if (packagePriceCl == null) {
                break missingId;
            }

            id = R.id.packagePriceTv;
            AppCompatTextView packagePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (packagePriceTv == null) {
                break missingId;
            }

            id = R.id.packageRightRv;
            RecyclerView packageRightRv = ViewBindings.findChildViewById(rootView, id);
            if (packageRightRv == null) {
                break missingId;
            }

            id = R.id.packageSplitV;
            View packageSplitV = ViewBindings.findChildViewById(rootView, id);
            if (packageSplitV == null) {
                break missingId;
            }

            id = R.id.packageSymbolTv;
            AppCompatTextView packageSymbolTv = ViewBindings.findChildViewById(rootView, id);
            if (packageSymbolTv == null) {
                break missingId;
            }

            id = R.id.packageTypeTv;
            AppCompatTextView packageTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (packageTypeTv == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups succeed. A root of another class
            // raises ClassCastException here instead of the missing-view message.
            return new ItemPackageInfoLayoutBinding((ConstraintLayout) rootView,
                    packageActivityTagTv, packageBgV, packageDayPriceTv, packageMonthPriceTv,
                    packageNameTv, packageOriginalPriceTv, packagePriceCl, packagePriceTv,
                    packageRightRv, packageSplitV, packageSymbolTv, packageTypeTv);
        }
        // id still holds the value set just before the failed lookup. That is why every step
        // assigns id before calling findChildViewById; skipping one assignment would make the
        // message name the wrong view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
