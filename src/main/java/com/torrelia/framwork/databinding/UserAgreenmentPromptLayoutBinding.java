/*
 * Gives typed access to the bubble text view inside the user_agreenment_prompt_layout resource.
 * The inflate overloads build the tree and delegate to bind, which fetches the single required
 * child or throws NullPointerException with its resource name.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.bubble.BubbleTextView;

public final class UserAgreenmentPromptLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the project's BubbleTextView. The view with ID bubble_tv must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BubbleTextView bubbleTv;

  public UserAgreenmentPromptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleTextView bubbleTv) {
    this.rootView = rootView;
    this.bubbleTv = bubbleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreenmentPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreenmentPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is a separate step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_agreenment_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreenmentPromptLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read which ID
    // failed.
    int id;
    missingId: {
      id = R.id.bubble_tv;
      BubbleTextView bubbleTv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UserAgreenmentPromptLayoutBinding((ConstraintLayout) rootView, bubbleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
