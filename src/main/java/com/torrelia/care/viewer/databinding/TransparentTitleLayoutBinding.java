/*
 * Exposes the views of transparent_title_layout, rooted in a RelativeLayout, through final fields:
 * a back set and an option set, each made of a LinearLayout, an ImageView and a TextView, plus a
 * title TextView. Creation flows one way: inflate builds the tree and, if asked, adds it to a
 * parent, then bind finds all seven children and constructs the binding. A missing child stops
 * bind with a NullPointerException, so callers never receive a partly filled binding.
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

public final class TransparentTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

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

  @NonNull
  public final TextView title;

  /**
   * Assigns references only; building a binding by hand skips the lookups and type checks that
   * bind performs.
   */
  public TransparentTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout backLayout, @NonNull TextView backTv,
      @NonNull ImageView optionIv, @NonNull LinearLayout optionLayout, @NonNull TextView optionTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.optionIv = optionIv;
    this.optionLayout = optionLayout;
    this.optionTv = optionTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container is involved; the three-argument form with
    // attachToParent true needs a real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transparent_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable, and whichever is null first breaks out with id set to
    // that view's ID; a layout without option_tv reports option_tv even if title is missing as
    // well.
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TransparentTitleLayoutBinding((RelativeLayout) rootView, backIv, backLayout,
          backTv, optionIv, optionLayout, optionTv, title);
    }
    // Resolves the ID to its resource name for the message; the exception type is
    // NullPointerException even though the cause is a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
