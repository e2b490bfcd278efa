/*
 * Binds the story_title_bar resource: a back area and an option area, each with a container, an
 * icon and a label, plus a title text, all under a RelativeLayout root. It can be inflated on its
 * own or applied to an already-inflated view, as StoreMainBinding does with its title_layout
 * child. bind resolves seven children in order and throws naming the first one that is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class StoryTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * The container that holds backIv and backTv, kept as a separate view from them.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionTv;

  /**
   * Resolved from the plain title ID.
   */
  @NonNull
  public final TextView titleTv;

  public StoryTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout backLayout, @NonNull TextView backTv, @NonNull ImageView optionIv,
      @NonNull LinearLayout optionLayout, @NonNull TextView optionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.optionIv = optionIv;
    this.optionLayout = optionLayout;
    this.optionTv = optionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.story_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order; the first null one breaks out, leaving id on the missing view.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // When bound through StoreMainBinding, the view passed in is the included title_layout view,
      // so it must itself be a RelativeLayout for this cast to work.
      return new StoryTitleBarBinding((RelativeLayout) rootView, backIv, backLayout, backTv,
          optionIv, optionLayout, optionTv, titleTv);
    }
    // The resource name gives the exception a readable ID instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
