/*
 * Binds the more_service_view_layout tree to final fields: a ConstraintLayout root holding a
 * Vp2IndicatorView, a text view more_service and a ViewPager2. inflate builds the tree and hands
 * its root to bind. bind looks up indicator, more_service and view_pager2 in that order, throws
 * with the first absent id's name, and otherwise wraps all three together with the cast root. No
 * pager or indicator wiring happens here; callers connect them after binding.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView;

public final class MoreServiceViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Vp2IndicatorView indicator;

  @NonNull
  public final AppCompatTextView moreService;

  @NonNull
  public final ViewPager2 viewPager2;

  public MoreServiceViewLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Vp2IndicatorView indicator, @NonNull AppCompatTextView moreService,
      @NonNull ViewPager2 viewPager2) {
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.moreService = moreService;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MoreServiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreServiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so a non-null parent only supplies layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.more_service_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreServiceViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // The assignment casts to Vp2IndicatorView, so a view of another class under the indicator
      // id throws ClassCastException instead of taking the break.
      Vp2IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.more_service;
      AppCompatTextView moreService = ViewBindings.findChildViewById(rootView, id);
      if (moreService == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is only cast, never searched, so it must be a ConstraintLayout.
      return new MoreServiceViewLayoutBinding((ConstraintLayout) rootView, indicator, moreService,
          viewPager2);
    }
    // Resolves the failed id to its resource name, for example one ending in :id/view_pager2, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
