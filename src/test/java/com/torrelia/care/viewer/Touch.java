package com.torrelia.care.viewer;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tap as a user's finger gives it: before the tap, the control must be shown, have room (not
 * 0 px wide or high) and lie on the screen, or in a parent that scrolls to it. The tests lay views
 * out with the native graphics (robolectric.properties), where text takes its room.
 */
public final class Touch {

    private Touch() {
    }

    /** Checks that a user can reach the view, then taps it. */
    public static boolean tap(View view) {
        reachable(view);
        return view.performClick();
    }

    /**
     * Taps a row by its word, as a finger on the word does: the word must be within reach, and the
     * tap goes to the control that holds it (the word itself, or the row it lies in).
     */
    public static boolean tapWord(View root, String word) {
        View view = withText(root, word);
        assertTrue("no " + word + " shown", view != null);
        reachable(view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.performClick();
    }

    private static View withText(View view, String word) {
        if (view instanceof TextView && view.isShown() && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps a row as a user finds it, by its word: the row must show a text of its own (not an edit
     * field's, nor a switch's on / off) inside its bounds, where the finger goes.
     */
    public static boolean tapRow(View row) {
        reachable(row);
        assertTrue(name(row) + " shows no word inside it", word(row, row));
        return row.performClick();
    }

    /**
     * A finger put down and lifted on the middle of a view, as the window delivers it: the touch
     * goes to whichever control takes it there (the view, or the row it leaves the touch to).
     */
    public static void fingerOn(View view) {
        reachable(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static boolean word(View view, View row) {
        if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof CompoundButton)) {
            Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
            if (view != row) ((ViewGroup) row).offsetDescendantRectToMyCoords(view, at);
            return view.isShown() && ((TextView) view).getText().toString().trim().length() > 0
                    && !at.isEmpty() && new Rect(0, 0, row.getWidth(), row.getHeight()).contains(at);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (word(((ViewGroup) view).getChildAt(i), row)) return true;
            }
        }
        return false;
    }

    /** Fails unless the view, laid out as its window shows it, lies within a finger's reach. */
    public static void reachable(View view) {
        String name = name(view);
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        if (root.isLayoutRequested() && root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no room: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        // the part of the view that each parent shows, scrolled into sight where the parent scrolls
        Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View parent = (View) p;
            seen.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (scrolls(parent)) {
                seen.offset(into(seen.left, seen.right, parent.getWidth()), into(seen.top, seen.bottom, parent.getHeight()));
            }
            assertTrue(name + " lies outside " + name(parent) + " (" + seen.toShortString() + " in "
                    + parent.getWidth() + "x" + parent.getHeight() + ")", seen.intersect(0, 0, parent.getWidth(), parent.getHeight()));
            child = parent;
        }
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        seen.offset(at[0], at[1]);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        assertTrue(name + " lies off the screen: " + seen.toShortString(), seen.intersect(0, 0, screen.widthPixels, screen.heightPixels));
    }

    private static boolean scrolls(View parent) {
        return parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager;
    }

    /** How far scrolling moves a span (start..end) into a viewport of the given size. */
    private static int into(int start, int end, int size) {
        return start < 0 ? -start : end > size ? -Math.min(start, end - size) : 0;
    }

    private static String name(View view) {
        try {
            return view.getClass().getSimpleName() + " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
