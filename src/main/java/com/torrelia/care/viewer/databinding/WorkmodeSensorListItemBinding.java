/*
 * Gives typed access to one row of the workmode_sensor_list_item layout, whose RelativeLayout root
 * holds two images and three text views. inflate produces the row and hands it to bind. bind finds
 * the five children in a fixed order and returns a binding only when all are present, otherwise it
 * throws with the first missing id's name. The fields are final and never null in a returned
 * binding.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;

/**
 * getRoot is typed to RelativeLayout here, so callers get the row container without casting.
 */
public final class WorkmodeSensorListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final ImageView sensorImg;

    @NonNull
    public final TextView sensorNameTv;

    @NonNull
    public final TextView sensorSwitchTv;

    @NonNull
    public final TextView sensorTypeTv;

    /**
     * The arguments are stored unchecked; bind is the only path shown that verifies each one came
     * from the same row.
     */
    public WorkmodeSensorListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowIv, @NonNull ImageView sensorImg, @NonNull TextView sensorNameTv,
            @NonNull TextView sensorSwitchTv, @NonNull TextView sensorTypeTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.sensorImg = sensorImg;
        this.sensorNameTv = sensorNameTv;
        this.sensorSwitchTv = sensorSwitchTv;
        this.sensorTypeTv = sensorTypeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkmodeSensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkmodeSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the root is always detached here and,
        // if requested, added below.
        View root = inflater.inflate(R.layout.workmode_sensor_list_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkmodeSensorListItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it names the failing view after a break.
        int id;
        // Any null lookup breaks out of this block. For example, if sensor_switch_tv is missing,
        // arrow_iv, sensor_img and sensor_name_tv are found, id stays at R.id.sensor_switch_tv,
        // and sensor_type_tv is never looked up.
        missingId: {
            id = R.id.arrow_iv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.sensor_img;
            ImageView sensorImg = ViewBindings.findChildViewById(rootView, id);
            if (sensorImg == null) {
                break missingId;
            }

            id = R.id.sensor_name_tv;
            TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
            if (sensorNameTv == null) {
                break missingId;
            }

            id = R.id.sensor_switch_tv;
            TextView sensorSwitchTv = ViewBindings.findChildViewById(rootView, id);
            if (sensorSwitchTv == null) {
                break missingId;
            }

            id = R.id.sensor_type_tv;
            TextView sensorTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (sensorTypeTv == null) {
                break missingId;
            }

            // The cast requires the row root to be a RelativeLayout.
            return new WorkmodeSensorListItemBinding((RelativeLayout) rootView, arrowIv, sensorImg,
                    sensorNameTv, sensorSwitchTv, sensorTypeTv);
        }
        // The resource name of the failed id becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
