/*
 * Binds the login_title_layout layout, a ConstraintLayout root with a LinearLayout and two
 * TextViews, into a holder with final, never-null fields. inflate builds the views and always ends
 * in bind. LoginFragmentLayoutBinding also calls bind directly on the view it finds for
 * login_title_layout, so this class's id checks apply there too. Callers set the two texts and
 * listen on backIcon.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class LoginTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the back_iv view must be a LinearLayout. The assignment from
   * findChildViewById casts it, and any other class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  public LoginTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backIcon, @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached at most once, by the code below, and only when attachToParent is true;
    // a null parent with true would fail there.
    View root = inflater.inflate(R.layout.login_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTitleLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_iv;
      LinearLayout backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new LoginTitleLayoutBinding((ConstraintLayout) rootView, backIcon, rightText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
