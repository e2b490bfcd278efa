/*
 * Holds typed references to the views of the message_menu_layout layout, a ConstraintLayout with
 * two parallel groups (menuLayout1/menuName1/menuOpenableIcon1 and the same with 2) plus three
 * plain line views. Either inflate overload creates the tree and passes its root to bind. bind
 * fetches the nine children in a fixed order and constructs the holder only when all exist. A
 * single absent child makes bind throw a NullPointerException naming that child's id, so callers
 * never receive a partially filled instance.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MessageMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, like line and topLine, so any widget class carrying this id passes the
   * lookup in bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLayout1;

  @NonNull
  public final LinearLayout menuLayout2;

  @NonNull
  public final TextView menuName1;

  @NonNull
  public final TextView menuName2;

  @NonNull
  public final ImageView menuOpenableIcon1;

  @NonNull
  public final ImageView menuOpenableIcon2;

  @NonNull
  public final View topLine;

  /**
   * Assigns each argument to its field without validation; calling it directly skips the checks
   * that bind performs.
   */
  public MessageMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View line, @NonNull LinearLayout menuLayout1, @NonNull LinearLayout menuLayout2,
      @NonNull TextView menuName1, @NonNull TextView menuName2,
      @NonNull ImageView menuOpenableIcon1, @NonNull ImageView menuOpenableIcon2,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.line = line;
    this.menuLayout1 = menuLayout1;
    this.menuLayout2 = menuLayout2;
    this.menuName1 = menuName1;
    this.menuName2 = menuName2;
    this.menuOpenableIcon1 = menuOpenableIcon1;
    this.menuOpenableIcon2 = menuOpenableIcon2;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. The parent only shapes the root's layout
    // params, and the manual addView below keeps the returned root the inflated layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.message_menu_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent on this branch; the root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out with id naming that view, so the error always reports the
   * earliest missing one. For example, if menu_layout2 and top_line are both missing, bottom_line,
   * line and menu_layout1 are found first. Then the break at menu_layout2 fires and top_line is
   * never checked.
   */
  @NonNull
  public static MessageMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_layout1;
      LinearLayout menuLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout1 == null) {
        break missingId;
      }

      id = R.id.menu_layout2;
      LinearLayout menuLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout2 == null) {
        break missingId;
      }

      id = R.id.menu_name1;
      TextView menuName1 = ViewBindings.findChildViewById(rootView, id);
      if (menuName1 == null) {
        break missingId;
      }

      id = R.id.menu_name2;
      TextView menuName2 = ViewBindings.findChildViewById(rootView, id);
      if (menuName2 == null) {
        break missingId;
      }

      id = R.id.menu_openable_icon1;
      ImageView menuOpenableIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (menuOpenableIcon1 == null) {
        break missingId;
      }

      id = R.id.menu_openable_icon2;
      ImageView menuOpenableIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (menuOpenableIcon2 == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new MessageMenuLayoutBinding((ConstraintLayout) rootView, bottomLine, line,
          menuLayout1, menuLayout2, menuName1, menuName2, menuOpenableIcon1, menuOpenableIcon2,
          topLine);
    }
    // Only reachable by a break. The id is converted to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
