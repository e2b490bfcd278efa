/*
 * Offers the static entry points for the face item binding and the two typed view fields that the
 * concrete subclass fills. Each non-deprecated method passes DataBindingUtil.getDefaultComponent()
 * to a deprecated overload. That overload calls inflateInternal or ViewDataBinding.bind with
 * R.layout.event_message_face_item_layout. The overloads that take a component let a caller supply
 * a different one.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

/**
 * Holds the views of event_message_face_item_layout, one recognised face of an event message:
 * the face image and its label. It has no variables.
 */
public abstract class EventMessageFaceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView roundImageView;

  @NonNull
  public final TextView item1Name;

  /**
   * The fields are final and are set once here, in the order the subclass reads them from its
   * slots: image first, then label.
   */
  protected EventMessageFaceItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView roundImageView, TextView item1Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImageView = roundImageView;
    this.item1Name = item1Name;
  }

  @NonNull
  public static EventMessageFaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so both paths end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventMessageFaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventMessageFaceItemLayoutBinding>inflateInternal(inflater, R.layout.event_message_face_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EventMessageFaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the component overload, with no parent and attachToRoot
    // false, so attaching the item is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventMessageFaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventMessageFaceItemLayoutBinding>inflateInternal(inflater, R.layout.event_message_face_item_layout, null, false, component);
  }

  public static EventMessageFaceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventMessageFaceItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first in ViewDataBinding.bind, ahead of the view and the layout id. The
    // view must have been inflated from this layout for the cast to hold.
    return (EventMessageFaceItemLayoutBinding)bind(component, view, R.layout.event_message_face_item_layout);
  }
}
