/* Stand-in for XPopup (the maker's repackaging under com.hm.xpopup; not served by any registry): custom popups shown in a plain translucent dialog. */
package com.hm.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup shown in the middle of the screen. */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }
}
