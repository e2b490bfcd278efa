/*
 * Binds the views of the new_user layout, whose root is a ScrollView, to typed final fields.
 * inflate creates the tree without attaching it, attaches it to the parent when asked, and passes
 * the root to bind. bind resolves fifteen children in a fixed order. Two of them,
 * help_and_clearcatch_cam_layout and order_and_photo_layout, are wrapped in their own binding
 * classes as soon as they are found. The constructor is reached only when every lookup succeeds;
 * the first miss throws a NullPointerException naming that id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.userBannerAD.UserBannerView;
import com.torrelia.care.view.userMoreServices.MoreServiceView;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.MediumBoldTextView;
import com.torrelia.framwork.view.RoundImageView;

public final class NewUserBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * A nested binding built from the help_and_clearcatch_cam_layout child, so its inner views are
   * reached through this object rather than by id.
   */
  @NonNull
  public final HelpAndClearcatchCamLayoutBinding helpAndClearcatchCamLayout;

  @NonNull
  public final AppCompatImageView helpAndFeedbackIconIv;

  @NonNull
  public final RelativeLayout logoutBtn;

  /**
   * An inner ConstraintLayout found by id; the root itself is the ScrollView in rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MoreServiceView moreServiceView;

  @NonNull
  public final MediumBoldTextView nicknameTv;

  /**
   * Second nested binding, built from the order_and_photo_layout child.
   */
  @NonNull
  public final OrderAndPhotoLayoutBinding orderAndPhotoLayout;

  /**
   * Typed as a text view, while otherAdLayout2 is a RelativeLayout; each must match the class the
   * layout declares for its id.
   */
  @NonNull
  public final AppCompatTextView otherAdLayout;

  @NonNull
  public final RelativeLayout otherAdLayout2;

  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final AppCompatTextView signIntegralTv;

  @NonNull
  public final View topView;

  @NonNull
  public final UserBannerView userBannerView;

  @NonNull
  public final AppCompatImageView userSettingIv;

  /**
   * Takes the two nested bindings, not their root Views, so bind must build them before calling
   * this.
   */
  public NewUserBinding(@NonNull ScrollView rootView,
      @NonNull HelpAndClearcatchCamLayoutBinding helpAndClearcatchCamLayout,
      @NonNull AppCompatImageView helpAndFeedbackIconIv, @NonNull RelativeLayout logoutBtn,
      @NonNull ConstraintLayout mainLayout, @NonNull MoreServiceView moreServiceView,
      @NonNull MediumBoldTextView nicknameTv, @NonNull OrderAndPhotoLayoutBinding orderAndPhotoLayout,
      @NonNull AppCompatTextView otherAdLayout, @NonNull RelativeLayout otherAdLayout2,
      @NonNull RoundImageView profilePhotoIv, @NonNull AppCompatTextView signIntegralTv,
      @NonNull View topView, @NonNull UserBannerView userBannerView,
      @NonNull AppCompatImageView userSettingIv) {
    this.rootView = rootView;
    this.helpAndClearcatchCamLayout = helpAndClearcatchCamLayout;
    this.helpAndFeedbackIconIv = helpAndFeedbackIconIv;
    this.logoutBtn = logoutBtn;
    this.mainLayout = mainLayout;
    this.moreServiceView = moreServiceView;
    this.nicknameTv = nicknameTv;
    this.orderAndPhotoLayout = orderAndPhotoLayout;
    this.otherAdLayout = otherAdLayout;
    this.otherAdLayout2 = otherAdLayout2;
    this.profilePhotoIv = profilePhotoIv;
    this.signIntegralTv = signIntegralTv;
    this.topView = topView;
    this.userBannerView = userBannerView;
    this.userSettingIv = userSettingIv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout's own root and not the
    // parent; bind relies on that for its ScrollView cast.
    View root = inflater.inflate(R.layout.new_user, parent, false);
    // Attaching needs a non-null parent; the one-argument overload passes null with false, so it
    // skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup that succeeds falls through to the return inside this block, so the throw after
    // it runs only on a break.
    missingId: {
      id = R.id.help_and_clearcatch_cam_layout;
      View helpAndClearcatchCamLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpAndClearcatchCamLayout == null) {
        break missingId;
      }
      // Built immediately after its root is found, before any later lookup, so a problem inside
      // this nested layout shows up before the later ids are checked.
      HelpAndClearcatchCamLayoutBinding binding_helpAndClearcatchCamLayout = HelpAndClearcatchCamLayoutBinding.bind(helpAndClearcatchCamLayout);

      id = R.id.help_and_feedback_icon_iv;
      AppCompatImageView helpAndFeedbackIconIv = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackIconIv == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      RelativeLayout logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.more_service_view;
      // findChildViewById is generic, so the view found for this id is cast to the custom view
      // type on assignment; a different class in the layout fails with a ClassCastException rather
      // than the missing-view message.
      MoreServiceView moreServiceView = ViewBindings.findChildViewById(rootView, id);
      if (moreServiceView == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      MediumBoldTextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.order_and_photo_layout;
      View orderAndPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAndPhotoLayout == null) {
        break missingId;
      }
      // Like the first nested binding, this is built only once its root View is known to be
      // non-null.
      OrderAndPhotoLayoutBinding binding_orderAndPhotoLayout = OrderAndPhotoLayoutBinding.bind(orderAndPhotoLayout);

      id = R.id.other_ad_layout;
      AppCompatTextView otherAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherAdLayout == null) {
        break missingId;
      }

      id = R.id.other_ad_layout2;
      RelativeLayout otherAdLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (otherAdLayout2 == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.sign_integral_tv;
      AppCompatTextView signIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (signIntegralTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_banner_view;
      UserBannerView userBannerView = ViewBindings.findChildViewById(rootView, id);
      if (userBannerView == null) {
        break missingId;
      }

      id = R.id.user_setting_iv;
      AppCompatImageView userSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (userSettingIv == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; the id checks above do not guard
      // it.
      return new NewUserBinding((ScrollView) rootView, binding_helpAndClearcatchCamLayout,
          helpAndFeedbackIconIv, logoutBtn, mainLayout, moreServiceView, nicknameTv,
          binding_orderAndPhotoLayout, otherAdLayout, otherAdLayout2, profilePhotoIv, signIntegralTv,
          topView, userBannerView, userSettingIv);
    }
    // id names the failed lookup; if nickname_tv and top_view are both absent, the break fires at
    // nickname_tv, so only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
