/*
 * Gathers the seventeen views of the bell_volume_layout_fragment layout into final fields, once,
 * so callers reach them without further lookups. Both inflate overloads end in bind, which finds
 * each child by ID in a fixed order and passes them all to the constructor; getRoot then returns
 * the layout's top ConstraintLayout. A binding only exists when every ID was found, so each field
 * is non-null. A layout lacking any of these IDs makes bind throw rather than return a partial
 * object.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * A view binding class for the view associated with layout file bell_volume_layout_fragment
 */
public final class BellVolumeLayoutFragmentBinding implements ViewBinding {
  /** The view associated with this binding. */
  @NonNull public final ConstraintLayout root;

  /** The view associated with this binding. */
  @NonNull public final TextView bellText;

  /** The view associated with this binding. */
  @NonNull public final View diaboloSoundLayout;

  /** The view associated with this binding. */
  @NonNull public final ImageView diaboloSoundSelectImg;

  /** The view associated with this binding. */
  @NonNull public final View dingdongLayout;

  /** The view associated with this binding. */
  @NonNull public final ImageView dingdongSelectImg;

  /** The view associated with this binding. */
  @NonNull public final View dinglingLayout;

  /** The view associated with this binding. */
  @NonNull public final ImageView dinglingSelectImg;

  /** The view associated with this binding. */
  @NonNull public final View line1;

  /** The view associated with this binding. */
  @NonNull public final View line2;

  /** The view associated with this binding. */
  @NonNull public final View line3;

  /** The view associated with this binding. */
  @NonNull public final View line4;

  /** The view associated with this binding. */
  @NonNull public final View muteLayout;

  /** The view associated with this binding. */
  @NonNull public final ImageView muteSelectImg;

  /** The view associated with this binding. */
  @NonNull public final View welcomeLayout;

  /** The view associated with this binding. */
  @NonNull public final ImageView welcomeSelectImg;

  /** The view associated with this binding. */
  @NonNull public final TextView welcomeText;

  public BellVolumeLayoutFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull TextView bellText, @NonNull View diaboloSoundLayout,
      @NonNull ImageView diaboloSoundSelectImg, @NonNull View dingdongLayout,
      @NonNull ImageView dingdongSelectImg, @NonNull View dinglingLayout,
      @NonNull ImageView dinglingSelectImg, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View muteLayout,
      @NonNull ImageView muteSelectImg, @NonNull View welcomeLayout,
      @NonNull ImageView welcomeSelectImg, @NonNull TextView welcomeText) {
    this.root = root;
    this.bellText = bellText;
    this.diaboloSoundLayout = diaboloSoundLayout;
    this.diaboloSoundSelectImg = diaboloSoundSelectImg;
    this.dingdongLayout = dingdongLayout;
    this.dingdongSelectImg = dingdongSelectImg;
    this.dinglingLayout = dinglingLayout;
    this.dinglingSelectImg = dinglingSelectImg;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.muteLayout = muteLayout;
    this.muteSelectImg = muteSelectImg;
    this.welcomeLayout = welcomeLayout;
    this.welcomeSelectImg = welcomeSelectImg;
    this.welcomeText = welcomeText;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind received as rootView,
   * so this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static BellVolumeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, so the returned view is the
   * layout's own root rather than parent, which is what bind needs. Passing parent still lets the
   * inflater build LayoutParams of the parent's type. With attachToParent true, parent must be
   * non-null, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static BellVolumeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bell_volume_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a view is missing and control breaks out of
   * the labeled block, id still names that first missing view; later views are not checked.
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static BellVolumeLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bell_text;
      TextView bellText = ViewBindings.findChildViewById(rootView, id);
      if (bellText == null) {
        break missingId;
      }

      // Example: if bell_text is found but diabolo_sound_layout is not, id holds
      // R.id.diabolo_sound_layout when the break runs, and the exception message ends with
      // that resource's name.
      id = R.id.diabolo_sound_layout;
      View diaboloSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaboloSoundLayout == null) {
        break missingId;
      }

      id = R.id.diabolo_sound_select_img;
      ImageView diaboloSoundSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (diaboloSoundSelectImg == null) {
        break missingId;
      }

      id = R.id.dingdong_layout;
      View dingdongLayout = ViewBindings.findChildViewById(rootView, id);
      if (dingdongLayout == null) {
        break missingId;
      }

      id = R.id.dingdong_select_img;
      ImageView dingdongSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (dingdongSelectImg == null) {
        break missingId;
      }

      id = R.id.dingling_layout;
      View dinglingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dinglingLayout == null) {
        break missingId;
      }

      id = R.id.dingling_select_img;
      ImageView dinglingSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (dinglingSelectImg == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.mute_layout;
      View muteLayout = ViewBindings.findChildViewById(rootView, id);
      if (muteLayout == null) {
        break missingId;
      }

      id = R.id.mute_select_img;
      ImageView muteSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (muteSelectImg == null) {
        break missingId;
      }

      id = R.id.welcome_layout;
      View welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      id = R.id.welcome_select_img;
      ImageView welcomeSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSelectImg == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument is non-null.
      return new BellVolumeLayoutFragmentBinding((ConstraintLayout) rootView, bellText,
          diaboloSoundLayout, diaboloSoundSelectImg, dingdongLayout, dingdongSelectImg,
          dinglingLayout, dinglingSelectImg, line1, line2, line3, line4, muteLayout, muteSelectImg,
          welcomeLayout, welcomeSelectImg, welcomeText);
    }
    // Turns the numeric ID into its resource name so the message is readable; the local variable
    // shares its name with the block label, which Java allows because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
