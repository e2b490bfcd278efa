/*
 * Gives typed access to the views of the face_capture_fragment layout: a LinearLayout root, five
 * text views, a round profile image, a RecyclerView, a rename row, an icon and a nested title bar
 * binding. inflate builds the tree and hands it to bind. bind makes ten lookups in a fixed order
 * and wraps the title view in BaseTitleLayoutBinding partway through. The instance is created only
 * when all ten lookups succeed. The first missing ID stops binding with a NullPointerException
 * naming it, so no field of a returned instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.BaseTitleLayoutBinding;
import com.torrelia.framwork.view.RoundImageView;

public final class FaceCaptureFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addSampleTv;

  @NonNull
  public final TextView deleteFaceTitle;

  @NonNull
  public final TextView faceNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTitle;

  /**
   * Typed as RoundImageView: findChildViewById is generic, so a view of another class at
   * profile_photo_iv fails with ClassCastException at the assignment in bind rather than being
   * returned.
   */
  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout renameLayout;

  /**
   * A nested binding built from the view at title_layout; the title bar's children are reached
   * through this object.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final ImageView toIcon;

  public FaceCaptureFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addSampleTv, @NonNull TextView deleteFaceTitle,
      @NonNull TextView faceNumber, @NonNull TextView name, @NonNull TextView nameTitle,
      @NonNull RoundImageView profilePhotoIv, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout renameLayout, @NonNull BaseTitleLayoutBinding titleLayout,
      @NonNull ImageView toIcon) {
    this.rootView = rootView;
    this.addSampleTv = addSampleTv;
    this.deleteFaceTitle = deleteFaceTitle;
    this.faceNumber = faceNumber;
    this.name = name;
    this.nameTitle = nameTitle;
    this.profilePhotoIv = profilePhotoIv;
    this.recyclerView = recyclerView;
    this.renameLayout = renameLayout;
    this.titleLayout = titleLayout;
    this.toIcon = toIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent gives only layout parameters; the root is added
    // by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.face_capture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceCaptureFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error path with id holding the missing ID.
    // Order decides the report: if rename_layout and to_icon are both absent, rename_layout is
    // named, because it comes first among the ten checks.
    missingId: {
      id = R.id.add_sample_tv;
      TextView addSampleTv = ViewBindings.findChildViewById(rootView, id);
      if (addSampleTv == null) {
        break missingId;
      }

      id = R.id.delete_face_title;
      TextView deleteFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteFaceTitle == null) {
        break missingId;
      }

      id = R.id.face_number;
      TextView faceNumber = ViewBindings.findChildViewById(rootView, id);
      if (faceNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rename_layout;
      RelativeLayout renameLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before to_icon is checked, so a tree lacking only to_icon still has its title bar
      // bound before the failure.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.to_icon;
      ImageView toIcon = ViewBindings.findChildViewById(rootView, id);
      if (toIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException after
      // every child has been found.
      return new FaceCaptureFragmentBinding((LinearLayout) rootView, addSampleTv, deleteFaceTitle,
          faceNumber, name, nameTitle, profilePhotoIv, recyclerView, renameLayout,
          binding_titleLayout, toIcon);
    }
    // getResourceName gives the readable name of the failing ID, and only the first absent view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
