/*
 * Gives typed access to every required child view of the fragment_play_back layout, so callers
 * need no lookups of their own. Both inflate overloads build the hierarchy and pass its root to
 * bind. bind finds all twenty-six children by ID in a fixed order. It then hands them to the
 * constructor, or throws naming the first ID it could not find. An instance holds only references
 * into that one view tree and keeps no other state.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.playBack.view.PlayBackCloudFeaturesView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are normally made by bind, which checks every view before building one, so each field
 * is non-null once construction succeeds.
 */
public final class FragmentPlayBackBinding implements ViewBinding {
  /**
   * The layout's top view itself, the same object that was given to bind, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addDeviceBtn;

  @NonNull
  public final ImageView cloudPlanCloseIv;

  @NonNull
  public final ImageView cloudPlanPackUpIv;

  @NonNull
  public final RecyclerView cloudPlanRv;

  @NonNull
  public final MagicIndicator deviceIndicator;

  @NonNull
  public final ImageView deviceMoreFade;

  @NonNull
  public final ImageView deviceMoreIv;

  @NonNull
  public final FrameLayout hmTimeLineViewRoot;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View liveMaskView;

  @NonNull
  public final TextView lookBackTitle;

  @NonNull
  public final ImageView noCloudBgIv;

  @NonNull
  public final TextView noCloudDescTv;

  @NonNull
  public final PlayBackCloudFeaturesView noCloudFeatureView;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references, so the whole
   * no-cloud state can be shown or hidden through this one field. Which views it covers is set in
   * the layout, not here.
   */
  @NonNull
  public final Group noCloudGroup;

  @NonNull
  public final ImageView noCloudLockIv;

  @NonNull
  public final TextView noCloudTitleTv;

  @NonNull
  public final ImageView noDevicesAdIv;

  @NonNull
  public final TextView noDevicesDescTv;

  /**
   * Like noCloudGroup, toggling this Group's visibility shows or hides every view the layout lists
   * under it.
   */
  @NonNull
  public final Group noDevicesGroup;

  @NonNull
  public final ImageView noDevicesIv;

  @NonNull
  public final TextView noDevicesTitleTv;

  @NonNull
  public final TextView openCloudBtn;

  @NonNull
  public final TextView renewalPackageBtn;

  /**
   * Groups the renewal-package views so their visibility changes together.
   */
  @NonNull
  public final Group renewalPackageGroup;

  /**
   * Typed as a plain View; a caller that needs a specific subclass must cast it.
   */
  @NonNull
  public final View renewalPackageLayout;

  @NonNull
  public final TextView renewalPackageTv;

