/*
 * Binds message_list_contant_layout, a RelativeLayout root containing a SmartRefreshLayout, a
 * ClassicsHeader, a ClassicsFooter and a RecyclerView. inflate creates the tree and optionally
 * attaches it, then bind resolves the four views by ID. The binding exists only if all four are
 * found; otherwise a NullPointerException names the first missing ID.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class MessageListContantLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Header and footer are found by searching the root's descendants by ID, not through
   * refreshLayout.
   */
  @NonNull
  public final ClassicsFooter classicFooter;

  @NonNull
  public final ClassicsHeader classicHeader;

  /**
   * RecyclerView bound from message_listview.
   */
  @NonNull
  public final RecyclerView messageListview;

  /**
   * Its resource ID is camel case, refreshLayout, while the other IDs here use underscores.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the given views as they are and performs none of the checks bind does.
   */
  public MessageListContantLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classicFooter, @NonNull ClassicsHeader classicHeader,
      @NonNull RecyclerView messageListview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classicFooter = classicFooter;
    this.classicHeader = classicHeader;
    this.messageListview = messageListview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListContantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListContantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_list_contant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListContantLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Searched in order footer, header, list, refresh layout; a missing footer is reported even if
    // later views are missing too.
    missingId: {
      id = R.id.classic_footer;
      ClassicsFooter classicFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicFooter == null) {
        break missingId;
      }

      id = R.id.classic_header;
      ClassicsHeader classicHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicHeader == null) {
        break missingId;
      }

      id = R.id.message_listview;
      RecyclerView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new MessageListContantLayoutBinding((RelativeLayout) rootView, classicFooter,
          classicHeader, messageListview, refreshLayout);
    }
    // Reached only when a lookup returned null, with id holding that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
