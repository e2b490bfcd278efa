/*
 * A text view that always draws its text underlined: the one- and two-argument constructors both
 * end in the three-argument one, which sets up the view's paint once.
 */
package com.torrelia.hubiotmodule.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is always drawn underlined, like a link.
 */
public class UnderlineTextView extends AppCompatTextView {

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ORing the underline flag into the current flags keeps whatever flags the paint already
        // carries instead of replacing them.
        getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        getPaint().setAntiAlias(true);
    }
}
