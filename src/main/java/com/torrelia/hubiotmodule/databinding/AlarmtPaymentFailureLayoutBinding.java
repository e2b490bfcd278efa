/*
 * Binds the payment-failure dialog layout. It holds a close icon, a content text, and two payment
 * choices, each made of a LinearLayoutCompat container, an icon and a method label, plus a
 * pay_line image between them. inflate creates the layout and calls bind. bind resolves all nine
 * children in a fixed order and returns a binding only when all are present. Because the fields
 * are final and set once, each binding stays tied to the view tree passed to bind. Any missing
 * child aborts with a NullPointerException carrying its resource name.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class AlarmtPaymentFailureLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatTextView dialogContentTv;

  /**
   * A LinearLayoutCompat container, not a Button class. The layout must use that class at
   * pay2_button, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat pay2Button;

  @NonNull
  public final AppCompatImageView pay2TypeIconIv;

  /**
   * Same container type as pay2Button, and the same class rule applies at pay_button.
   */
  @NonNull
  public final LinearLayoutCompat payButton;

  /**
   * An image view, so pay_line must be an AppCompatImageView in the layout even though it is named
   * as a line.
   */
  @NonNull
  public final AppCompatImageView payLine;

  @NonNull
  public final AppCompatImageView payTypeIconIv;

  @NonNull
  public final AppCompatTextView payment2MethodTv;

  @NonNull
  public final AppCompatTextView paymentMethodTv;

  public AlarmtPaymentFailureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatTextView dialogContentTv,
      @NonNull LinearLayoutCompat pay2Button, @NonNull AppCompatImageView pay2TypeIconIv,
      @NonNull LinearLayoutCompat payButton, @NonNull AppCompatImageView payLine,
      @NonNull AppCompatImageView payTypeIconIv, @NonNull AppCompatTextView payment2MethodTv,
      @NonNull AppCompatTextView paymentMethodTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.dialogContentTv = dialogContentTv;
    this.pay2Button = pay2Button;
    this.pay2TypeIconIv = pay2TypeIconIv;
    this.payButton = payButton;
    this.payLine = payLine;
    this.payTypeIconIv = payTypeIconIv;
    this.payment2MethodTv = payment2MethodTv;
    this.paymentMethodTv = paymentMethodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmtPaymentFailureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the dialog root has no container params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmtPaymentFailureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. A true attachToParent leads to the explicit addView,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.alarmt_payment_failure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmtPaymentFailureLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_dialog_iv;
      // Nine lookups run in this order, and the first null breaks out. For example, if only
      // payment_method_tv is missing, eight lookups succeed and the message names
      // payment_method_tv. If pay2_button and pay_button are both missing, pay2_button is reported
      // because it is checked first.
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      AppCompatTextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.pay2_button;
      // findChildViewById searches below rootView only. A pay2_button id on the root itself would
      // not be found.
      LinearLayoutCompat pay2Button = ViewBindings.findChildViewById(rootView, id);
      if (pay2Button == null) {
        break missingId;
      }

      id = R.id.pay2_type_icon_iv;
      AppCompatImageView pay2TypeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (pay2TypeIconIv == null) {
        break missingId;
      }

      id = R.id.pay_button;
      LinearLayoutCompat payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_line;
      AppCompatImageView payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.pay_type_icon_iv;
      AppCompatImageView payTypeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIconIv == null) {
        break missingId;
      }

      id = R.id.payment2_method_tv;
      AppCompatTextView payment2MethodTv = ViewBindings.findChildViewById(rootView, id);
      if (payment2MethodTv == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      AppCompatTextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters: close icon, content, then the second
      // payment choice's container and icon before the first's container, line and icon, then both
      // labels.
      return new AlarmtPaymentFailureLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          dialogContentTv, pay2Button, pay2TypeIconIv, payButton, payLine, payTypeIconIv,
          payment2MethodTv, paymentMethodTv);
    }
    // getResourceName turns the int id into the package:type/entry form, so the failure names the
    // layout id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
