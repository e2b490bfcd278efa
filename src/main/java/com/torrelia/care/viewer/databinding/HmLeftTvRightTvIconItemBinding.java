/*
 * Typed holder for the hm_left_tv_right_tv_icon_item row: a title and an optional subtitle on the
 * left, a value text and an arrow icon on the right. bind finds the text children by id and throws
 * naming the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Every field is final and is set once by the constructor. bind casts the root to LinearLayout, so
 * a layout with a different root view type fails there with a ClassCastException.
 */
public final class HmLeftTvRightTvIconItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public HmLeftTvRightTvIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rightText, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightText = rightText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmLeftTvRightTvIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLeftTvRightTvIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when attachToParent is true,
    // so bind sees the same tree either way. That branch calls parent.addView, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hm_left_tv_right_tv_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmLeftTvRightTvIconItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. After a break it names the first missing
    // child, checked in the order right_text, subtitle, title.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. The return
    // inside runs only when all three children are found.
    missingId: {
      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HmLeftTvRightTvIconItemBinding((LinearLayout) rootView, rightText, subtitle,
          title);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
