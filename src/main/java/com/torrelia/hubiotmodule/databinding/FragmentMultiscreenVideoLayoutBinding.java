/*
 * Gives typed access to the fragment_multiscreen_video_layout tree, whose root is a CareScrollView
 * containing a MultiplexedView. Both rootView and scrollView hold the same root object. Only the
 * MultiplexedView is searched for by id. Inflate overloads inflate the layout and hand its root to
 * bind, which throws NullPointerException if that child is absent.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.nvrDevice.video.MultiplexedView;
import com.torrelia.hubiotmodule.view.CareScrollView;

public final class FragmentMultiscreenVideoLayoutBinding implements ViewBinding {
  @NonNull
  public final CareScrollView rootView;

  @NonNull
  public final CareScrollView scrollView;

  @NonNull
  public final MultiplexedView multiscreenView;

  public FragmentMultiscreenVideoLayoutBinding(@NonNull CareScrollView rootView,
      @NonNull CareScrollView scrollView, @NonNull MultiplexedView multiscreenView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.multiscreenView = multiscreenView;
  }

  @Override
  @NonNull
  public CareScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiscreenVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiscreenVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CareScrollView root itself. The root is added
    // to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_multiscreen_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiscreenVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the scroll view, so it is cast instead of searched for, because
      // findChildViewById never returns the root. A root of another type throws ClassCastException
      // before any id check runs.
      CareScrollView scrollView = (CareScrollView) rootView;

      id = R.id.multiscreen_view;
      // findChildViewById searches the root's children and everything below them, so the view may
      // be nested at any depth.
      MultiplexedView multiscreenView = ViewBindings.findChildViewById(rootView, id);
      if (multiscreenView == null) {
        break missingId;
      }

      return new FragmentMultiscreenVideoLayoutBinding((CareScrollView) rootView, scrollView,
          multiscreenView);
    }
    // id can only be multiscreen_view here, the sole lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
