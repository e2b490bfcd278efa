/*
 * Holds typed references to the views of the register main layout, so callers avoid repeated
 * findViewById calls. Both inflate methods end in bind, and bind can also be given a root that was
 * inflated elsewhere. bind resolves every required child by id and builds the nested title bar
 * binding. It constructs the object only after every lookup succeeds, so a returned instance never
 * has a null field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.care.viewer.R;

public final class RegisterMainLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emailRegisterTv;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView phoneRegisterTv;

  @NonNull
  public final View tabIndicator;

  /**
   * Nested binding for the included title bar, built from the container whose id is title_layout
   * rather than stored as a plain view.
   */
  @NonNull
  public final CustomTitleBarMainBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  public RegisterMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailRegisterTv, @NonNull FrameLayout mainLayout,
      @NonNull TextView phoneRegisterTv, @NonNull View tabIndicator,
      @NonNull CustomTitleBarMainBinding titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emailRegisterTv = emailRegisterTv;
    this.mainLayout = mainLayout;
    this.phoneRegisterTv = phoneRegisterTv;
    this.tabIndicator = tabIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root element's
    // layout_ attributes are ignored; use the three-argument form when the root goes into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and
    // attachToRoot stays false; attaching is done by the addView call below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.register_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterMainLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The block can only be left by return or by break, so reaching the lines after it means some
    // lookup failed, and id then holds the first missing view in lookup order; e.g. if
    // email_register_tv is found but main_layout is not, the error names main_layout.
    missingId: {
      id = R.id.email_register_tv;
      TextView emailRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (emailRegisterTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.phone_register_tv;
      TextView phoneRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegisterTv == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the container is looked up here; it is then handed to CustomTitleBarMainBinding.bind,
      // which builds the nested binding from it.
      CustomTitleBarMainBinding titleBar = CustomTitleBarMainBinding.bind(titleLayout);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // with a ClassCastException, and that happens only after all lookups have passed.
      return new RegisterMainLayoutBinding((LinearLayout) rootView, emailRegisterTv, mainLayout,
          phoneRegisterTv, tabIndicator, titleBar, viewPager);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
