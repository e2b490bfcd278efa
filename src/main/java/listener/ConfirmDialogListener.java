package listener;

import com.torrelia.care.viewer.webview.servierutil.view.ComfirmDialog;

/**
 * The left or right button of a two-button confirm dialog was tapped.
 */
public interface ConfirmDialogListener {
    void onLeftButtonClick(ComfirmDialog dialog);

    void onRightButtonClick(ComfirmDialog dialog);
}
