/*
 * Binds the four required child views of the human owner change screen and its LinearLayout root
 * into final fields. inflate creates the tree and passes it to bind. bind finds each child by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityHumanOwnerChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button humanOwnerChangeConfirm;

  @NonNull
  public final ImageView humanOwnerChangeFailed;

  @NonNull
  public final ImageView humanOwnerChangeOn;

  @NonNull
  public final TextView humanOwnerChangeState;

  /**
   * Not a separate view: bind fills it with the same root object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ActivityHumanOwnerChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button humanOwnerChangeConfirm, @NonNull ImageView humanOwnerChangeFailed,
      @NonNull ImageView humanOwnerChangeOn, @NonNull TextView humanOwnerChangeState,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.humanOwnerChangeConfirm = humanOwnerChangeConfirm;
    this.humanOwnerChangeFailed = humanOwnerChangeFailed;
    this.humanOwnerChangeOn = humanOwnerChangeOn;
    this.humanOwnerChangeState = humanOwnerChangeState;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanOwnerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanOwnerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters. The manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_human_owner_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanOwnerChangeBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the id of the first absent child to the error code after
    // it. The checks run confirm, failed, on, then state.
    missingId: {
      id = R.id.human_owner_change_confirm;
      Button humanOwnerChangeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (humanOwnerChangeConfirm == null) {
        break missingId;
      }

      id = R.id.human_owner_change_failed;
      ImageView humanOwnerChangeFailed = ViewBindings.findChildViewById(rootView, id);
      if (humanOwnerChangeFailed == null) {
        break missingId;
      }

      id = R.id.human_owner_change_on;
      ImageView humanOwnerChangeOn = ViewBindings.findChildViewById(rootView, id);
      if (humanOwnerChangeOn == null) {
        break missingId;
      }

      id = R.id.human_owner_change_state;
      TextView humanOwnerChangeState = ViewBindings.findChildViewById(rootView, id);
      if (humanOwnerChangeState == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityHumanOwnerChangeBinding((LinearLayout) rootView, humanOwnerChangeConfirm,
          humanOwnerChangeFailed, humanOwnerChangeOn, humanOwnerChangeState, rootLayout);
    }
    // Only reached when a lookup returned null; the id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
