/*
 * Binds the views of the new_qr_add_show_code layout to typed final fields. inflate builds the
 * tree without attaching it, adds it to the parent when asked, and passes the root to bind. bind
 * resolves nine children in a fixed order and wraps title_layout in a BasicTitleLayoutBinding. It
 * builds the object only if all are found, otherwise it throws a NullPointerException naming the
 * first missing id. Nothing here changes after construction.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.BasicTitleLayoutBinding;

public final class NewQrAddShowCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView promptToneTv;

  @NonNull
  public final ImageView qrArtboardIv;

  @NonNull
  public final LinearLayout qrCodeFailedLayout;

  @NonNull
  public final TextView qrCodeFailedTv;

  @NonNull
  public final View qrcodeBg;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final TextView qrcodePrompt;

  /**
   * A nested binding for the title bar rather than a View, so its children are reached as
   * titleLayout's fields.
   */
  @NonNull
  public final BasicTitleLayoutBinding titleLayout;

  /**
   * Assigns fields straight from the arguments; bind supplies only views it has already
   * null-checked.
   */
  public NewQrAddShowCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextBtn,
      @NonNull TextView promptToneTv, @NonNull ImageView qrArtboardIv,
      @NonNull LinearLayout qrCodeFailedLayout, @NonNull TextView qrCodeFailedTv,
      @NonNull View qrcodeBg, @NonNull ImageView qrcodeIv, @NonNull TextView qrcodePrompt,
      @NonNull BasicTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.promptToneTv = promptToneTv;
    this.qrArtboardIv = qrArtboardIv;
    this.qrCodeFailedLayout = qrCodeFailedLayout;
    this.qrCodeFailedTv = qrCodeFailedTv;
    this.qrcodeBg = qrcodeBg;
    this.qrcodeIv = qrcodeIv;
    this.qrcodePrompt = qrcodePrompt;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewQrAddShowCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewQrAddShowCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, when given, only provides layout parameters;
    // attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_qr_add_show_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewQrAddShowCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order below decides which id a failure reports, since the first null breaks out
    // before any later id is tried.
    missingId: {
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prompt_tone_tv;
      TextView promptToneTv = ViewBindings.findChildViewById(rootView, id);
      if (promptToneTv == null) {
        break missingId;
      }

      id = R.id.qr_artboard_iv;
      ImageView qrArtboardIv = ViewBindings.findChildViewById(rootView, id);
      if (qrArtboardIv == null) {
        break missingId;
      }

      id = R.id.qr_code_failed_layout;
      LinearLayout qrCodeFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFailedLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_failed_tv;
      TextView qrCodeFailedTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFailedTv == null) {
        break missingId;
      }

      id = R.id.qrcode_bg;
      View qrcodeBg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeBg == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.qrcode_prompt;
      TextView qrcodePrompt = ViewBindings.findChildViewById(rootView, id);
      if (qrcodePrompt == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after title_layout was found, because bind is called on a non-null View here.
      BasicTitleLayoutBinding binding_titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

      // The root must be a ConstraintLayout for this cast; only the id lookups are guarded by the
      // missing-view path.
      return new NewQrAddShowCodeBinding((ConstraintLayout) rootView, nextBtn, promptToneTv,
          qrArtboardIv, qrCodeFailedLayout, qrCodeFailedTv, qrcodeBg, qrcodeIv, qrcodePrompt,
          binding_titleLayout);
    }
    // For example, if qrcode_iv and qrcode_prompt are both missing, id was last set to qrcode_iv
    // before the break, so only that resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
