/*
 * Binds the time_week_select_activity layout, a LinearLayoutCompat root holding one
 * SwipeRecyclerView, to typed fields. Inflation ends in bind, which returns the binding or throws
 * when the recycler view is absent.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class TimeWeekSelectActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRecyclerView recyclerWeek;

  public TimeWeekSelectActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwipeRecyclerView recyclerWeek) {
    this.rootView = rootView;
    this.recyclerWeek = recyclerWeek;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeWeekSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeWeekSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root; parent, if given,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.time_week_select_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeWeekSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required view. If it is absent, the block breaks out and the exception names
      // recycler_week.
      id = R.id.recycler_week;
      SwipeRecyclerView recyclerWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeek == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, not a ConstraintLayout as in
      // the other layouts here.
      return new TimeWeekSelectActivityBinding((LinearLayoutCompat) rootView, recyclerWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
