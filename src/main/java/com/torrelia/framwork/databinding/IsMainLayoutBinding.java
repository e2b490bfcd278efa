/*
 * Holds typed references to the views of the is_main_layout resource, whose root is whatever
 * container it is bound against rather than a view the layout creates. inflate attaches the
 * layout's content to the caller's parent and then binds that same parent, so the parent becomes
 * the binding's root. bind looks up the four required children by ID under that root and fills the
 * fields only when all of them are found; otherwise it stops at the first absent ID and throws
 * with that ID's resource name.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.framwork.R;

public final class IsMainLayoutBinding implements ViewBinding {
  /**
   * The container the views were found under; through inflate this is the caller's parent, typed
   * only as View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final ImageView putAway;

  /**
   * Looked up by R.id.view, so the field name does not match its resource ID.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final ViewPager vpImageTitle;

  public IsMainLayoutBinding(@NonNull View rootView, @NonNull LinearLayout llDot,
      @NonNull ImageView putAway, @NonNull View spacerView, @NonNull ViewPager vpImageTitle) {
    this.rootView = rootView;
    this.llDot = llDot;
    this.putAway = putAway;
    this.spacerView = spacerView;
    this.vpImageTitle = vpImageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still names the view that failed; lookups
    // after that one are skipped.
    missingId: {
      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.put_away;
      ImageView putAway = ViewBindings.findChildViewById(rootView, id);
      if (putAway == null) {
        break missingId;
      }

      id = R.id.view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.vp_image_title;
      ViewPager vpImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpImageTitle == null) {
        break missingId;
      }

      return new IsMainLayoutBinding(rootView, llDot, putAway, spacerView, vpImageTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IsMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null here because the content is attached to it and it becomes the
    // binding root, and there is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches immediately, and bind then searches the parent's
    // descendants for the required IDs.
    inflater.inflate(R.layout.is_main_layout, parent);
    return IsMainLayoutBinding.bind(parent);
  }
}
