package callback;

/**
 * Result of a device firmware check: whether a newer version exists, the update mode
 * (UpdateModeEnum value) and whether the update is forced; or an error code.
 */
public abstract class UpdateStatusCallback {
    public abstract void onInfo(boolean hasNewVersion, int updateMode, boolean force);

    public void onError(int errorCode) {
    }
}
