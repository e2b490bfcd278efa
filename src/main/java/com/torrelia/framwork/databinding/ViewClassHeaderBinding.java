/*
 * Binds the view_class_header resource, whose contents are inflated straight into a
 * caller-supplied container, so the binding's root is that container and not a new view. inflate
 * adds the layout's children to the parent and then binds the parent. bind finds six children,
 * including a NumberProgressBar from an external library, and throws NullPointerException naming
 * the first missing one.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.torrelia.framwork.R;

public final class ViewClassHeaderBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is not a view
   * created from the layout, so getRoot returns the caller's own container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView gifRefreshIv;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final LinearLayout srlClassicsCenter;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  public ViewClassHeaderBinding(@NonNull View rootView, @NonNull ImageView gifRefreshIv,
      @NonNull NumberProgressBar progressBar, @NonNull ImageView srlClassicsArrow,
      @NonNull LinearLayout srlClassicsCenter, @NonNull ImageView srlClassicsProgress,
      @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.gifRefreshIv = gifRefreshIv;
    this.progressBar = progressBar;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail with a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the layout's children
    // become children of the container. That is why no single-argument overload exists and the
    // parent itself is bound next.
    inflater.inflate(R.layout.view_class_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewClassHeaderBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.gifRefreshIv;
      ImageView gifRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (gifRefreshIv == null) {
        break missingId;
      }

      // progressBar is filled from the view whose ID is progress, not from an ID matching the
      // field name.
      id = R.id.progress;
      // The view under this ID must be a NumberProgressBar; another type fails with
      // ClassCastException instead of the missing-view exception.
      NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      return new ViewClassHeaderBinding(rootView, gifRefreshIv, progressBar, srlClassicsArrow,
          srlClassicsCenter, srlClassicsProgress, srlClassicsTitle);
    }
    // Only a break reaches this line, so id names the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
