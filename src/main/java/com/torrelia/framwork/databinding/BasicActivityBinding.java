/*
 * View-binding holder for basic_activity, a RelativeLayout root holding a FrameLayout content area
 * and a title view that is bound as its own BasicTitleLayoutBinding. bind finds the content frame
 * and the title view by id, then wraps the title view with BasicTitleLayoutBinding.bind, so any
 * failure inside the title view comes from that nested call. The root is exposed both as rootView
 * and as rootContainer.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class BasicActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Nested binding for the title view, created from the view found under id title_layout.
   */
  @NonNull
  public final BasicTitleLayoutBinding titleBinding;

  @NonNull
  public final RelativeLayout rootContainer;

  public BasicActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull BasicTitleLayoutBinding titleBinding,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBinding = titleBinding;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content frame's id is content_layout1, not a name matching the field.
      id = R.id.content_layout1;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because its children are resolved by the nested binding, not
      // here.
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing title view is reported as title_layout; any
      // failure inside it comes from this nested bind.
      BasicTitleLayoutBinding binding_titleBinding = BasicTitleLayoutBinding.bind(titleBinding);

      // The root doubles as rootContainer without a lookup, and a root that is not a
      // RelativeLayout fails at this cast.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new BasicActivityBinding((RelativeLayout) rootView, contentLayout,
          binding_titleBinding, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
