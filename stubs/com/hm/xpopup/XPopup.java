/* Stand-in for XPopup (the maker's repackaging under com.hm.xpopup; not served by any registry): custom popups shown in a plain translucent dialog. */
package com.hm.xpopup;

import android.content.Context;

import com.hm.xpopup.core.BasePopupView;

public final class XPopup {
    private XPopup() {
    }

    /** Collects the popup's options, then hands them to the custom popup view. */
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(dismissOnTouchOutside, dismissOnBackPressed);
            return popupView;
        }
    }
}
