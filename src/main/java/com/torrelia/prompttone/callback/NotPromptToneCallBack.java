package com.torrelia.prompttone.callback;

/**
 * The device's configured alarm sound matches neither a built-in nor a recorded tone.
 */
public interface NotPromptToneCallBack {
    void onNotPromptToneCallBack();
}
