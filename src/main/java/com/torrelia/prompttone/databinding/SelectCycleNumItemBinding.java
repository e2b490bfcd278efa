/*
 * Wraps one inflated select_cycle_num_item row and finds its count text and check icon once, so
 * callers hold direct references. bind fails with the missing view's name if either view is
 * absent.
 */
package com.torrelia.prompttone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.prompttone.R;

/**
 * Binds one row of the alarm repeat count list: the count and the check mark of the chosen one.
 */
public final class SelectCycleNumItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cycleNumTv;

  @NonNull
  public final ImageView selectIv;

  public SelectCycleNumItemBinding(@NonNull View rootView, @NonNull TextView cycleNumTv,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.cycleNumTv = cycleNumTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCycleNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the layout params that the row's XML declares are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCycleNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the layout params fit that parent. The
    // view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.select_cycle_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCycleNumItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to a single throw. id keeps the last id
    // tried, so the message names the view that was missing.
    missingId: {
      id = R.id.cycle_num_tv;
      TextView cycleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cycleNumTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new SelectCycleNumItemBinding(rootView, cycleNumTv, selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
