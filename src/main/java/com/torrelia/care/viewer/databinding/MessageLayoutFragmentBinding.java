/*
 * Binds the message_layout_fragment layout, a LinearLayout root holding plain views and two
 * included sub-layouts that are exposed as their own binding objects instead of raw views. inflate
 * builds the tree and calls bind, which resolves ids in order; for each include it first finds the
 * include's root and then hands it to that layout's own bind. Construction happens only after
 * every lookup, nested ones included, has finished. All fields are final references into the one
 * view tree, so the nested bindings share their views with this hierarchy.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.NoneMessageListViewBinding;

public final class MessageLayoutFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView dateListRv;

  @NonNull
  public final View maskView;

  /**
   * A nested binding, not a view: its root comes from messageMenu.getRoot(), and its inner views
   * are reached through its own fields.
   */
  @NonNull
  public final MessageMenuLayoutBinding messageMenu;

  @NonNull
  public final TextView monthTextTv;

  /**
   * A binding type from the com.torrelia.framwork.databinding package, wrapping the included layout
   * found under the noneMessageView id.
   */
  @NonNull
  public final NoneMessageListViewBinding noneMessageView;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final AppCompatImageView statisticsIcon;

  @NonNull
  public final TextView systemNoticeNotOpenPrompt;

  @NonNull
  public final RelativeLayout titleLayout;

  public MessageLayoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView dateListRv, @NonNull View maskView,
      @NonNull MessageMenuLayoutBinding messageMenu, @NonNull TextView monthTextTv,
      @NonNull NoneMessageListViewBinding noneMessageView, @NonNull RecyclerView selectList,
      @NonNull AppCompatImageView statisticsIcon, @NonNull TextView systemNoticeNotOpenPrompt,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.dateListRv = dateListRv;
    this.maskView = maskView;
    this.messageMenu = messageMenu;
    this.monthTextTv = monthTextTv;
    this.noneMessageView = noneMessageView;
    this.selectList = selectList;
    this.statisticsIcon = statisticsIcon;
    this.systemNoticeNotOpenPrompt = systemNoticeNotOpenPrompt;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this layout's root is returned; with attachToParent true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.message_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here to the shared error path, so a complete return is
    // possible only when all ten ids resolve.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.date_list_rv;
      RecyclerView dateListRv = ViewBindings.findChildViewById(rootView, id);
      if (dateListRv == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.message_menu;
      View messageMenu = ViewBindings.findChildViewById(rootView, id);
      // This method checks only that the include's root exists; the views inside it are resolved
      // by MessageMenuLayoutBinding.bind, not by the missing-id path here.
      if (messageMenu == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so it is invoked before the lookups
      // for month_text_tv and the later ids have been checked.
      MessageMenuLayoutBinding binding_messageMenu = MessageMenuLayoutBinding.bind(messageMenu);

      id = R.id.month_text_tv;
      TextView monthTextTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTextTv == null) {
        break missingId;
      }

      id = R.id.noneMessageView;
      View noneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (noneMessageView == null) {
        break missingId;
      }
      // Same two-step pattern for the second include: find its root by the id given to the
      // include, then let NoneMessageListViewBinding.bind resolve what lies inside.
      NoneMessageListViewBinding binding_noneMessageView = NoneMessageListViewBinding.bind(noneMessageView);

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.statistics_icon;
      AppCompatImageView statisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (statisticsIcon == null) {
        break missingId;
      }

      id = R.id.system_notice_not_open_prompt;
      TextView systemNoticeNotOpenPrompt = ViewBindings.findChildViewById(rootView, id);
      if (systemNoticeNotOpenPrompt == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups and both nested binds have
      // finished; a root of another type throws a ClassCastException here.
      return new MessageLayoutFragmentBinding((LinearLayout) rootView, backImg, dateListRv,
          maskView, binding_messageMenu, monthTextTv, binding_noneMessageView, selectList,
          statisticsIcon, systemNoticeNotOpenPrompt, titleLayout);
    }
    // Example: if back_img and date_list_rv resolve but mask_view is absent, id holds
    // R.id.mask_view and the message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
