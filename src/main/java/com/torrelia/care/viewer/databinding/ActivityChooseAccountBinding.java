/*
 * Binds the activity_choose_account layout, whose root is a FrameLayout holding two RecyclerViews
 * plus several tip text and image views. inflate creates the tree and delegates to bind. bind
 * looks up all seven children by ID and fails on the first one absent, so callers can use every
 * field without null checks.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityChooseAccountBinding implements ViewBinding {
  /**
   * The root type here is FrameLayout, so bind casts the passed view to FrameLayout and getRoot
   * returns that exact type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final RecyclerView chooseDeviceRv;

  @NonNull
  public final TextView chooseDeviceTv;

  @NonNull
  public final TextView chooseTipDesc;

  @NonNull
  public final ImageView chooseTipIv;

  @NonNull
  public final TextView chooseTipTitle;

  @NonNull
  public final TextView chooseTipTv;

  public ActivityChooseAccountBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountRv, @NonNull RecyclerView chooseDeviceRv,
      @NonNull TextView chooseDeviceTv, @NonNull TextView chooseTipDesc,
      @NonNull ImageView chooseTipIv, @NonNull TextView chooseTipTitle,
      @NonNull TextView chooseTipTv) {
    this.rootView = rootView;
    this.accountRv = accountRv;
    this.chooseDeviceRv = chooseDeviceRv;
    this.chooseDeviceTv = chooseDeviceTv;
    this.chooseTipDesc = chooseTipDesc;
    this.chooseTipIv = chooseTipIv;
    this.chooseTipTitle = chooseTipTitle;
    this.chooseTipTv = chooseTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attaching is done
    // separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView only, so an ID set on the root itself never
      // matches. The result is assigned to a typed local, and a view of another class under this
      // ID throws ClassCastException here.
      id = R.id.accountRv;
      RecyclerView accountRv = ViewBindings.findChildViewById(rootView, id);
      if (accountRv == null) {
        break missingId;
      }

      id = R.id.chooseDeviceRv;
      RecyclerView chooseDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeviceRv == null) {
        break missingId;
      }

      id = R.id.chooseDeviceTv;
      TextView chooseDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeviceTv == null) {
        break missingId;
      }

      id = R.id.chooseTipDesc;
      TextView chooseTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (chooseTipDesc == null) {
        break missingId;
      }

      id = R.id.chooseTipIv;
      ImageView chooseTipIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTipIv == null) {
        break missingId;
      }

      id = R.id.chooseTipTitle;
      TextView chooseTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTipTitle == null) {
        break missingId;
      }

      id = R.id.chooseTipTv;
      TextView chooseTipTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTipTv == null) {
        break missingId;
      }

      // This point is reached only after all seven lookups succeed. The root cast fails if the
      // layout's top element is not a FrameLayout.
      return new ActivityChooseAccountBinding((FrameLayout) rootView, accountRv, chooseDeviceRv,
          chooseDeviceTv, chooseTipDesc, chooseTipIv, chooseTipTitle, chooseTipTv);
    }
    // id still holds the ID of the first lookup that returned null, and its resource name makes
    // the message point at that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
