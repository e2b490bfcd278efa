/*
 * Binds the message_content_layout resource, a RelativeLayout root, to typed fields. These are a
 * ListView and the SmartRefreshLayout with its ClassicsHeader and ClassicsFooter from the scwang
 * smartrefresh library. inflate builds the hierarchy and passes its root to bind, which requires
 * all four children and throws naming the first id it cannot find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class MessageContentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ClassicsFooter classicFooter;

  @NonNull
  public final ClassicsHeader classicHeader;

  @NonNull
  public final ListView messageListview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MessageContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classicFooter, @NonNull ClassicsHeader classicHeader,
      @NonNull ListView messageListview, @NonNull SmartRefreshLayout refreshLayout) {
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
  public static MessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind gets the RelativeLayout root itself.
    // Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The footer and header are checked before the list and the refresh layout, so when several
      // are missing the footer's id is reported first.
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
      ListView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      // This id is refreshLayout in camelCase, unlike the snake_case ids above, so
      // R.id.refreshLayout must match the XML exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The refresh layout, header, footer and list are stored as separate fields and found
      // independently, so their nesting in the XML is not checked here.
      return new MessageContentLayoutBinding((RelativeLayout) rootView, classicFooter,
          classicHeader, messageListview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
