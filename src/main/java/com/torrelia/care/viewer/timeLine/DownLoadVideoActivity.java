/*
 * Downloads a fixed 30-second recording, either from the cloud or from the device's local store,
 * into an mp4 in the app cache, and shows progress in a ring. onCreate binds the views, reads the
 * device id, start time and source flag from the intent, builds the target path and starts the SDK
 * task. DownloadProgressCallback moves the ring forward, and at 100 percent it shows play, delete
 * and save controls along with the file's duration and a thumbnail. The MediaMetadataRetriever
 * shared by these steps is created in getData, used to read the duration and released in
 * onDestroy.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.utiles.FileUtil;

import java.io.File;
import java.io.FileInputStream;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class DownLoadVideoActivity extends BaseActivity {
    @ViewById
    ImageView download_thumbnail_iv;
    @ViewById
    ImageView download_video_play_iv;
    @ViewById
    ImageView cancel_download_iv;
    @ViewById
    ImageView delete_video_iv;
    @ViewById
    ImageView save_video_iv;
    @ViewById
    TextView download_status_tv;
    @ViewById
    TextView download_tips_tv;
    @ViewById
    RingProgressBar ringProgressBar;
    private String startTime;
    private String deviceId;
    private String downloadPath;
    /**
     * Handle of the running download, set in downloadVideo and used by the cancel button.
     */
    private ITask mITask;
    private int cameraId;
    private boolean isCloudVideo;
    /**
     * The value is in seconds; downloadVideo multiplies it by 1000L before adding it to the start
     * time in milliseconds.
     */
    private int duration = 30; //下载的录像时长，固定值
    private MediaMetadataRetriever mediaMetadataRetriever;


    class DownloadProgressCallback implements IDownloadProgressCallback {


        @Override
        public void onDownloadProgress(int downloadLen, int totalLen) {
            ZJLog.i(TAG, "onDownloadMedia downloadLen:" + downloadLen + ",totalLen:" + totalLen);
            // Float division keeps the fraction, so 512 of 2048 bytes gives 25. If totalLen is 0
            // and some bytes have arrived, the quotient is Infinity, which casts to
            // Integer.MAX_VALUE and takes the completion branch; 0 of 0 gives NaN, which casts to
            // 0.
            int percent = (int) (((float) downloadLen / totalLen) * 100);
            // On completion the ring and the cancel button are swapped for the play, delete and
            // save controls, and the status text shows the file's duration.
            if (percent >= 100) {
                ringProgressBar.setProgress(100);
                ringProgressBar.setVisibility(View.GONE);
                download_video_play_iv.setVisibility(View.VISIBLE);
                cancel_download_iv.setVisibility(View.GONE);
                download_tips_tv.setVisibility(View.VISIBLE);
                delete_video_iv.setVisibility(View.VISIBLE);
                save_video_iv.setVisibility(View.VISIBLE);
                download_status_tv.setText(getVideoDuration(downloadPath));
                // Glide will not start a load for a destroyed activity, so the thumbnail is
                // skipped if the screen has already closed; the view changes above have run by
                // then.
                if(isDestroyed()){
                    return;
                }
                // Loads the local mp4 into the thumbnail view with a cross-fade and caches both
                // the source and the decoded result on disk.
                RequestOptions options = new RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.ALL);
                Glide.with(DownLoadVideoActivity.this).load(downloadPath).apply(
                        options).transition(new DrawableTransitionOptions().crossFade())
                        .into(download_thumbnail_iv);
            } else {
                ringProgressBar.setProgress(percent);
            }
        }


        @Override
        public void onError(int errorId) {
        }


    }

    private void downloadVideo() {
        // The end time is the start plus 30 s, so a start of 10:00:00 gives an end of 10:00:30.
        String endTime = DateUtils.formatDateTimeValue(DateUtils.getMillisOfDateTime(startTime) + duration * 1000L);
        // The cloud flag chooses the SDK call. Both calls write to downloadPath and report to a
        // new DownloadProgressCallback.
        if (isCloudVideo) {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadCloudRecord(startTime, endTime, downloadPath, new DownloadProgressCallback());
        } else {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord(startTime, endTime, downloadPath, new DownloadProgressCallback());
        }

    }

    private void getData() {
        // Reads the intent extras; cameraId defaults to 0 and the cloud flag to false when they
        // are absent.
        deviceId = getIntent().getStringExtra("deviceId");
        startTime = getIntent().getStringExtra("startTime");

        cameraId = getIntent().getIntExtra("cameraId", 0);
        isCloudVideo = getIntent().getBooleanExtra("is_cloud_video", false);
        // Created here so it exists before the download can complete and getVideoDuration uses it.
        mediaMetadataRetriever=new MediaMetadataRetriever();
        // The path depends on startTime and isCloudVideo, so it must be built after the extras are
        // read.
        getDownloadPath();
    }

    private void getDownloadPath() {
        // Turns the start time from yyyy-MM-dd HH:mm:ss into yyyyMMddHHmmss so it fits in a file
        // name with no spaces or colons.
        String temp = DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss");
        if (isCloudVideo) {
            // Cloud and local recordings go to separate cache folders. The name is the device id,
            // an underscore, the time stamp and .mp4, so the same device and start time always map
            // to the same file.
            downloadPath = FileUtil.getCareSubDir("Care/app_cache/download/cloud").getAbsolutePath() + "/" + deviceId + "_" + temp + ".mp4";
        } else {
            downloadPath = FileUtil.getCareSubDir("Care/app_cache/download/record").getAbsolutePath() + "/" + deviceId + "_" + temp + ".mp4";
        }
    }

    /**
     * Reads the file's duration in milliseconds, cuts it to whole seconds and picks one of three
     * templates. 3725 s gives hour 1, min 2, sec 5; 125 s gives min 2, sec 5; 45 s gives sec 45
     * alone.
     */
    private String getVideoDuration(String path) {

        try {
            FileInputStream inputStream = new FileInputStream(new File(path).getAbsolutePath());
            try {
                mediaMetadataRetriever.setDataSource(inputStream.getFD());
            } finally {
                // The stream is closed right after the retriever has taken its descriptor, and
                // also when setDataSource throws.
                inputStream.close();
            }
            // Integer division drops any leftover milliseconds. A missing duration makes parseInt
            // throw, which the catch below handles.
            int seconds = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            int hour = seconds / 3600;
            int min = seconds / 60 - hour * 60;
            int sec = seconds - (seconds / 60) * 60;
            if (hour > 0) {
                return String.format(getResources().getString(R.string.record_video_hour_min_sec), hour, min, sec);
            } else if (min > 0) {
                return String.format(getResources().getString(R.string.video_list_video_time_duration_label), min, sec);
            } else {
                return String.format(getResources().getString(R.string.video_list_video_time_duration_label_sec), sec);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "getVideoDuration error:" + e.toString());
        }
        // Any failure, an unreadable file included, returns the literal "0".
        return "0";
    }

    private void initView() {
        // Resets the ring and status text before the download starts; the play, delete and save
        // controls are made visible only by the completion callback.
        ringProgressBar.setProgress(0);
        download_status_tv.setText(R.string.download_video_tips);
        cancel_download_iv.setOnClickListener(this);
        delete_video_iv.setOnClickListener(this);
        save_video_iv.setOnClickListener(this);
        download_video_play_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_download_iv:
                if (isCloudVideo) {
                    // Stops the SDK task before the screen closes.
                    mITask.cancelRequest();
                } else {
                    mITask.cancelRequest();
                }
                finish();
                break;
            case R.id.delete_video_iv:
                // Deletes the downloaded file. Save only closes the screen and leaves the file at
                // downloadPath.
                FileUtil.deleteFile(downloadPath);
                finish();
                break;
            case R.id.save_video_iv:
                finish();
                break;
            case R.id.download_video_play_iv:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Wraps the file in a content URI under this FileProvider authority and grants
                    // the viewer read access. The authority has to match a provider declared for
                    // the app.
                    Uri uri = FileProvider.getUriForFile(this, "com.torrelia.care.viewerpro.fileprovider", new File(downloadPath));
                    intent.setDataAndType(uri, "video/mp4");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.download_video_main);
        setTitleContent(R.string.download_video_title);
        // Order matters here: setContentView binds the views, initView needs them, and
        // downloadVideo needs the ids and path that getData sets.
        initView();
        getData();
        downloadVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the retriever's native resources; any error during release is only logged.
        if (mediaMetadataRetriever != null) {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
