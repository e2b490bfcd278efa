package com.torrelia.prompttone.callback;

/**
 * Tells a prompt tone screen that the tone being played has finished, and which name the user
 * confirmed in the rename dialog.
 */
public interface PromptToneSettingCallBack {
    void videoPlayCompleted();

    void renameConfirm(String name);
}
