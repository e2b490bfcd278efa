/*
 * Binds the device list screen: a RecyclerView, a SmartRefreshLayout and three included
 * sub-layouts, each wrapped in its own binding. bind finds every view in order. For an included
 * layout it first finds the include's root view and then passes it to that layout's binding class,
 * so one call builds the whole nested structure. A missing top-level id stops the search and
 * throws with that id's resource name. Any exception a nested bind raises leaves this method
 * before the later views here are checked.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for the devices_list_fragment.xml layout.
 */
public final class DevicesListFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView deviceListRv;

    /**
     * Nested binding for the included title layout; its child views are reached through this
     * object rather than as fields here.
     */
    @NonNull
    public final DeviceListTitleLayoutBinding deviceListTitle;

    @NonNull
    public final DeviceListNoticeMessageLayoutBinding deviceNoticeLayout;

    @NonNull
    public final NoneDeviceLayoutBinding noneDeviceView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    public DevicesListFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView deviceListRv, @NonNull DeviceListTitleLayoutBinding deviceListTitle, @NonNull DeviceListNoticeMessageLayoutBinding deviceNoticeLayout, @NonNull NoneDeviceLayoutBinding noneDeviceView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.deviceListRv = deviceListRv;
        this.deviceListTitle = deviceListTitle;
        this.deviceNoticeLayout = deviceNoticeLayout;
        this.noneDeviceView = noneDeviceView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.devices_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevicesListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.device_list_rv;
            RecyclerView deviceListRv = ViewBindings.findChildViewById(rootView, id);
            if (deviceListRv == null) {
                break missingId;
            }

            id = R.id.device_list_title;
            // Found as a plain View because only the include's root is needed here; the nested
            // binding class takes it from there.
            View deviceListTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceListTitle == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception this nested bind raises occurs
            // before the notice, none-device and refresh views are checked.
            DeviceListTitleLayoutBinding binding_deviceListTitle = DeviceListTitleLayoutBinding.bind(deviceListTitle);

            id = R.id.device_notice_layout;
            View deviceNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceNoticeLayout == null) {
                break missingId;
            }
            DeviceListNoticeMessageLayoutBinding binding_deviceNoticeLayout = DeviceListNoticeMessageLayoutBinding.bind(deviceNoticeLayout);

            id = R.id.none_device_view;
            View noneDeviceView = ViewBindings.findChildViewById(rootView, id);
            if (noneDeviceView == null) {
                break missingId;
            }
            NoneDeviceLayoutBinding binding_noneDeviceView = NoneDeviceLayoutBinding.bind(noneDeviceView);

            // Last lookup; if only this one fails, all three nested bindings have already been
            // built before the exception is thrown.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DevicesListFragmentBinding((LinearLayout) rootView, deviceListRv,
                    binding_deviceListTitle, binding_deviceNoticeLayout, binding_noneDeviceView, smartRefreshLayout);
        }
        // id still holds the top-level lookup that failed; an exception from a nested bind leaves
        // the method earlier and never reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