  /**
   * Only stores the references it is given and checks nothing, so calling it directly bypasses the
   * non-null guarantee that bind provides.
   */
  public FragmentPlayBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addDeviceBtn,
      @NonNull ImageView cloudPlanCloseIv, @NonNull ImageView cloudPlanPackUpIv,
      @NonNull RecyclerView cloudPlanRv, @NonNull MagicIndicator deviceIndicator,
      @NonNull ImageView deviceMoreFade, @NonNull ImageView deviceMoreIv,
      @NonNull FrameLayout hmTimeLineViewRoot, @NonNull View liveMaskView,
      @NonNull TextView lookBackTitle, @NonNull ImageView noCloudBgIv,
      @NonNull TextView noCloudDescTv, @NonNull PlayBackCloudFeaturesView noCloudFeatureView,
      @NonNull Group noCloudGroup, @NonNull ImageView noCloudLockIv,
      @NonNull TextView noCloudTitleTv, @NonNull ImageView noDevicesAdIv,
      @NonNull TextView noDevicesDescTv, @NonNull Group noDevicesGroup,
      @NonNull ImageView noDevicesIv, @NonNull TextView noDevicesTitleTv,
      @NonNull TextView openCloudBtn, @NonNull TextView renewalPackageBtn,
      @NonNull Group renewalPackageGroup, @NonNull View renewalPackageLayout,
      @NonNull TextView renewalPackageTv) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.cloudPlanCloseIv = cloudPlanCloseIv;
    this.cloudPlanPackUpIv = cloudPlanPackUpIv;
    this.cloudPlanRv = cloudPlanRv;
    this.deviceIndicator = deviceIndicator;
    this.deviceMoreFade = deviceMoreFade;
    this.deviceMoreIv = deviceMoreIv;
    this.hmTimeLineViewRoot = hmTimeLineViewRoot;
    this.liveMaskView = liveMaskView;
    this.lookBackTitle = lookBackTitle;
    this.noCloudBgIv = noCloudBgIv;
    this.noCloudDescTv = noCloudDescTv;
    this.noCloudFeatureView = noCloudFeatureView;
    this.noCloudGroup = noCloudGroup;
    this.noCloudLockIv = noCloudLockIv;
    this.noCloudTitleTv = noCloudTitleTv;
    this.noDevicesAdIv = noDevicesAdIv;
    this.noDevicesDescTv = noDevicesDescTv;
    this.noDevicesGroup = noDevicesGroup;
    this.noDevicesIv = noDevicesIv;
    this.noDevicesTitleTv = noDevicesTitleTv;
    this.openCloudBtn = openCloudBtn;
    this.renewalPackageBtn = renewalPackageBtn;
    this.renewalPackageGroup = renewalPackageGroup;
    this.renewalPackageLayout = renewalPackageLayout;
    this.renewalPackageTv = renewalPackageTv;
  }

  /**
   * Returns the stored root on every call. The return type is narrowed from View to
   * ConstraintLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have no container to turn them into
   * LayoutParams. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build LayoutParams for the root. Attaching here would
    // make inflate return the parent rather than the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_play_back, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that contains a view for each of the twenty-six IDs below,
   * each of the declared type.
   */
  @NonNull
  public static FragmentPlayBackBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below. id then still holds the ID
    // that failed, because it is set before each lookup.
    missingId: {
      id = R.id.addDeviceBtn;
      // findChildViewById searches below rootView and returns null when the ID is absent. A view
      // that has the ID but a different class fails here with ClassCastException, not with the
      // missing-view error.
      TextView addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.cloudPlanCloseIv;
      ImageView cloudPlanCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanCloseIv == null) {
        break missingId;
      }

      id = R.id.cloudPlanPackUpIv;
      ImageView cloudPlanPackUpIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanPackUpIv == null) {
        break missingId;
      }

      id = R.id.cloudPlanRv;
      RecyclerView cloudPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanRv == null) {
        break missingId;
      }

      id = R.id.deviceIndicator;
      MagicIndicator deviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deviceIndicator == null) {
        break missingId;
      }

      id = R.id.deviceMoreFade;
      ImageView deviceMoreFade = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreFade == null) {
        break missingId;
      }

      id = R.id.deviceMoreIv;
      ImageView deviceMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreIv == null) {
        break missingId;
      }

      id = R.id.hmTimeLineViewRoot;
      FrameLayout hmTimeLineViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (hmTimeLineViewRoot == null) {
        break missingId;
      }

      id = R.id.liveMaskView;
      View liveMaskView = ViewBindings.findChildViewById(rootView, id);
      if (liveMaskView == null) {
        break missingId;
      }

      id = R.id.lookBackTitle;
      TextView lookBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (lookBackTitle == null) {
        break missingId;
      }

      id = R.id.noCloudBgIv;
      ImageView noCloudBgIv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudBgIv == null) {
        break missingId;
      }

      id = R.id.noCloudDescTv;
      TextView noCloudDescTv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudDescTv == null) {
        break missingId;
      }

      id = R.id.noCloudFeatureView;
      PlayBackCloudFeaturesView noCloudFeatureView = ViewBindings.findChildViewById(rootView, id);
      if (noCloudFeatureView == null) {
        break missingId;
      }

      id = R.id.noCloudGroup;
      Group noCloudGroup = ViewBindings.findChildViewById(rootView, id);
      if (noCloudGroup == null) {
        break missingId;
      }

      id = R.id.noCloudLockIv;
      ImageView noCloudLockIv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudLockIv == null) {
        break missingId;
      }

      id = R.id.noCloudTitleTv;
      TextView noCloudTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudTitleTv == null) {
        break missingId;
      }

      id = R.id.noDevicesAdIv;
      ImageView noDevicesAdIv = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesAdIv == null) {
        break missingId;
      }

      id = R.id.noDevicesDescTv;
      TextView noDevicesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesDescTv == null) {
        break missingId;
      }

      id = R.id.noDevicesGroup;
      Group noDevicesGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesGroup == null) {
        break missingId;
      }

      id = R.id.noDevicesIv;
      ImageView noDevicesIv = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesIv == null) {
        break missingId;
      }

      id = R.id.noDevicesTitleTv;
      TextView noDevicesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesTitleTv == null) {
        break missingId;
      }

      id = R.id.openCloudBtn;
      TextView openCloudBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCloudBtn == null) {
        break missingId;
      }

      id = R.id.renewalPackageBtn;
      TextView renewalPackageBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewalPackageBtn == null) {
        break missingId;
      }

      id = R.id.renewalPackageGroup;
      Group renewalPackageGroup = ViewBindings.findChildViewById(rootView, id);
      if (renewalPackageGroup == null) {
        break missingId;
      }

      id = R.id.renewalPackageLayout;
      View renewalPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewalPackageLayout == null) {
        break missingId;
      }

      id = R.id.renewalPackageTv;
      TextView renewalPackageTv = ViewBindings.findChildViewById(rootView, id);
      if (renewalPackageTv == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentPlayBackBinding((ConstraintLayout) rootView, addDeviceBtn,
          cloudPlanCloseIv, cloudPlanPackUpIv, cloudPlanRv, deviceIndicator, deviceMoreFade,
          deviceMoreIv, hmTimeLineViewRoot, liveMaskView, lookBackTitle, noCloudBgIv, noCloudDescTv,
          noCloudFeatureView, noCloudGroup, noCloudLockIv, noCloudTitleTv, noDevicesAdIv,
          noDevicesDescTv, noDevicesGroup, noDevicesIv, noDevicesTitleTv, openCloudBtn,
          renewalPackageBtn, renewalPackageGroup, renewalPackageLayout, renewalPackageTv);
    }
    // getResourceName gives the full name in package:id/entry form. For example, if the first
    // three lookups succeed and cloudPlanRv is absent, id is R.id.cloudPlanRv and the message ends
    // in id/cloudPlanRv.
    String missingId = rootView.getResources().getResourceName(id);
    // Later IDs are never checked, so only the first missing view is reported even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
