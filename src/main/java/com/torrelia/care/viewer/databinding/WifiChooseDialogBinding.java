/*
 * Gives typed access to the wifi_choose_dialog layout, whose LinearLayout root holds a name text,
 * a password EditText and two text views used as buttons. inflate produces the tree and passes it
 * to bind, which finds the four children by id in order. The result is either a binding with every
 * field set or a NullPointerException naming the first view that could not be found.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class WifiChooseDialogBinding implements ViewBinding {
    /**
     * Unlike most bindings nearby, the root here is a LinearLayout, and getRoot returns it with
     * that type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView cancelBtn;

    @NonNull
    public final AppCompatTextView deviceApName;

    @NonNull
    public final AppCompatTextView linkBtn;

    /**
     * An EditText, so whatever stands at R.id.wifi_password must be an EditText or a subclass
     * for the typed lookup to succeed.
     */
    @NonNull
    public final EditText wifiPassword;

    public WifiChooseDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView deviceApName,
            @NonNull AppCompatTextView linkBtn, @NonNull EditText wifiPassword) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.deviceApName = deviceApName;
        this.linkBtn = linkBtn;
        this.wifiPassword = wifiPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the add happens separately below.
        View root = inflater.inflate(R.layout.wifi_choose_dialog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiChooseDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the exception path below can report exactly which id was
        // missing.
        int id;
        // Lookups run in the order cancel_btn, device_ap_name, link_btn, wifi_password, and the
        // first one missing ends the block. If only link_btn is absent, id is R.id.link_btn at
        // the break.
        missingId: {
            id = R.id.cancel_btn;
            AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.device_ap_name;
            AppCompatTextView deviceApName = ViewBindings.findChildViewById(rootView, id);
            if (deviceApName == null) {
                break missingId;
            }

            id = R.id.link_btn;
            AppCompatTextView linkBtn = ViewBindings.findChildViewById(rootView, id);
            if (linkBtn == null) {
                break missingId;
            }

            id = R.id.wifi_password;
            EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (wifiPassword == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with a ClassCastException if the inflated
            // root has another type.
            return new WifiChooseDialogBinding((LinearLayout) rootView, cancelBtn, deviceApName,
                    linkBtn, wifiPassword);
        }
        // Converts the failed id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
