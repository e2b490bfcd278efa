/*
 * Exposes a preset item layout as typed fields: a LinearLayoutCompat root, two
 * AppCompatImageViews, a nested LinearLayoutCompat and an AppCompatTextView. inflate builds the
 * row from its resource and hands the root to bind. bind resolves the four children in a fixed
 * order and only constructs the holder when all of them are present, throwing otherwise. Fields
 * are final and set once in the constructor.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemCruisePresetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgPic;

  /**
   * A second LinearLayoutCompat inside the root, separate from rootView, found through its own id.
   */
  @NonNull
  public final LinearLayoutCompat linCel;

  @NonNull
  public final AppCompatTextView tvName;

  public ItemCruisePresetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgPic,
      @NonNull LinearLayoutCompat linCel, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgPic = imgPic;
    this.linCel = linCel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruisePresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruisePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the only attachment is the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_cruise_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruisePresetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id also appears in another binding; lookups stay unambiguous because each one
      // only searches under its own rootView.
      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_pic;
      AppCompatImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants and not the root itself, so this id must
      // sit on an inner layout.
      id = R.id.lin_cel;
      LinearLayoutCompat linCel = ViewBindings.findChildViewById(rootView, id);
      if (linCel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments go in constructor order: imgAdd, imgPic, linCel, tvName. The two image views
      // share a type, so a swap would still compile.
      return new ItemCruisePresetBinding((LinearLayoutCompat) rootView, imgAdd, imgPic, linCel,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
