/*
 * Holds typed references to the views of the activity_call_account_choose_btn layout: a
 * ConstraintLayout root and one RecyclerView. Instances come either from inflate, which builds the
 * layout and passes it to bind, or from bind on a root the caller already inflated.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityCallAccountChooseBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView callBtnRv;

  public ActivityCallAccountChooseBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView callBtnRv) {
    this.rootView = rootView;
    this.callBtnRv = callBtnRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAccountChooseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAccountChooseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached to, so the inflater can size the root's layout params
    // from it. Attaching happens only when asked, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_call_account_choose_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAccountChooseBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup. If the view is missing, the break leaves id naming
      // that view for the error message below.
      id = R.id.callBtnRv;
      RecyclerView callBtnRv = ViewBindings.findChildViewById(rootView, id);
      if (callBtnRv == null) {
        break missingId;
      }

      return new ActivityCallAccountChooseBtnBinding((ConstraintLayout) rootView, callBtnRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
