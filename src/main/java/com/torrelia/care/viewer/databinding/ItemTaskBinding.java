/*
 * Binds item_task, whose LinearLayoutCompat root holds two AppCompatImageViews and two
 * AppCompatTextViews. bind resolves them in the order img_go, img_task_type, tv_task_detail,
 * tv_task_name. It passes the cast root both as rootLayout and as contentLayout, so through bind
 * those two fields always refer to the same view. A missing child throws with its resource name,
 * and a root of another class throws ClassCastException.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView imgGo;

    @NonNull
    public final AppCompatImageView imgTaskType;

    /**
     * When built by bind, this is the same object as rootLayout. Changing its padding, visibility
     * or children therefore changes the root itself.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatTextView tvTaskDetail;

    @NonNull
    public final AppCompatTextView tvTaskName;

    public ItemTaskBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView imgGo, @NonNull AppCompatImageView imgTaskType,
            @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView tvTaskDetail,
            @NonNull AppCompatTextView tvTaskName) {
        this.rootLayout = rootLayout;
        this.imgGo = imgGo;
        this.imgTaskType = imgTaskType;
        this.contentLayout = contentLayout;
        this.tvTaskDetail = tvTaskDetail;
        this.tvTaskName = tvTaskName;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so there are no parent layout params and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the following step controls it. A true attachToParent with a null
        // parent throws in addView.
        View root = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.img_go;
            AppCompatImageView imgGo = ViewBindings.findChildViewById(rootView, id);
            if (imgGo == null) {
                break missingId;
            }

            id = R.id.img_task_type;
            AppCompatImageView imgTaskType = ViewBindings.findChildViewById(rootView, id);
            if (imgTaskType == null) {
                break missingId;
            }

            // The cast sits between the lookups. A root of the wrong class is caught only after
            // img_go and img_task_type are both found; if either is missing, the missing-view
            // exception is thrown first.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

            id = R.id.tv_task_detail;
            AppCompatTextView tvTaskDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskDetail == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            // rootLayout is passed twice, once for the root and once for contentLayout, so no
            // separate lookup exists for a content container.
            return new ItemTaskBinding(rootLayout, imgGo, imgTaskType, rootLayout, tvTaskDetail,
                    tvTaskName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
