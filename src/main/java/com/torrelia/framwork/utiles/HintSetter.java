package com.torrelia.framwork.utiles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Styled hints and text: a coloured (optionally sized and bold) range of a text, hints in their
 * own size, text sizes shrunk to fit, and name length limits. Lengths are counted in width
 * units: a character outside ASCII counts 2, any other 1.
 */
public class HintSetter {

    /** Counted length of the text last passed to a limit. */
    private static int lastLength;

    // ---- coloured ranges ----

    /**
     * text with [start, end) in color; sizePx above 0 also sets that size in pixels, bold makes
     * the range bold. A range outside the text is clamped.
     */
    public static SpannableString highlight(CharSequence text, int start, int end, int color, int sizePx, boolean bold) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int len = span.length();
        int s = Math.max(0, Math.min(start, len));
        int e = Math.max(s, Math.min(end, len));
        if (s == e) {
            return span;
        }
        span.setSpan(new ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (sizePx > 0) {
            span.setSpan(new AbsoluteSizeSpan(sizePx), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            span.setSpan(new StyleSpan(Typeface.BOLD), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString highlightRange(CharSequence text, int start, int end, int color, int sizePx, boolean bold) {
        return highlight(text, start, end, color, sizePx, bold);
    }

    public static SpannableString highlightText(CharSequence text, int start, int end, int color, int sizePx, boolean bold) {
        return highlight(text, start, end, color, sizePx, bold);
    }

    public static SpannableString getColorSpannable(CharSequence text, int start, int end, int color, int sizePx, boolean bold) {
        return highlight(text, start, end, color, sizePx, bold);
    }

    public static SpannableString getHighlightText(CharSequence text, int start, int end, int color, int sizePx, boolean bold) {
        return highlight(text, start, end, color, sizePx, bold);
    }

    public static SpannableString getColorSpanText(CharSequence text, int start, int end, int color, int sizePx, boolean bold) {
        return highlight(text, start, end, color, sizePx, bold);
    }

    public static SpannableString applyColorSpan(CharSequence text, int start, int end, int color, int sizePx, boolean bold) {
        return highlight(text, start, end, color, sizePx, bold);
    }

    public static SpannableString setHighlightSpan(CharSequence text, int start, int end, int color, int sizePx, boolean bold) {
        return highlight(text, start, end, color, sizePx, bold);
    }

    /** value in the view with its first sizedLength characters at sizeSp. */
    public static void setSizedText(Context context, TextView view, String value, int sizeSp, int sizedLength) {
        if (view == null) {
            return;
        }
        SpannableString span = new SpannableString(value == null ? "" : value);
        int end = Math.max(0, Math.min(sizedLength, span.length()));
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    // ---- hints ----

    /** A hint shown at sizeSp, whatever the view's text size. */
    public static void setHintText(TextView view, String hint, int sizeSp) {
        if (view == null) {
            return;
        }
        SpannableString span = new SpannableString(hint == null ? "" : hint);
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setHint(span);
    }

    public static void setHint(TextView view, String hint, int sizeSp) {
        setHintText(view, hint, sizeSp);
    }

    /** Shows clear while the input has text; pressing it empties the input. */
    public static void bindClearButton(final EditText input, final View clear) {
        if (input == null || clear == null) {
            return;
        }
        clear.setVisibility(TextUtils.isEmpty(input.getText()) ? View.GONE : View.VISIBLE);
        clear.setOnClickListener(v -> input.setText(""));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    // ---- text size ----

    /**
     * Starting from textSizePx, shrinks the view's text (down to half) until it fits its width on
     * one line; measured once the view is laid out.
     */
    public static void fitTextSize(final TextView view, final float textSizePx) {
        if (view == null) {
            return;
        }
        view.post(() -> {
            int available = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            CharSequence text = view.getText();
            if (available <= 0 || TextUtils.isEmpty(text)) {
                return;
            }
            Paint paint = new Paint(view.getPaint());
            float size = textSizePx;
            paint.setTextSize(size);
            while (size > textSizePx / 2 && paint.measureText(text.toString()) > available) {
                size -= 1f;
                paint.setTextSize(size);
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        });
    }

    public static void applyTextSize(TextView view, float textSizePx) {
        fitTextSize(view, textSizePx);
    }

    // ---- length limits ----

    private static int unit(char c) {
        return c < 0x80 ? 1 : 2;
    }

    /** The longest start of text whose counted length is at most max. */
    public static String limitLength(String text, int max) {
        if (text == null) {
            lastLength = 0;
            return "";
        }
        int count = 0;
        int cut = -1;
        for (int i = 0; i < text.length(); i++) {
            count += unit(text.charAt(i));
            if (count > max && cut < 0) {
                cut = i;
            }
        }
        lastLength = count;
        return cut < 0 ? text : text.substring(0, cut);
    }

    public static String truncate(String text, int max) {
        return limitLength(text, max);
    }

    public static String limitByWidth(String text, int max) {
        return limitLength(text, max);
    }

    public static int getLastLength() {
        return lastLength;
    }

    public static int getCountedLength() {
        return lastLength;
    }
}
