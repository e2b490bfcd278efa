/*
 * Binds the item_ipc_device layout to typed, non-null references for its twenty-nine child views
 * under a ConstraintLayout root. The inflate overloads create the view tree and hand it to bind;
 * bind can also be called directly on a tree that was inflated elsewhere. bind resolves every
 * child and passes them positionally to the constructor, or throws naming the first ID it could
 * not find. The fields are final and the instance keeps no other state, so one binding always
 * describes one view tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.BatteryView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * layout it holds.
 */
public final class ItemIpcDeviceBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view whose ID is batteryCharingIv, so the field name and the layout ID are
   * spelled differently; search the layout by the ID, not by this field name.
   */
  @NonNull
  public final ImageView batteryChargingIv;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final TextView cloudTagTv;

  @NonNull
  public final TextView cloudTv;

  @NonNull
  public final ImageView controlIv;

  @NonNull
  public final TextView controlTv;

  @NonNull
  public final ImageView dataTrafficIv;

  @NonNull
  public final TextView dataTrafficTv;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * Filled from ID feedControlGp. Because this is a ConstraintLayout Group, a visibility change on
   * it also applies to every view the Group references.
   */
  @NonNull
  public final Group feedControlGroup;

  @NonNull
  public final ImageView feedControlIv;

  @NonNull
  public final TextView feedControlTv;

  @NonNull
  public final ImageView liveIv;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast; the same holds
   * for msgRedPoint.
   */
  @NonNull
  public final View liveMaskView;

  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final View msgRedPoint;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView offlineBtn;

  @NonNull
  public final TextView offlineTimeTv;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView ruleIv;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView sleepIv;

  /**
   * Takes every view by position and stores it as given. Many neighbouring parameters share a type
   * (TextView or ImageView), so passing two of them in swapped order still compiles but binds each
   * field to the wrong view. bind supplies them in exactly this order.
   */
  public ItemIpcDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryChargingIv, @NonNull BatteryView batteryView,
      @NonNull ImageView cloudIv, @NonNull TextView cloudTagTv, @NonNull TextView cloudTv,
      @NonNull ImageView controlIv, @NonNull TextView controlTv,
      @NonNull ImageView dataTrafficIv, @NonNull TextView dataTrafficTv,
      @NonNull TextView deviceNameTv, @NonNull Group feedControlGroup,
      @NonNull ImageView feedControlIv, @NonNull TextView feedControlTv, @NonNull ImageView liveIv,
      @NonNull View liveMaskView, @NonNull ImageView msgIv, @NonNull View msgRedPoint,
      @NonNull TextView msgTv, @NonNull TextView offlineBtn, @NonNull TextView offlineTimeTv,
      @NonNull TextView offlineTv, @NonNull ImageView playBtn, @NonNull ImageView ruleIv,
      @NonNull TextView ruleTv, @NonNull ImageView settingIv, @NonNull TextView settingTv,
      @NonNull TextView shareBtn, @NonNull TextView shareTv, @NonNull ImageView sleepIv) {
    // The constructor performs no null checks, so the @NonNull fields depend on bind having
    // rejected every missing lookup first.
    this.rootView = rootView;
    this.batteryChargingIv = batteryChargingIv;
    this.batteryView = batteryView;
    this.cloudIv = cloudIv;
    this.cloudTagTv = cloudTagTv;
    this.cloudTv = cloudTv;
    this.controlIv = controlIv;
    this.controlTv = controlTv;
    this.dataTrafficIv = dataTrafficIv;
    this.dataTrafficTv = dataTrafficTv;
    this.deviceNameTv = deviceNameTv;
    this.feedControlGroup = feedControlGroup;
    this.feedControlIv = feedControlIv;
    this.feedControlTv = feedControlTv;
    this.liveIv = liveIv;
    this.liveMaskView = liveMaskView;
    this.msgIv = msgIv;
    this.msgRedPoint = msgRedPoint;
    this.msgTv = msgTv;
    this.offlineBtn = offlineBtn;
    this.offlineTimeTv = offlineTimeTv;
    this.offlineTv = offlineTv;
    this.playBtn = playBtn;
    this.ruleIv = ruleIv;
    this.ruleTv = ruleTv;
    this.settingIv = settingIv;
    this.settingTv = settingTv;
    this.shareBtn = shareBtn;
    this.shareTv = shareTv;
    this.sleepIv = sleepIv;
  }

  /**
   * Returns the root already typed as ConstraintLayout, so callers can use its layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container against which to resolve the root's layout_*
   * attributes. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ItemIpcDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpcDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing the
    // parent still lets the inflater build layout params, and the addView below attaches the root
    // explicitly. Attaching inside inflate would make it return the parent instead of the item
    // root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.item_ipc_device, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because of the cast at the return. Each child is found
   * with ViewBindings.findChildViewById, which searches the views below rootView.
   */
  @NonNull
  public static ItemIpcDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block gives every failed lookup a single exit. A break skips the return and
    // lands on the throw below, with id still holding the ID that was just tried.
    missingId: {
      // Lookup order decides which ID gets reported when several views are missing: only the first
      // absent one in this sequence is named.
      id = R.id.batteryCharingIv;
      ImageView batteryCharingIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryCharingIv == null) {
        break missingId;
      }

      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.cloudIv;
      ImageView cloudIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudIv == null) {
        break missingId;
      }

      id = R.id.cloudTagTv;
      TextView cloudTagTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTagTv == null) {
        break missingId;
      }

      id = R.id.cloudTv;
      TextView cloudTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTv == null) {
        break missingId;
      }

      id = R.id.controlIv;
      ImageView controlIv = ViewBindings.findChildViewById(rootView, id);
      if (controlIv == null) {
        break missingId;
      }

      id = R.id.controlTv;
      TextView controlTv = ViewBindings.findChildViewById(rootView, id);
      if (controlTv == null) {
        break missingId;
      }

      id = R.id.dataTrafficIv;
      ImageView dataTrafficIv = ViewBindings.findChildViewById(rootView, id);
      if (dataTrafficIv == null) {
        break missingId;
      }

      id = R.id.dataTrafficTv;
      TextView dataTrafficTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTrafficTv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // The ID here is feedControlGp, while the field and local are named feedControlGroup.
      id = R.id.feedControlGp;
      Group feedControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedControlGroup == null) {
        break missingId;
      }

      id = R.id.feedControlIv;
      ImageView feedControlIv = ViewBindings.findChildViewById(rootView, id);
      if (feedControlIv == null) {
        break missingId;
      }

      id = R.id.feedControlTv;
      TextView feedControlTv = ViewBindings.findChildViewById(rootView, id);
      if (feedControlTv == null) {
        break missingId;
      }

      id = R.id.liveIv;
      ImageView liveIv = ViewBindings.findChildViewById(rootView, id);
      if (liveIv == null) {
        break missingId;
      }

      id = R.id.liveMaskView;
      View liveMaskView = ViewBindings.findChildViewById(rootView, id);
      if (liveMaskView == null) {
        break missingId;
      }

      id = R.id.msgIv;
      ImageView msgIv = ViewBindings.findChildViewById(rootView, id);
      if (msgIv == null) {
        break missingId;
      }

      id = R.id.msgRedPoint;
      View msgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (msgRedPoint == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.offlineBtn;
      TextView offlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineBtn == null) {
        break missingId;
      }

      id = R.id.offlineTimeTv;
      TextView offlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTimeTv == null) {
        break missingId;
      }

      id = R.id.offlineTv;
      TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.ruleIv;
      ImageView ruleIv = ViewBindings.findChildViewById(rootView, id);
      if (ruleIv == null) {
        break missingId;
      }

      id = R.id.ruleTv;
      TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.settingTv;
      TextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-nine children were found.
      id = R.id.sleepIv;
      ImageView sleepIv = ViewBindings.findChildViewById(rootView, id);
      if (sleepIv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has passed, so a root
      // of another type fails with ClassCastException rather than the missing-view message. The
      // arguments must match the constructor parameters one for one.
      return new ItemIpcDeviceBinding((ConstraintLayout) rootView, batteryCharingIv, batteryView,
          cloudIv, cloudTagTv, cloudTv, controlIv, controlTv, dataTrafficIv, dataTrafficTv,
          deviceNameTv, feedControlGroup, feedControlIv, feedControlTv, liveIv, liveMaskView, msgIv,
          msgRedPoint, msgTv, offlineBtn, offlineTimeTv, offlineTv, playBtn, ruleIv, ruleTv,
          settingIv, settingTv, shareBtn, shareTv, sleepIv);
    }
    // Reached only through a break. For example, if offlineTimeTv and shareTv are both absent, the
    // lookups stop at offlineTimeTv, so its resource name is reported and shareTv is never
    // searched. This local reuses the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field: a binding is never constructed with
    // an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
