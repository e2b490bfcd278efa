/*
 * Gives typed, final references to the twenty-five required child views of the gun ball check
 * layout, plus its ConstraintLayout root. inflate builds the tree from the layout resource and
 * always ends in bind, so both entry points apply the same checks. bind searches the tree once per
 * id, in the same order as the constructor parameters. It gives up at the first absent id and
 * throws an error naming it. No field is ever null, and none is reassigned after construction.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.ui.HmMagnifyingGlassView;
import com.evlevio.smarthome.viewer.ui.HmOriginImageView;
import com.torrelia.care.viewer.R;

public final class ActivityGunBallCheckLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ballPicCl;

  @NonNull
  public final HmMagnifyingGlassView ballPicHmiv;

  @NonNull
  public final AppCompatImageView ballPicIv;

  @NonNull
  public final TextView ballPicTitleTxt;

  @NonNull
  public final TextView checkGunBallTitle;

  /**
   * Typed as TextView, so the lookup succeeds for a TextView or any subclass, but only TextView
   * methods are reachable through this field.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView downloadPrompt;

  @NonNull
  public final ConstraintLayout gunBallLocationInitCl;

  @NonNull
  public final ConstraintLayout gunBallLocationSetCl;

  /**
   * Declared as plain View: the lookup accepts whatever widget carries this id, and callers get
   * only View methods.
   */
  @NonNull
  public final View gunBallSplitV;

  @NonNull
  public final View gunCameraSplitV;

  @NonNull
  public final ConstraintLayout gunDetailPicCl;

  /**
   * Shares its type with ballPicHmiv even though the two names end differently; the field names do
   * not reflect the view types.
   */
  @NonNull
  public final HmMagnifyingGlassView gunDetailPicIv;

  @NonNull
  public final TextView gunDetailPicTitleTxt;

  @NonNull
  public final TextView gunFirstTxt;

  @NonNull
  public final AppCompatImageView gunOneIv;

  @NonNull
  public final ConstraintLayout gunPicCl;

  /**
   * HmOriginImageView, unlike the HmMagnifyingGlassView fields above; the field type must match
   * the class in the layout, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HmOriginImageView gunPicIv;

  @NonNull
  public final TextView gunPicTitleTxt;

  @NonNull
  public final AppCompatImageView gunTwoIv;

  @NonNull
  public final TextView gunTwoNameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ConstraintLayout switchGunCameraCl;

  @NonNull
  public final TextView title;

  /**
   * Parameter order follows the field names alphabetically, and bind passes its locals in that
   * same order, so adding a view means changing the field, this signature and the call in bind
   * together.
   */
  public ActivityGunBallCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ballPicCl, @NonNull HmMagnifyingGlassView ballPicHmiv,
      @NonNull AppCompatImageView ballPicIv, @NonNull TextView ballPicTitleTxt,
      @NonNull TextView checkGunBallTitle, @NonNull TextView confirmBtn,
      @NonNull TextView downloadPrompt, @NonNull ConstraintLayout gunBallLocationInitCl,
      @NonNull ConstraintLayout gunBallLocationSetCl, @NonNull View gunBallSplitV,
      @NonNull View gunCameraSplitV, @NonNull ConstraintLayout gunDetailPicCl,
      @NonNull HmMagnifyingGlassView gunDetailPicIv, @NonNull TextView gunDetailPicTitleTxt,
      @NonNull TextView gunFirstTxt, @NonNull AppCompatImageView gunOneIv,
      @NonNull ConstraintLayout gunPicCl, @NonNull HmOriginImageView gunPicIv,
      @NonNull TextView gunPicTitleTxt, @NonNull AppCompatImageView gunTwoIv,
      @NonNull TextView gunTwoNameTv, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv,
      @NonNull ConstraintLayout switchGunCameraCl, @NonNull TextView title) {
    this.rootView = rootView;
    this.ballPicCl = ballPicCl;
    this.ballPicHmiv = ballPicHmiv;
    this.ballPicIv = ballPicIv;
    this.ballPicTitleTxt = ballPicTitleTxt;
    this.checkGunBallTitle = checkGunBallTitle;
    this.confirmBtn = confirmBtn;
    this.downloadPrompt = downloadPrompt;
    this.gunBallLocationInitCl = gunBallLocationInitCl;
    this.gunBallLocationSetCl = gunBallLocationSetCl;
    this.gunBallSplitV = gunBallSplitV;
    this.gunCameraSplitV = gunCameraSplitV;
    this.gunDetailPicCl = gunDetailPicCl;
    this.gunDetailPicIv = gunDetailPicIv;
    this.gunDetailPicTitleTxt = gunDetailPicTitleTxt;
    this.gunFirstTxt = gunFirstTxt;
    this.gunOneIv = gunOneIv;
    this.gunPicCl = gunPicCl;
    this.gunPicIv = gunPicIv;
    this.gunPicTitleTxt = gunPicTitleTxt;
    this.gunTwoIv = gunTwoIv;
    this.gunTwoNameTv = gunTwoNameTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.switchGunCameraCl = switchGunCameraCl;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGunBallCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGunBallCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to generate layout parameters. The attach itself happens
    // in the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gun_ball_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGunBallCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure path. Every lookup below writes id first, so a break leaves id
    // naming the view that was missing.
    missingId: {
      // Lookups run in constructor order, so when several views are absent the error reports only
      // the first of them in this sequence, here ball_pic_cl.
      id = R.id.ball_pic_cl;
      ConstraintLayout ballPicCl = ViewBindings.findChildViewById(rootView, id);
      if (ballPicCl == null) {
        break missingId;
      }

      id = R.id.ball_pic_hmiv;
      HmMagnifyingGlassView ballPicHmiv = ViewBindings.findChildViewById(rootView, id);
      if (ballPicHmiv == null) {
        break missingId;
      }

      id = R.id.ball_pic_iv;
      AppCompatImageView ballPicIv = ViewBindings.findChildViewById(rootView, id);
      if (ballPicIv == null) {
        break missingId;
      }

      id = R.id.ball_pic_title_txt;
      TextView ballPicTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (ballPicTitleTxt == null) {
        break missingId;
      }

      id = R.id.check_gun_ball_title;
      TextView checkGunBallTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkGunBallTitle == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.download_prompt;
      TextView downloadPrompt = ViewBindings.findChildViewById(rootView, id);
      if (downloadPrompt == null) {
        break missingId;
      }

      id = R.id.gun_ball_location_init_cl;
      ConstraintLayout gunBallLocationInitCl = ViewBindings.findChildViewById(rootView, id);
      if (gunBallLocationInitCl == null) {
        break missingId;
      }

      id = R.id.gun_ball_location_set_cl;
      ConstraintLayout gunBallLocationSetCl = ViewBindings.findChildViewById(rootView, id);
      if (gunBallLocationSetCl == null) {
        break missingId;
      }

      id = R.id.gun_ball_split_v;
      // ViewBindings.findChildViewById searches the descendants of rootView, so the view may sit
      // at any depth inside the nested ConstraintLayouts.
      View gunBallSplitV = ViewBindings.findChildViewById(rootView, id);
      if (gunBallSplitV == null) {
        break missingId;
      }

      id = R.id.gun_camera_split_v;
      View gunCameraSplitV = ViewBindings.findChildViewById(rootView, id);
      if (gunCameraSplitV == null) {
        break missingId;
      }

      id = R.id.gun_detail_pic_cl;
      ConstraintLayout gunDetailPicCl = ViewBindings.findChildViewById(rootView, id);
      if (gunDetailPicCl == null) {
        break missingId;
      }

      id = R.id.gun_detail_pic_iv;
      // The generic result is inferred from the local variable's type. A view of the wrong class
      // under this id therefore fails with ClassCastException, not with the missing-view
      // exception.
      HmMagnifyingGlassView gunDetailPicIv = ViewBindings.findChildViewById(rootView, id);
      if (gunDetailPicIv == null) {
        break missingId;
      }

      id = R.id.gun_detail_pic_title_txt;
      TextView gunDetailPicTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (gunDetailPicTitleTxt == null) {
        break missingId;
      }

      id = R.id.gun_first_txt;
      TextView gunFirstTxt = ViewBindings.findChildViewById(rootView, id);
      if (gunFirstTxt == null) {
        break missingId;
      }

      id = R.id.gun_one_iv;
      AppCompatImageView gunOneIv = ViewBindings.findChildViewById(rootView, id);
      if (gunOneIv == null) {
        break missingId;
      }

      id = R.id.gun_pic_cl;
      ConstraintLayout gunPicCl = ViewBindings.findChildViewById(rootView, id);
      if (gunPicCl == null) {
        break missingId;
      }

      id = R.id.gun_pic_iv;
      HmOriginImageView gunPicIv = ViewBindings.findChildViewById(rootView, id);
      if (gunPicIv == null) {
        break missingId;
      }

      id = R.id.gun_pic_title_txt;
      TextView gunPicTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (gunPicTitleTxt == null) {
        break missingId;
      }

      id = R.id.gun_two_iv;
      AppCompatImageView gunTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (gunTwoIv == null) {
        break missingId;
      }

      id = R.id.gun_two_name_tv;
      TextView gunTwoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gunTwoNameTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.switch_gun_camera_cl;
      ConstraintLayout switchGunCameraCl = ViewBindings.findChildViewById(rootView, id);
      if (switchGunCameraCl == null) {
        break missingId;
      }

      // Last of the required lookups; only when it succeeds is the binding built.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a non-ConstraintLayout root throws
      // ClassCastException at this point. Unlike some sibling bindings, no second field aliases
      // the root here.
      return new ActivityGunBallCheckLayoutBinding((ConstraintLayout) rootView, ballPicCl,
          ballPicHmiv, ballPicIv, ballPicTitleTxt, checkGunBallTitle, confirmBtn, downloadPrompt,
          gunBallLocationInitCl, gunBallLocationSetCl, gunBallSplitV, gunCameraSplitV, gunDetailPicCl,
          gunDetailPicIv, gunDetailPicTitleTxt, gunFirstTxt, gunOneIv, gunPicCl, gunPicIv,
          gunPicTitleTxt, gunTwoIv, gunTwoNameTv, progressBar, progressTv,
          switchGunCameraCl, title);
    }
    // Turns the numeric id left by the break into its resource name, which appears in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
