/*
 * Gives typed access to the views of the fragment_device_list_v2 layout by looking each one up
 * once and keeping it in a final field. Callers can let inflate build the layout, or call bind on
 * a view tree they already have; both paths end in bind. bind finds all nineteen child views by id
 * in a fixed order and stops at the first one that is absent. Once built, the object never
 * changes: getRoot and every field always return the same view objects.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.banner.DeviceListPopupBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDeviceListV2Binding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; getRoot returns exactly this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIconIv;

  /**
   * Filled from the view with id bgGLine, so the field name and the layout id differ; search the
   * layout for bgGLine, not bgGuideline.
   */
  @NonNull
  public final Guideline bgGuideline;

  @NonNull
  public final TextView careLogo;

  @NonNull
  public final RecyclerView deviceListRv;

  @NonNull
  public final TextView multiScreenBtn;

  @NonNull
  public final ImageView noneAddDeviceBtn;

  @NonNull
  public final TextView noneContentTv;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, not only its own.
   */
  @NonNull
  public final Group noneDeviceGroup;

  @NonNull
  public final RoundedImageView noneDeviceIv;

  @NonNull
  public final View noneDeviceView;

  /**
   * Also a Group, so showing or hiding it applies to all the views it references at once.
   */
  @NonNull
  public final Group noticeBoardGroup;

  @NonNull
  public final View noticeBoardView;

  @NonNull
  public final TextView noticeBtn;

  @NonNull
  public final ImageView noticeIconIv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final DeviceListPopupBanner popupAdBanner;

  @NonNull
  public final ImageView popupAdCloseIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View titleView;

  /**
   * Stores each view as given and checks nothing; only bind confirms that every view exists before
   * calling this constructor.
   */
  public FragmentDeviceListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIconIv, @NonNull Guideline bgGuideline, @NonNull TextView careLogo,
      @NonNull RecyclerView deviceListRv, @NonNull TextView multiScreenBtn,
      @NonNull ImageView noneAddDeviceBtn, @NonNull TextView noneContentTv,
      @NonNull Group noneDeviceGroup, @NonNull RoundedImageView noneDeviceIv,
      @NonNull View noneDeviceView, @NonNull Group noticeBoardGroup, @NonNull View noticeBoardView,
      @NonNull TextView noticeBtn, @NonNull ImageView noticeIconIv, @NonNull TextView noticeTv,
      @NonNull DeviceListPopupBanner popupAdBanner, @NonNull ImageView popupAdCloseIv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View titleView) {
    this.rootView = rootView;
    this.addIconIv = addIconIv;
    this.bgGuideline = bgGuideline;
    this.careLogo = careLogo;
    this.deviceListRv = deviceListRv;
    this.multiScreenBtn = multiScreenBtn;
    this.noneAddDeviceBtn = noneAddDeviceBtn;
    this.noneContentTv = noneContentTv;
    this.noneDeviceGroup = noneDeviceGroup;
    this.noneDeviceIv = noneDeviceIv;
    this.noneDeviceView = noneDeviceView;
    this.noticeBoardGroup = noticeBoardGroup;
    this.noticeBoardView = noticeBoardView;
    this.noticeBtn = noticeBtn;
    this.noticeIconIv = noticeIconIv;
    this.noticeTv = noticeTv;
    this.popupAdBanner = popupAdBanner;
    this.popupAdCloseIv = popupAdCloseIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentDeviceListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the explicit addView below, which runs only when attachToParent is true and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_device_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in field order and either returns a complete
   * binding or throws; there is no partial result. For example, if careLogo is absent, id holds
   * R.id.careLogo when the block is left, the later lookups never run, and the thrown message
   * ends in that id's resource name.
   */
  @NonNull
  public static FragmentDeviceListV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block stands in for nineteen separate throws. Each failed lookup breaks out with
    // id already set, so the single throw after the block can name the missing view.
    missingId: {
      id = R.id.addIconIv;
      ImageView addIconIv = ViewBindings.findChildViewById(rootView, id);
      if (addIconIv == null) {
        break missingId;
      }

      // The id is bgGLine while the field is bgGuideline; keep the two in step if either is
      // renamed.
      id = R.id.bgGLine;
      Guideline bgGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bgGuideline == null) {
        break missingId;
      }

      id = R.id.careLogo;
      TextView careLogo = ViewBindings.findChildViewById(rootView, id);
      if (careLogo == null) {
        break missingId;
      }

      id = R.id.device_list_rv;
      RecyclerView deviceListRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRv == null) {
        break missingId;
      }

      id = R.id.multiScreenBtn;
      TextView multiScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiScreenBtn == null) {
        break missingId;
      }

      id = R.id.noneAddDeviceBtn;
      ImageView noneAddDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (noneAddDeviceBtn == null) {
        break missingId;
      }

      id = R.id.noneContentTv;
      TextView noneContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noneContentTv == null) {
        break missingId;
      }

      id = R.id.noneDeviceGroup;
      Group noneDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceGroup == null) {
        break missingId;
      }

      id = R.id.noneDeviceIv;
      RoundedImageView noneDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceIv == null) {
        break missingId;
      }

      id = R.id.noneDeviceView;
      View noneDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceView == null) {
        break missingId;
      }

      id = R.id.noticeBoardGroup;
      Group noticeBoardGroup = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoardGroup == null) {
        break missingId;
      }

      id = R.id.noticeBoardView;
      View noticeBoardView = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoardView == null) {
        break missingId;
      }

      id = R.id.noticeBtn;
      TextView noticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeBtn == null) {
        break missingId;
      }

      id = R.id.noticeIconIv;
      ImageView noticeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIconIv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.popupAdBanner;
      DeviceListPopupBanner popupAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (popupAdBanner == null) {
        break missingId;
      }

      id = R.id.popupAdCloseIv;
      ImageView popupAdCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popupAdCloseIv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new FragmentDeviceListV2Binding((ConstraintLayout) rootView, addIconIv, bgGuideline,
          careLogo, deviceListRv, multiScreenBtn, noneAddDeviceBtn, noneContentTv, noneDeviceGroup,
          noneDeviceIv, noneDeviceView, noticeBoardGroup, noticeBoardView, noticeBtn, noticeIconIv,
          noticeTv, popupAdBanner, popupAdCloseIv, smartRefreshLayout, titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only on failure, because full success returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
