package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 下载进度回调
 * </p>
 */
public interface IDownloadProgressCallback extends IBaseCallback {

    /**
     * 进度回调
     *
     * @param curPos   下载进度
     * @param filesize 文件总大小。-1表示未知
     */
    void onDownloadProgress(int curPos, int filesize);

}
