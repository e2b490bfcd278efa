/*
 * Wraps the views of the dialog_grade_layout layout in typed, final fields. The inflate overloads
 * create the tree and pass its root to bind, which checks all fourteen required children in a
 * fixed order. If all are present, bind returns one binding whose getRoot is the inflated
 * ConstraintLayout. Otherwise it throws a NullPointerException that names the first missing id.
 * Several fields are themselves ConstraintLayouts holding other bound views, and bind searches the
 * whole tree below the root, so nesting a view deeper does not stop it being found.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogGradeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dgCloseIv;

    /**
     * A container inside the root. Its own bound children are still found from the root, because
     * the lookups search every level below it.
     */
    @NonNull
    public final ConstraintLayout dgContentCl;

    @NonNull
    public final TextView dgContentTv;

    @NonNull
    public final AppCompatImageView dgGoodBtnIv;

    @NonNull
    public final TextView dgGoodBtnTv;

    /**
     * dgGoodCl and dgVentCl, and their ...ContentCl counterparts, come in pairs; each member of a
     * pair is looked up separately and must exist on its own.
     */
    @NonNull
    public final ConstraintLayout dgGoodCl;

    @NonNull
    public final ConstraintLayout dgGoodContentCl;

    @NonNull
    public final AppCompatImageView dgHeaderBgIv;

    @NonNull
    public final TextView dgNextTipsTv;

    @NonNull
    public final TextView dgTitleTv;

    @NonNull
    public final AppCompatImageView dgVentBtnIv;

    @NonNull
    public final TextView dgVentBtnTv;

    @NonNull
    public final ConstraintLayout dgVentCl;

    @NonNull
    public final ConstraintLayout dgVentContentCl;

    /**
     * Assigns the fields without any checks. The non-null guarantee comes from bind, so any other
     * caller must supply fifteen non-null views from the same layout.
     */
    public DialogGradeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView dgCloseIv,
            @NonNull ConstraintLayout dgContentCl, @NonNull TextView dgContentTv,
            @NonNull AppCompatImageView dgGoodBtnIv, @NonNull TextView dgGoodBtnTv,
            @NonNull ConstraintLayout dgGoodCl, @NonNull ConstraintLayout dgGoodContentCl,
            @NonNull AppCompatImageView dgHeaderBgIv, @NonNull TextView dgNextTipsTv,
            @NonNull TextView dgTitleTv, @NonNull AppCompatImageView dgVentBtnIv,
            @NonNull TextView dgVentBtnTv, @NonNull ConstraintLayout dgVentCl,
            @NonNull ConstraintLayout dgVentContentCl) {
        this.rootView = rootView;
        this.dgCloseIv = dgCloseIv;
        this.dgContentCl = dgContentCl;
        this.dgContentTv = dgContentTv;
        this.dgGoodBtnIv = dgGoodBtnIv;
        this.dgGoodBtnTv = dgGoodBtnTv;
        this.dgGoodCl = dgGoodCl;
        this.dgGoodContentCl = dgGoodContentCl;
        this.dgHeaderBgIv = dgHeaderBgIv;
        this.dgNextTipsTv = dgNextTipsTv;
        this.dgTitleTv = dgTitleTv;
        this.dgVentBtnIv = dgVentBtnIv;
        this.dgVentBtnTv = dgVentBtnTv;
        this.dgVentCl = dgVentCl;
        this.dgVentContentCl = dgVentContentCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root keeps no container layout params and stays
        // detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while passing false yields layout params that match the
        // parent but no attachment; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_grade_layout, parent, false);
        // attachToParent true requires a non-null parent, because addView is invoked on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root that was already added stays in parent; the exception still
        // reaches the caller.
        return bind(root);
    }

    @NonNull
    public static DialogGradeLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // The ids here are in snake_case while the fields use camelCase; each lookup must use
            // the layout's id, not the field name, when either side is renamed.
            id = R.id.dg_close_iv;
            AppCompatImageView dgCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (dgCloseIv == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several are missing: with both
            // dg_content_cl and dg_vent_cl absent, the message names dg_content_cl and the later
            // lookups never run.
            id = R.id.dg_content_cl;
            ConstraintLayout dgContentCl = ViewBindings.findChildViewById(rootView, id);
            if (dgContentCl == null) {
                break missingId;
            }

            id = R.id.dg_content_tv;
            TextView dgContentTv = ViewBindings.findChildViewById(rootView, id);
            if (dgContentTv == null) {
                break missingId;
            }

            id = R.id.dg_good_btn_iv;
            AppCompatImageView dgGoodBtnIv = ViewBindings.findChildViewById(rootView, id);
            if (dgGoodBtnIv == null) {
                break missingId;
            }

            id = R.id.dg_good_btn_tv;
            TextView dgGoodBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (dgGoodBtnTv == null) {
                break missingId;
            }

            id = R.id.dg_good_cl;
            ConstraintLayout dgGoodCl = ViewBindings.findChildViewById(rootView, id);
            if (dgGoodCl == null) {
                break missingId;
            }

            id = R.id.dg_good_content_cl;
            ConstraintLayout dgGoodContentCl = ViewBindings.findChildViewById(rootView, id);
            if (dgGoodContentCl == null) {
                break missingId;
            }

            id = R.id.dg_header_bg_iv;
            AppCompatImageView dgHeaderBgIv = ViewBindings.findChildViewById(rootView, id);
            if (dgHeaderBgIv == null) {
                break missingId;
            }

            id = R.id.dg_next_tips_tv;
            TextView dgNextTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (dgNextTipsTv == null) {
                break missingId;
            }

            id = R.id.dg_title_tv;
            TextView dgTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dgTitleTv == null) {
                break missingId;
            }

            id = R.id.dg_vent_btn_iv;
            AppCompatImageView dgVentBtnIv = ViewBindings.findChildViewById(rootView, id);
            if (dgVentBtnIv == null) {
                break missingId;
            }

            id = R.id.dg_vent_btn_tv;
            TextView dgVentBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (dgVentBtnTv == null) {
                break missingId;
            }

            id = R.id.dg_vent_cl;
            ConstraintLayout dgVentCl = ViewBindings.findChildViewById(rootView, id);
            if (dgVentCl == null) {
                break missingId;
            }

            id = R.id.dg_vent_content_cl;
            ConstraintLayout dgVentContentCl = ViewBindings.findChildViewById(rootView, id);
            if (dgVentContentCl == null) {
                break missingId;
            }

            // Only reached once all fourteen lookups succeed; casting rootView throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogGradeLayoutBinding((ConstraintLayout) rootView, dgCloseIv,
                    dgContentCl, dgContentTv, dgGoodBtnIv, dgGoodBtnTv, dgGoodCl, dgGoodContentCl,
                    dgHeaderBgIv, dgNextTipsTv, dgTitleTv, dgVentBtnIv, dgVentBtnTv, dgVentCl,
                    dgVentContentCl);
        }
        // Reached only by a break, so id is the id whose lookup returned null; getResourceName
        // expands it to the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
