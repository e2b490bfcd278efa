/*
 * Binds mode_swich_fail_layout and caches a close ImageView, a device name label, a RecyclerView
 * and a view called view3, all under a ConstraintLayout root. The RecyclerView's adapter and
 * layout manager are not set here, so callers configure it after bind returns. Inflation and
 * binding follow the same detached-inflate, optional-attach, ordered-lookup path as the other
 * holders.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.scene_mode.R;

public final class ModeSwichFailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * Must be a RecyclerView or a subclass of it. Any other view with this id fails the cast when
   * bind assigns it.
   */
  @NonNull
  public final RecyclerView failRecyclerview;

  @NonNull
  public final View view3;

  public ModeSwichFailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView deviceNameTv,
      @NonNull RecyclerView failRecyclerview, @NonNull View view3) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.deviceNameTv = deviceNameTv;
    this.failRecyclerview = failRecyclerview;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSwichFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeSwichFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so bind gets the layout root. Attaching to a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.mode_swich_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSwichFailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Checks run in the order close_iv, device_name_tv, fail_recyclerview, view3. If
    // device_name_tv and view3 are both missing, only device_name_tv is reported, because the
    // block is left at the first null.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.fail_recyclerview;
      RecyclerView failRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (failRecyclerview == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type throws ClassCastException only after
      // all four children have been found.
      return new ModeSwichFailLayoutBinding((ConstraintLayout) rootView, closeIv, deviceNameTv,
          failRecyclerview, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
