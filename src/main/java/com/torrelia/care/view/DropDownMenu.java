package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrelia.care.viewer.R;

import java.util.List;

/**
 * A bar of filter tabs over a content view. Tapping a tab opens its panel over the content, with a
 * dimmed mask; tapping the tab again, the mask or closeMenu closes it. In the tab bar the tabs sit
 * at even positions with dividers between them, so tab n is at position 2n; setTabText changes the
 * text of the tab at the position last given to setCurTabPosition.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private int current_tab_position = -1;
    private int openTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        maskView.setOnClickListener(v -> closeMenu(false));
        popupMenuViews = new FrameLayout(context);
    }

    /**
     * Builds one tab per text, with its panel from popupViews at the same index, over contentView.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("every tab needs one panel");
        }
        tabMenuView.removeAllViews();
        popupMenuViews.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f7f7f7));
                tabMenuView.addView(divider, new LayoutParams(dp(1), dp(16)));
            }
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            tab.setText(tabTexts.get(i));
            final int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            View panel = popupViews.get(i);
            panel.setVisibility(GONE);
            popupMenuViews.addView(panel, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCurTabPosition(int position) {
        current_tab_position = position;
    }

    /**
     * Changes the text of the tab at the current position; a position without a tab changes
     * nothing.
     */
    public void setTabText(String text) {
        if (current_tab_position >= 0 && current_tab_position < tabMenuView.getChildCount()) {
            View tab = tabMenuView.getChildAt(current_tab_position);
            if (tab instanceof TextView) {
                ((TextView) tab).setText(text);
            }
        }
    }

    public boolean isShowing() {
        return openTab != -1;
    }

    /**
     * Closes the open panel. selected tells whether a choice was made in it, which marks its tab.
     */
    public void closeMenu(boolean selected) {
        if (openTab == -1) {
            return;
        }
        View tab = tabMenuView.getChildAt(openTab * 2);
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.theme_color : R.color.color_333333));
        }
        popupMenuViews.getChildAt(openTab).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        openTab = -1;
    }

    private void switchMenu(int index) {
        if (openTab == index) {
            closeMenu(false);
            return;
        }
        if (openTab != -1) {
            popupMenuViews.getChildAt(openTab).setVisibility(GONE);
        }
        openTab = index;
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
