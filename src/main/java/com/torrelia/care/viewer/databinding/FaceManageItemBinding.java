/*
 * Holds typed references to the four children of one list row: an icon container, a text view, a
 * RoundImageView and an image view, plus the ConstraintLayout root. inflate builds the row and
 * always passes it to bind. bind resolves all four children in a fixed order and throws before
 * construction if any is absent, so no field of a built instance is ever null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundImageView;

public final class FaceManageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout faceIconLayout;

  @NonNull
  public final TextView photoName;

  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final ImageView selectRoundIv;

  public FaceManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout faceIconLayout, @NonNull TextView photoName,
      @NonNull RoundImageView profilePhotoIv, @NonNull ImageView selectRoundIv) {
    this.rootView = rootView;
    this.faceIconLayout = faceIconLayout;
    this.photoName = photoName;
    this.profilePhotoIv = profilePhotoIv;
    this.selectRoundIv = selectRoundIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The row is attached below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.face_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceManageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that was not found.
    int id;
    // The first miss wins. If both photo_name and select_round_iv are absent, the exception names
    // photo_name, because id still holds that value when the block is left.
    missingId: {
      id = R.id.face_icon;
      // The field faceIconLayout is filled from the id face_icon. The assignment casts the result,
      // so a face_icon view that is not a RelativeLayout throws ClassCastException rather than
      // breaking out.
      RelativeLayout faceIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceIconLayout == null) {
        break missingId;
      }

      id = R.id.photo_name;
      TextView photoName = ViewBindings.findChildViewById(rootView, id);
      if (photoName == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.select_round_iv;
      ImageView selectRoundIv = ViewBindings.findChildViewById(rootView, id);
      if (selectRoundIv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here after
      // all four children were found.
      return new FaceManageItemBinding((ConstraintLayout) rootView, faceIconLayout, photoName,
          profilePhotoIv, selectRoundIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
