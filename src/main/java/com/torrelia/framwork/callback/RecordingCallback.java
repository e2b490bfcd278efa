package com.torrelia.framwork.callback;

/** Progress of recording and playing a prompt tone, and the rename result. */
public interface RecordingCallback {

    void renameConfirm(String name);

    void setPlayProgress(long total, long progress);

    void setRecordingProgress(long progress);

    void videoPlayCompleted();
}
