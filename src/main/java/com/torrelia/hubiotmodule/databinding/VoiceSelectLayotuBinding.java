/*
 * Binds the voice_select_layotu layout: a ConstraintLayout root with five numbered groups, each
 * made of an item ImageView, an item View and a select icon ImageView, plus four views named line1
 * to line4. Inflation through either inflate overload ends in bind, which looks up all nineteen
 * children and constructs the binding only when every one exists. The fields are final and set
 * once in the constructor, so the binding keeps the references it was built with and never queries
 * the hierarchy again.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class VoiceSelectLayotuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView item1Iv;

  /**
   * item1View to item5View and line1 to line4 are typed only as View, so any widget under those
   * ids is accepted without a cast failure.
   */
  @NonNull
  public final View item1View;

  @NonNull
  public final ImageView item2Iv;

  @NonNull
  public final View item2View;

  @NonNull
  public final ImageView item3Iv;

  @NonNull
  public final View item3View;

  @NonNull
  public final ImageView item4Iv;

  @NonNull
  public final View item4View;

  @NonNull
  public final ImageView item5Iv;

  @NonNull
  public final View item5View;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * select1Icon through select5Icon are separate ImageViews found by their own ids. bind requires
   * all five, so a layout that carries fewer of them cannot be bound.
   */
  @NonNull
  public final ImageView select1Icon;

  @NonNull
  public final ImageView select2Icon;

  @NonNull
  public final ImageView select3Icon;

  @NonNull
  public final ImageView select4Icon;

  @NonNull
  public final ImageView select5Icon;

  /**
   * The constructor does no checks of its own; bind is the path that guarantees non-null
   * arguments. Callers building an instance directly must supply every view themselves.
   */
  public VoiceSelectLayotuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView item1Iv,
      @NonNull View item1View, @NonNull ImageView item2Iv, @NonNull View item2View,
      @NonNull ImageView item3Iv, @NonNull View item3View, @NonNull ImageView item4Iv,
      @NonNull View item4View, @NonNull ImageView item5Iv, @NonNull View item5View,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull ImageView select1Icon, @NonNull ImageView select2Icon,
      @NonNull ImageView select3Icon, @NonNull ImageView select4Icon,
      @NonNull ImageView select5Icon) {
    this.rootView = rootView;
    this.item1Iv = item1Iv;
    this.item1View = item1View;
    this.item2Iv = item2Iv;
    this.item2View = item2View;
    this.item3Iv = item3Iv;
    this.item3View = item3View;
    this.item4Iv = item4Iv;
    this.item4View = item4View;
    this.item5Iv = item5Iv;
    this.item5View = item5View;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.select1Icon = select1Icon;
    this.select2Icon = select2Icon;
    this.select3Icon = select3Icon;
    this.select4Icon = select4Icon;
    this.select5Icon = select5Icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSelectLayotuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSelectLayotuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root itself.
    // The optional addView then attaches it, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voice_select_layotu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSelectLayotuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block holding the id of the first missing one.
    int id;
    missingId: {
      // Nineteen lookups run in the same order as the constructor parameters: the iv and view
      // pairs for groups one to five, then line1 to line4, then the five select icons. Example: if
      // item3_view and select2_icon are both absent, the sixth check breaks out first, so only
      // item3_view is reported.
      id = R.id.item1_iv;
      ImageView item1Iv = ViewBindings.findChildViewById(rootView, id);
      if (item1Iv == null) {
        break missingId;
      }

      id = R.id.item1_view;
      View item1View = ViewBindings.findChildViewById(rootView, id);
      if (item1View == null) {
        break missingId;
      }

      id = R.id.item2_iv;
      ImageView item2Iv = ViewBindings.findChildViewById(rootView, id);
      if (item2Iv == null) {
        break missingId;
      }

      id = R.id.item2_view;
      View item2View = ViewBindings.findChildViewById(rootView, id);
      if (item2View == null) {
        break missingId;
      }

      id = R.id.item3_iv;
      ImageView item3Iv = ViewBindings.findChildViewById(rootView, id);
      if (item3Iv == null) {
        break missingId;
      }

      id = R.id.item3_view;
      View item3View = ViewBindings.findChildViewById(rootView, id);
      if (item3View == null) {
        break missingId;
      }

      id = R.id.item4_iv;
      ImageView item4Iv = ViewBindings.findChildViewById(rootView, id);
      if (item4Iv == null) {
        break missingId;
      }

      id = R.id.item4_view;
      View item4View = ViewBindings.findChildViewById(rootView, id);
      if (item4View == null) {
        break missingId;
      }

      id = R.id.item5_iv;
      ImageView item5Iv = ViewBindings.findChildViewById(rootView, id);
      if (item5Iv == null) {
        break missingId;
      }

      id = R.id.item5_view;
      View item5View = ViewBindings.findChildViewById(rootView, id);
      if (item5View == null) {
        break missingId;
      }

      // The line lookups come after all ten item views, so a missing line id is reported only when
      // every item id has resolved.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.select1_icon;
      ImageView select1Icon = ViewBindings.findChildViewById(rootView, id);
      if (select1Icon == null) {
        break missingId;
      }

      id = R.id.select2_icon;
      ImageView select2Icon = ViewBindings.findChildViewById(rootView, id);
      if (select2Icon == null) {
        break missingId;
      }

      id = R.id.select3_icon;
      ImageView select3Icon = ViewBindings.findChildViewById(rootView, id);
      if (select3Icon == null) {
        break missingId;
      }

      id = R.id.select4_icon;
      ImageView select4Icon = ViewBindings.findChildViewById(rootView, id);
      if (select4Icon == null) {
        break missingId;
      }

      id = R.id.select5_icon;
      ImageView select5Icon = ViewBindings.findChildViewById(rootView, id);
      if (select5Icon == null) {
        break missingId;
      }

      // Reaching this return means all nineteen locals are non-null. The cast requires the root
      // passed to bind to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new VoiceSelectLayotuBinding((ConstraintLayout) rootView, item1Iv, item1View, item2Iv,
          item2View, item3Iv, item3View, item4Iv, item4View, item5Iv, item5View, line1, line2,
          line3, line4, select1Icon, select2Icon, select3Icon, select4Icon, select5Icon);
    }
    // Only the id held when the block was left is resolved, so at most one missing view appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
