package dialog

import android.content.Context

import com.hm.xpopup.XPopup
import com.hm.xpopup.core.BasePopupView

/**
 * Shows the app's popup dialogs (bottom sheets and centre popups built on BasePopupView).
 */
object DialogHelper {
    @JvmStatic
    fun showDialog(context: Context, popupView: BasePopupView) {
        XPopup.Builder(context)
            .asCustom(popupView)
            .show()
    }
}
