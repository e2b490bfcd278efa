/*
 * Binds the broadcast_content_add_dialog_layout layout: three AppCompatTextView children and a
 * LinearLayoutCompat under a ConstraintLayout root. inflate creates the view tree and hands it to
 * bind, which looks up the four children by ID. It either returns a binding with all of them set
 * or throws, naming the first absent one.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * A view binding class for the view associated with layout file broadcast_content_add_dialog_layout
 */
public final class BroadcastContentAddDialogLayoutBinding implements ViewBinding {
  /** The view associated with this binding. */
  @NonNull public final ConstraintLayout root;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView cancelBtn;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView customSpeech;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView localVoice;

  /** The view associated with this binding. */
  @NonNull public final LinearLayoutCompat topView;

  /**
   * Keeps the given views as final fields without checking them.
   */
  public BroadcastContentAddDialogLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView customSpeech,
      @NonNull AppCompatTextView localVoice, @NonNull LinearLayoutCompat topView) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.customSpeech = customSpeech;
    this.localVoice = localVoice;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BroadcastContentAddDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastContentAddDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout itself rather than parent; attaching happens
    // below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.broadcast_content_add_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastContentAddDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancel_btn is also the ID used by BottomSecondsSelectorBinding, but there it is read as
      // TextView and here as AppCompatTextView; each binding only searches under its own rootView,
      // so the shared name does not mix the two.
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.custom_speech;
      AppCompatTextView customSpeech = ViewBindings.findChildViewById(rootView, id);
      if (customSpeech == null) {
        break missingId;
      }

      id = R.id.local_voice;
      AppCompatTextView localVoice = ViewBindings.findChildViewById(rootView, id);
      if (localVoice == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayoutCompat topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException if the view passed
      // in has another type, even when all four children exist.
      return new BroadcastContentAddDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          customSpeech, localVoice, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
