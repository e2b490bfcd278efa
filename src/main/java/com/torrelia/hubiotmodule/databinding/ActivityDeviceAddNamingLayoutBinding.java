/*
 * Gives typed access to the naming layout's views and the static ways to get a binding for it. The
 * inflate methods build the view tree from R.layout.activity_device_add_naming_layout through
 * ViewDataBinding.inflateInternal with the default binding component. bind wraps a view tree
 * already inflated from that layout. The concrete subclass fills the five final fields once,
 * through the protected constructor, from the views it maps.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;

/**
 * Holds the views of activity_device_add_naming_layout, the naming step after a device is added:
 * the name field with its clear button, the grid of device uses, the time-zone row and the next
 * button. It has no variables.
 */
public abstract class ActivityDeviceAddNamingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearInputNameIv;

  @NonNull
  public final EditText edtInputText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTimeZoneTv;

  /**
   * Receives the views the subclass has already looked up. _localFieldCount goes straight to
   * ViewDataBinding and counts observed fields; the subclass passes 0, because it observes none.
   */
  protected ActivityDeviceAddNamingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearInputNameIv, EditText edtInputText, Button nextButton,
      RecyclerView recyclerView, TextView selectTimeZoneTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearInputNameIv = clearInputNameIv;
    this.edtInputText = edtInputText;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.selectTimeZoneTv = selectTimeZoneTv;
  }

  @NonNull
  public static ActivityDeviceAddNamingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged, together with the default
    // component and this layout's id.
    return ViewDataBinding.<ActivityDeviceAddNamingLayoutBinding>inflateInternal(inflater, R.layout.activity_device_add_naming_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceAddNamingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a container's layout params, so the
    // caller must add binding.getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceAddNamingLayoutBinding bind(@NonNull View view) {
    // The view must come from activity_device_add_naming_layout, because this layout id is how
    // ViewDataBinding picks the binding class to cast to.
    return (ActivityDeviceAddNamingLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_add_naming_layout);
  }
}
