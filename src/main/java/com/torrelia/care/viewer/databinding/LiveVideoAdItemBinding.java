/*
 * Binds live_video_ad_item, whose ConstraintLayout root holds one RoundImageView. inflate creates
 * the tree, and bind resolves that single child, returning the binding or throwing with the
 * child's resource name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundImageView;

public final class LiveVideoAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to RoundImageView, so if the element under videoAdIv is not a
   * RoundImageView, bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView videoAdIv;

  public LiveVideoAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView videoAdIv) {
    this.rootView = rootView;
    this.videoAdIv = videoAdIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added to parent once if asked; a null parent then
    // throws at addView.
    View root = inflater.inflate(R.layout.live_video_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoAdItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      id = R.id.videoAdIv;
      RoundImageView videoAdIv = ViewBindings.findChildViewById(rootView, id);
      if (videoAdIv == null) {
        break missingId;
      }

      return new LiveVideoAdItemBinding((ConstraintLayout) rootView, videoAdIv);
    }
    // Only one lookup exists, so this throw always names videoAdIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
