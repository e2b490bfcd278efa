/*
 * View binding for the alarm_prompt_layout layout. bind looks up five child views by id and also
 * reuses the root itself as promptLayout, then wraps them all in final fields. The lookup order
 * fixes which id the exception names when several are absent. The root must be a RelativeLayout,
 * since it is cast both for promptLayout and for rootView.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class AlarmPromptLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView alarmIconIv;

    @NonNull
    public final ImageView alarmImageIv;

    /**
     * The same object as rootView: bind takes it from the root instead of looking it up, so it can
     * never be reported missing.
     */
    @NonNull
    public final RelativeLayout promptLayout;

    @NonNull
    public final TextView alarmPromptName;

    @NonNull
    public final TextView alarmTextTv;

    /**
     * Bound from the id close; the field name does not follow the id.
     */
    @NonNull
    public final ImageView closeIv;

    /**
     * A RelativeLayout child found by the id image_layout; it is the last view checked.
     */
    @NonNull
    public final RelativeLayout imageLayout;

    public AlarmPromptLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alarmIconIv,
            @NonNull ImageView alarmImageIv, @NonNull RelativeLayout promptLayout, @NonNull TextView alarmPromptName,
            @NonNull TextView alarmTextTv, @NonNull ImageView closeIv, @NonNull RelativeLayout imageLayout) {
        this.rootView = rootView;
        this.alarmIconIv = alarmIconIv;
        this.alarmImageIv = alarmImageIv;
        this.promptLayout = promptLayout;
        this.alarmPromptName = alarmPromptName;
        this.alarmTextTv = alarmTextTv;
        this.closeIv = closeIv;
        this.imageLayout = imageLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmPromptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so bind gets the layout root itself, which it needs because
        // promptLayout is taken from that root.
        View root = inflater.inflate(R.layout.alarm_prompt_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmPromptLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below with its id.
        int id;
        missingId: {
            // The first check, so alarm_icon_iv is reported ahead of any other missing view.
            id = R.id.alarm_icon_iv;
            ImageView alarmIconIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmIconIv == null) {
                break missingId;
            }

            id = R.id.alarm_image_iv;
            ImageView alarmImageIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmImageIv == null) {
                break missingId;
            }

            // No lookup and no null check; the root is cast directly. A root that is not a
            // RelativeLayout throws ClassCastException here, and only after the two image lookups
            // have succeeded.
            RelativeLayout promptLayout = (RelativeLayout) rootView;

            id = R.id.alarm_prompt_name;
            TextView alarmPromptName = ViewBindings.findChildViewById(rootView, id);
            if (alarmPromptName == null) {
                break missingId;
            }

            id = R.id.alarm_text_tv;
            TextView alarmTextTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmTextTv == null) {
                break missingId;
            }

            // Looked up by close; a missing close view is reported under that id name, not
            // closeIv.
            id = R.id.close;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.image_layout;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            // Reached only when all five looked-up children exist; rootView and promptLayout
            // receive the same view.
            return new AlarmPromptLayoutBinding((RelativeLayout) rootView, alarmIconIv, alarmImageIv, promptLayout,
                    alarmPromptName, alarmTextTv, closeIv, imageLayout);
        }
        // id still holds the failed lookup, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
