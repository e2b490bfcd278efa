/*
 * Declares the data-binding holder for care_viewerpro_link_amazon: six views plus one bindable
 * activity variable. The concrete subclass supplies setActivity and the binding logic. The static
 * inflate and bind methods create or attach the view tree through ViewDataBinding and return the
 * subclass typed as this class. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;
import com.torrelia.framwork.activity.alexa.AlexaGemagtigActivity;

public abstract class CareViewerproLinkAmazonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountBindPrompt;

  @NonNull
  public final AppCompatImageView careLogo;

  @NonNull
  public final AppCompatButton confirmAuthorization;

  @NonNull
  public final AppCompatTextView obtainSkillsAfter;

  @NonNull
  public final AppCompatTextView obtainSkillsAfterPermission;

  @NonNull
  public final AppCompatTextView refusalOfAuthorization;

  /**
   * Holds the layout's activity variable. getActivity returns it, and only the subclass's
   * setActivity assigns it.
   */
  @Bindable
  public AlexaGemagtigActivity mActivity;

  /**
   * Passes the component, root and count of observed local fields to ViewDataBinding, then stores
   * the six views that the subclass has already resolved.
   */
  public CareViewerproLinkAmazonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accountBindPrompt, AppCompatImageView careLogo,
      AppCompatButton confirmAuthorization, AppCompatTextView obtainSkillsAfter,
      AppCompatTextView obtainSkillsAfterPermission, AppCompatTextView refusalOfAuthorization) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBindPrompt = accountBindPrompt;
    this.careLogo = careLogo;
    this.confirmAuthorization = confirmAuthorization;
    this.obtainSkillsAfter = obtainSkillsAfter;
    this.obtainSkillsAfterPermission = obtainSkillsAfterPermission;
    this.refusalOfAuthorization = refusalOfAuthorization;
  }

  /**
   * The implementing subclass decides how a new activity is stored and whether it triggers a
   * rebind.
   */
  public abstract void setActivity(@Nullable AlexaGemagtigActivity activity);

  @Nullable
  public AlexaGemagtigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CareViewerproLinkAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the overload below is reached with whatever DataBindingUtil
    // is configured to supply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CareViewerproLinkAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, honouring root and
    // attachToRoot. The explicit type argument fixes the returned type.
    return ViewDataBinding.<CareViewerproLinkAmazonBinding>inflateInternal(inflater, R.layout.care_viewerpro_link_amazon, root, attachToRoot, component);
  }

  @NonNull
  public static CareViewerproLinkAmazonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CareViewerproLinkAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the returned binding's root has no parent.
    return ViewDataBinding.<CareViewerproLinkAmazonBinding>inflateInternal(inflater, R.layout.care_viewerpro_link_amazon, null, false, component);
  }

  public static CareViewerproLinkAmazonBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CareViewerproLinkAmazonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind is looked up by layout id, so view must have been inflated from
    // care_viewerpro_link_amazon for the cast to hold.
    return (CareViewerproLinkAmazonBinding)bind(component, view, R.layout.care_viewerpro_link_amazon);
  }
}
