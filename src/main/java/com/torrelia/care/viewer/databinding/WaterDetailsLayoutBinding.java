/*
 * Gives typed access to the views of the water_details_layout resource: a ConstraintLayout root
 * holding two icons and four text views for humidity and temperature. Callers get an instance from
 * inflate, which builds the view tree and passes it to bind, or call bind directly on a tree that
 * is already inflated. bind looks up every child by id and either returns a binding with every
 * field filled or throws, so no field is ever null. The fields are final and set once in the
 * constructor.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class WaterDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView gatewayHumidityIcon;

    @NonNull
    public final ImageView gatewayTemperatureIcon;

    @NonNull
    public final AppCompatTextView humidityTextTv;

    @NonNull
    public final AppCompatTextView humidityValue;

    @NonNull
    public final AppCompatTextView temperatureTextTv;

    @NonNull
    public final AppCompatTextView temperatureValue;

    /**
     * Stores the references as given, without checking them; only bind guarantees that every
     * argument was found under the same root.
     */
    public WaterDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView gatewayHumidityIcon, @NonNull ImageView gatewayTemperatureIcon,
            @NonNull AppCompatTextView humidityTextTv, @NonNull AppCompatTextView humidityValue,
            @NonNull AppCompatTextView temperatureTextTv,
            @NonNull AppCompatTextView temperatureValue) {
        this.rootView = rootView;
        this.gatewayHumidityIcon = gatewayHumidityIcon;
        this.gatewayTemperatureIcon = gatewayTemperatureIcon;
        this.humidityTextTv = humidityTextTv;
        this.humidityValue = humidityValue;
        this.temperatureTextTv = temperatureTextTv;
        this.temperatureValue = temperatureValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaterDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaterDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here even when attaching, so the inflater can use parent to build layout
        // params while the add happens separately below. attachToParent true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.water_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaterDetailsLayoutBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a break leaves the block it still holds the
        // id that was not found.
        int id;
        // Any missing view breaks out of this labeled block to the exception path, and reaching
        // the return means all six were found. For example, if humidity_value is absent, the first
        // three lookups succeed, id is left at R.id.humidity_value and the message names that
        // resource.
        missingId: {
            id = R.id.gateway_humidity_icon;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class at this id fails with a ClassCastException instead of returning null.
            ImageView gatewayHumidityIcon = ViewBindings.findChildViewById(rootView, id);
            if (gatewayHumidityIcon == null) {
                break missingId;
            }

            id = R.id.gateway_temperature_icon;
            ImageView gatewayTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
            if (gatewayTemperatureIcon == null) {
                break missingId;
            }

            id = R.id.humidity_text_tv;
            AppCompatTextView humidityTextTv = ViewBindings.findChildViewById(rootView, id);
            if (humidityTextTv == null) {
                break missingId;
            }

            id = R.id.humidity_value;
            AppCompatTextView humidityValue = ViewBindings.findChildViewById(rootView, id);
            if (humidityValue == null) {
                break missingId;
            }

            id = R.id.temperature_text_tv;
            AppCompatTextView temperatureTextTv = ViewBindings.findChildViewById(rootView, id);
            if (temperatureTextTv == null) {
                break missingId;
            }

            id = R.id.temperature_value;
            AppCompatTextView temperatureValue = ViewBindings.findChildViewById(rootView, id);
            if (temperatureValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new WaterDetailsLayoutBinding((ConstraintLayout) rootView, gatewayHumidityIcon,
                    gatewayTemperatureIcon, humidityTextTv, humidityValue, temperatureTextTv,
                    temperatureValue);
        }
        // getResourceName turns the numeric id into its resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
