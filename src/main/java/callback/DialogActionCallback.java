package callback;

/**
 * Button callback of a two-button dialog. A dialog reports its buttons through {@link #onConfirm()}
 * and {@link #onCancel()}; callers that name the buttons positive/negative, right/left or exit
 * override those instead, and the defaults forward to them.
 */
public interface DialogActionCallback {

    /** Confirm (right, positive) button. */
    default void onConfirm() {
        onPositiveClick();
        rightBtnClick();
        onExit();
    }

    /** Cancel (left, negative) button. */
    default void onCancel() {
        onNegativeClick();
        leftBtnClick();
    }

    default void onPositiveClick() {
    }

    default void onNegativeClick() {
    }

    default void rightBtnClick() {
    }

    default void leftBtnClick() {
    }

    /** Confirm button of an exit dialog. */
    default void onExit() {
    }
}
