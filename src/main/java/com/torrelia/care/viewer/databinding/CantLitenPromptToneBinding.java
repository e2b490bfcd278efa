/*
 * Binds the cant_liten_prompt_tone layout: a ConstraintLayout root with six text views, one plain
 * view, and an included title section. The included section is wrapped in its own
 * BasicTitleLayoutBinding. bind walks eight ids in order, and for title_layout it passes the found
 * view to BasicTitleLayoutBinding.bind before moving on. The constructor receives that nested
 * binding in place of a raw view, and any missing id stops construction with an exception that
 * names it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.BasicTitleLayoutBinding;

public final class CantLitenPromptToneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView selectOtherTv;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final BasicTitleLayoutBinding titleLayout;

  @NonNull
  public final View view13;

  /**
   * Argument order matches the fields. The title section arrives already bound, so callers of this
   * constructor must bind it first.
   */
  public CantLitenPromptToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectOtherTv, @NonNull TextView textView18, @NonNull TextView textView21,
      @NonNull TextView textView23, @NonNull TextView textView29, @NonNull TextView textView37,
      @NonNull BasicTitleLayoutBinding titleLayout, @NonNull View view13) {
    this.rootView = rootView;
    this.selectOtherTv = selectOtherTv;
    this.textView18 = textView18;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView29 = textView29;
    this.textView37 = textView37;
    this.titleLayout = titleLayout;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CantLitenPromptToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CantLitenPromptToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind gets the layout root, and is attached only on
    // request. With true, parent must not be null.
    View root = inflater.inflate(R.layout.cant_liten_prompt_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CantLitenPromptToneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      // The textView ids are looked up strictly in the order written. If several are missing, only
      // the first one in this sequence is reported.
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The included section is first looked up as a plain View, because its root type comes from
      // the included layout, not from this class.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, while id still holds title_layout. Any failure
      // inside that call is thrown from there and does not pass through the missing-id path of
      // this block.
      BasicTitleLayoutBinding binding_titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

      // The break path is reached only when a direct lookup returns null. Example: a missing
      // view13 reports view13, after title_layout has already been bound.
      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      return new CantLitenPromptToneBinding((ConstraintLayout) rootView, selectOtherTv, textView18,
          textView21, textView23, textView29, textView37, binding_titleLayout, view13);
    }
    // The id here is always the last one assigned before the break, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
