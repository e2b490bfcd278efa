/*
 * Abstract data binding of the help_and_feedback_fragment layout: the FAQ row (itemOne, holding
 * questions_feedback) and the send-log row (itemTwo, holding send_log_layout), with the fragment
 * as bindable variable. The subclass routes both row clicks to the fragment's onClick.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment;

/**
 * The subclass finds the four views and implements setFragment. Every static factory below targets
 * help_and_feedback_fragment and casts the result to this type.
 */
public abstract class HelpAndFeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View itemOne;

  @NonNull
  public final View itemTwo;

  /**
   * This view and sendLogLayout are the ones that get click listeners in the subclass; itemOne and
   * itemTwo are only held.
   */
  @NonNull
  public final View questionsFeedback;

  @NonNull
  public final View sendLogLayout;

  @Bindable
  protected HelpAndFeedbackFragment mFragment;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected HelpAndFeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemOne, View itemTwo, View questionsFeedback, View sendLogLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.questionsFeedback = questionsFeedback;
    this.sendLogLayout = sendLogLayout;
  }

  /**
   * Implementations store the fragment and request a rebind. Null is accepted, and clicks are then
   * dropped.
   */
  public abstract void setFragment(@Nullable HelpAndFeedbackFragment fragment);

  @Nullable
  public HelpAndFeedbackFragment getFragment() {
    // Null before setFragment is first called, and again after setFragment(null).
    return mFragment;
  }

  @NonNull
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent that DataBindingUtil keeps.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only factory that takes the component directly; the other two pass the default
    // component.
    return ViewDataBinding.<HelpAndFeedbackFragmentBinding>inflateInternal(inflater, R.layout.help_and_feedback_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return ViewDataBinding.<HelpAndFeedbackFragmentBinding>inflateInternal(inflater, R.layout.help_and_feedback_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HelpAndFeedbackFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated help_and_feedback_fragment; the cast relies on that
    // layout mapping to this binding type.
    return (HelpAndFeedbackFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.help_and_feedback_fragment);
  }
}
