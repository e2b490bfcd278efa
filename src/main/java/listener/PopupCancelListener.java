package listener;

/**
 * The popup's cancel button was tapped.
 */
public interface PopupCancelListener {
    void onCancel();
}
