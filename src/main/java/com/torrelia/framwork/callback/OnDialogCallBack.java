package com.torrelia.framwork.callback;

/**
 * The buttons of a prompt dialog. The dialog reports the pressed button's text (or the input)
 * through the String forms, which reach the no-argument forms unless a screen overrides them.
 */
public interface OnDialogCallBack {

    default void onConfirm(String value) {
        onConfirm();
    }

    default void onConfirm() {
    }

    default void onCancel(String value) {
        onCancel();
    }

    default void onCancel() {
    }
}
