/*
 * Wraps eight views of the dialog_marketing layout, two images, five texts and one plain View, in
 * typed, final fields under a ConstraintLayout root. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks each child up by id in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find. Most
 * field names reverse the word order of their ids, so the mapping in bind is the place to check
 * when an id or field is renamed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogMarketingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the id ivClose, not from an id named closeIv; the same swap applies to every
     * field except vBtn.
     */
    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ImageView marketingIv;

    @NonNull
    public final TextView moneyTipTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView showPriceTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView tipTv;

    /**
     * Typed as plain View, so the layout may use any widget for it, but callers only get View
     * methods without casting.
     */
    @NonNull
    public final View vBtn;

    /**
     * Stores the references unchecked; bind is what ensures all eight are non-null and belong to
     * the same tree.
     */
    public DialogMarketingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIv, @NonNull ImageView marketingIv,
            @NonNull TextView moneyTipTv, @NonNull TextView priceTv,
            @NonNull TextView showPriceTv, @NonNull TextView timeTv, @NonNull TextView tipTv,
            @NonNull View vBtn) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.marketingIv = marketingIv;
        this.moneyTipTv = moneyTipTv;
        this.priceTv = priceTv;
        this.showPriceTv = showPriceTv;
        this.timeTv = timeTv;
        this.tipTv = tipTv;
        this.vBtn = vBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; passing false means the inflater never adds
        // the view, and the addView below decides that.
        View root = inflater.inflate(R.layout.dialog_marketing, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it without a
            // check.
            parent.addView(root);
        }
        // bind either returns a full binding or throws; if it throws after addView, the root stays
        // in parent.
        return bind(root);
    }

    @NonNull
    public static DialogMarketingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // Lookups run in this order, so if ivClose and tvTip are both missing, the message
            // names ivClose and the remaining lookups are skipped.
            id = R.id.ivClose;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.ivMarketing;
            ImageView marketingIv = ViewBindings.findChildViewById(rootView, id);
            if (marketingIv == null) {
                break missingId;
            }

            id = R.id.tvMoneyTip;
            TextView moneyTipTv = ViewBindings.findChildViewById(rootView, id);
            if (moneyTipTv == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.tvShowPrice;
            TextView showPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (showPriceTv == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.vBtn;
            View vBtn = ViewBindings.findChildViewById(rootView, id);
            if (vBtn == null) {
                break missingId;
            }

            // Runs only when all eight lookups succeed; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new DialogMarketingBinding((ConstraintLayout) rootView, closeIv, marketingIv,
                    moneyTipTv, priceTv, showPriceTv, timeTv, tipTv, vBtn);
        }
        // Only a break reaches this point, so id is the id that returned null; getResourceName
        // expands it to the package:type/name form in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
