package listener;

import com.torrelia.care.viewer.webview.servierutil.view.CustomPopupWindow;

/**
 * An entry of the popup list was tapped; the popup stays open.
 */
public interface PopupItemClickListener {
    void onItemClick(int position, CustomPopupWindow popupWindow);
}
