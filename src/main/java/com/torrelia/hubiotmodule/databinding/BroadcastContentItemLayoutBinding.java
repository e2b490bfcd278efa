/*
 * Binds the broadcast_content_item_layout layout, holding nine children under a ConstraintLayout
 * root: two LinearLayoutCompat containers, two plain views, three AppCompatTextView and two
 * AppCompatImageView. Both inflate overloads end in bind, which searches rootView for each child
 * ID in field order and constructs the binding only once all nine are found. Any absent ID stops
 * the search at that point and produces a NullPointerException naming it, so every field of a
 * returned binding is non-null.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * A view binding class for the view associated with layout file broadcast_content_item_layout
 */
public final class BroadcastContentItemLayoutBinding implements ViewBinding {
  /** The view associated with this binding. */
  @NonNull public final ConstraintLayout root;

  /** The view associated with this binding. */
  @NonNull public final LinearLayoutCompat addLayout;

  /** The view associated with this binding. */
  @NonNull public final View addLine;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView fileSizeTv;

  /** The view associated with this binding. */
  @NonNull public final View line1;

  /** The view associated with this binding. */
  @NonNull public final AppCompatImageView selectIcon;

  /** The view associated with this binding. */
  @NonNull public final LinearLayoutCompat soundInfoLayout;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView soundNameTv;

  /** The view associated with this binding. */
  @NonNull public final AppCompatImageView soundSettingTv;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView soundTitleTv;

  /**
   * Assigns the views as given; no checks happen here, so bind is the route that proves each one
   * exists.
   */
  public BroadcastContentItemLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat addLayout, @NonNull View addLine,
      @NonNull AppCompatTextView fileSizeTv, @NonNull View line1,
      @NonNull AppCompatImageView selectIcon, @NonNull LinearLayoutCompat soundInfoLayout,
      @NonNull AppCompatTextView soundNameTv, @NonNull AppCompatImageView soundSettingTv,
      @NonNull AppCompatTextView soundTitleTv) {
    this.root = root;
    this.addLayout = addLayout;
    this.addLine = addLine;
    this.fileSizeTv = fileSizeTv;
    this.line1 = line1;
    this.selectIcon = selectIcon;
    this.soundInfoLayout = soundInfoLayout;
    this.soundNameTv = soundNameTv;
    this.soundSettingTv = soundSettingTv;
    this.soundTitleTv = soundTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent, so layout_ attributes on the layout root get no LayoutParams and the view is
   * left unattached.
   */
  @NonNull
  public static BroadcastContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root; with
    // attachToRoot true the inflater would return parent, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.broadcast_content_item_layout, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastContentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a layout with add_layout, add_line and file_size_tv but no line1 breaks at the
      // fourth lookup with id set to line1, and the last five views are never searched.
      id = R.id.add_layout;
      LinearLayoutCompat addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_line;
      View addLine = ViewBindings.findChildViewById(rootView, id);
      if (addLine == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      AppCompatTextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.select_icon;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.sound_info_layout;
      LinearLayoutCompat soundInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundInfoLayout == null) {
        break missingId;
      }

      id = R.id.sound_name_tv;
      AppCompatTextView soundNameTv = ViewBindings.findChildViewById(rootView, id);
      if (soundNameTv == null) {
        break missingId;
      }

      // This ID is bound as an AppCompatImageView, so soundSettingTv offers image methods, not
      // text ones.
      id = R.id.sound_setting_tv;
      AppCompatImageView soundSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingTv == null) {
        break missingId;
      }

      id = R.id.sound_title_tv;
      AppCompatTextView soundTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleTv == null) {
        break missingId;
      }

      return new BroadcastContentItemLayoutBinding((ConstraintLayout) rootView, addLayout, addLine,
          fileSizeTv, line1, selectIcon, soundInfoLayout, soundNameTv, soundSettingTv,
          soundTitleTv);
    }
    // Reached only after a break; the resource name of the first missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
