/*
 * Downloads a list of device images one at a time on a single background thread. Each finished
 * file path is stored in a caller-supplied map under its timestamp with the seconds set to zero.
 * startDownload cancels earlier requests, resets the counters and starts the thread. The thread
 * waits on the volatile ready flag until the previous request's callback has called
 * advanceProgress, then issues the next request. advanceProgress reports percentage progress and
 * either re-arms ready or, once totalCount reaches zero, interrupts the thread. destroy stops the
 * thread, cancels requests and clears the image list.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimerImageDownloader {

    private IZJViewerImage viewerImage;
    private String tag = "TimerImageDownloader";
    private final Object lock = new Object();
    /**
     * Non-null only while a download loop is running; startDownloadThread does nothing if one
     * already exists.
     */
    private volatile Thread downloadThread;
    private List<ImageBean> images = new ArrayList<>();
    private ProgressListener progressListener;
    /**
     * totalCount counts down the images still to finish, and currentIndex counts up to the next
     * image to request. Both are changed in advanceProgress.
     */
    private volatile int totalCount;
    private volatile int currentIndex;
    private List<ITask> tasks =  new ArrayList<>();
    private boolean active = true;
    /**
     * Acts as a one-request gate: the loop clears it before each request and advanceProgress sets
     * it again, so at most one download is in flight.
     */
    private volatile boolean ready = true;
    private Map<String, String> fileByTime;

    public TimerImageDownloader(String deviceId) {
        viewerImage = ZJViewerSdk.getInstance().newImageInstance(deviceId);
    }

    public void onPause() {

    }

    public void onResume() {

    }

    private void startDownloadThread() {
        if (downloadThread != null) {
            return;
        }
        downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        // Polls every 5 ms instead of blocking, so the loop stays responsive to
                        // interrupt.
                        if(!ready){
                            Thread.sleep(5);
                            continue;
                        }
                        ready = false;
                        if (currentIndex >= images.size()) {
                            advanceProgress();
                            return;
                        }
                        ImageBean imageBean = images.get(currentIndex);
                        imageBean.getImageName();
                        ITask task = viewerImage.downloadLocalImage(imageBean.getImageName(), new IImageLocalCallback() {
                            @Override
                            public void onSuccess(String imageFile) {
                                String yyyyMMddHHmm = "";
                                if(ZJUtil.isRtl()) {
                                    try {
                                        // In right-to-left locales the first 17 characters of a
                                        // yyyy-MM-dd HH:mm:ss string, up to the minutes and their
                                        // trailing colon, are kept and "00" is appended.
                                        // Reformatting is skipped on this path. The other path
                                        // reformats with the seconds fixed at 00.
                                        yyyyMMddHHmm = imageBean.getImageTime().substring(0, 17) + "00";
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    yyyyMMddHHmm = ZJUtil.dateString2dateString(imageBean.getImageTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:00");
                                }
                                // The map is keyed by minute, so a later image within the same
                                // minute replaces the earlier file path.
                                fileByTime.put(yyyyMMddHHmm, imageFile);
                                advanceProgress();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // A failed image still advances the index, so one error does not
                                // stall the images after it.
                                ZJLog.e(tag, "downloadImage onError " + "index: " + currentIndex + ","+"errorCode:" + errorCode);
                                advanceProgress();
                            }
                        });
                        tasks.add(task);
                    }
                    ZJLog.e(tag, "stop download thread");
                } catch (Exception e) {
                    // Only stops the thread if this runnable is still the current downloader. By
                    // then an interrupt from stopDownloadThread has already cleared the field.
                    if (downloadThread == Thread.currentThread()) {
                        stopDownloadThread();
                    }
                    e.printStackTrace();
                }

            }
        });
        downloadThread.start();
        // The thread gets its name after it has started.
        downloadThread.setName("TimerDownloader");
    }

    private void advanceProgress() {
        totalCount--;
        currentIndex++;
        // Progress is the share of images handled so far. For example, with currentIndex 3 of 4
        // images, (3/4)*100 gives 75.
        final int progress = (int) (((float) currentIndex / images.size()) * 100);
        progressListener.onProgress(progress);
        // At zero remaining the thread is interrupted and ready stays false, so no further request
        // is made.
        if (totalCount <= 0) {
            stopDownloadThread();
            ZJLog.e(tag, "downloadImage: complete! ######################## " + "index:" + currentIndex + "," + "totalSize:" + totalCount);
        } else {
            ready = true;
        }
    }

    private void stopDownloadThread() {
        ZJLog.i(tag, "stop");
        if (downloadThread != null && downloadThread.isAlive()) {
            // Clearing the field after interrupting lets a later startDownload create a fresh
            // thread.
            downloadThread.interrupt();
            downloadThread = null;
        }

    }

    public void startDownload(List<ImageBean> images, Map<String, String> fileByTime, ProgressListener progressListener) {
        // Nothing starts, and earlier state is left alone, if the image list is empty or any
        // argument is null.
        if (images == null || images.size() == 0 || fileByTime == null || progressListener == null) {
            return;
        }
        this.images = images;
        this.fileByTime = fileByTime;
        this.progressListener = progressListener;
        // Requests from an earlier run are cancelled but kept in the task list; only destroy
        // empties it.
        if (tasks != null && tasks.size() > 0) {
            for (ITask task: this.tasks) {
                task.cancelRequest();
            }
        }
        this.totalCount = images.size();
        // The caller's map is emptied so it ends up holding only this run's files.
        fileByTime.clear();
        this.currentIndex = 0;
        ZJLog.e(tag, "downloadImage: start ---------------------------- " + "totalSize: " + totalCount+","+"index:"+currentIndex);
        ready = true;
        // If a thread from an earlier run is still alive, no new one is made; the running loop
        // picks up the reset index and list.
        startDownloadThread();
    }


    public void destroy() {
        try{
            ZJLog.i(tag, "destroy");
            stopDownloadThread();
            if (tasks != null && tasks.size() > 0) {
                for (ITask task: this.tasks) {
                    task.cancelRequest();
                }
                this.tasks.clear();
            }
            if (images != null) {
                images.clear();
            }
            // Resetting the counters after clearing the list leaves the downloader idle until the
            // next startDownload.
            this.totalCount = 0;
            this.currentIndex = 0;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives progress as a whole percentage from 0 to 100, called on the download callback's
     * thread.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

}
