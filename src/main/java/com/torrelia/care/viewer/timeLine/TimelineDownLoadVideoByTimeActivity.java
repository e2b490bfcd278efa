/*
 * Downloads a time range of cloud or device recordings for one camera into a fresh timestamped
 * cache directory, shows progress, then lists the resulting files in a pager for preview,
 * playback, deletion or keeping. onCreate reads the intent, builds the directory and starts the
 * SDK task. The task's progress callback drives the ring bar and, at 100 percent, calls
 * downloadSuccess. That method sorts the files by name, builds LocalVideoBean entries and hands
 * them to VideoPagerAdapter. Cancel, back and download errors all go through canDownload, which
 * stops the task and deletes the directory.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.torrelia.care.modelBean.LocalVideoBean;
import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.user.LocalFilePlayActivity;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import toast.ToastUtil;

public class TimelineDownLoadVideoByTimeActivity extends BaseActivity {
    private File videoDir;
    /**
     * One retriever is reused for every H264 file in downloadSuccess and released in onDestroy.
     */
    private MediaMetadataRetriever mediaMetadataRetriever;
    /**
     * Set in getData before getDownloadPath, which needs it for the directory suffix; it also
     * decides renaming, duration source and thumbnail path.
     */
    private boolean isJpegEncType;

    private String deviceId;
    private int cameraId;
    private String startTime, endTime;
    private ITask mITask;
    private boolean isCloudVideo;

    ViewPager video_pager;
    ImageView cancel_download_iv, delete_video_iv, save_video_iv;
    TextView download_tips_tv, download_status_tv;
    RingProgressBar ringProgressBar;
    View download_bg;

    /**
     * The order matters: initView must run first because getData writes to download_tips_tv, and
     * getData must run before downloadVideo because it fills in the times and videoDir.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.time_line_download_video_by_time_main);
        setTitleContent(R.string.download_video_title);
        initView();
        getData();
        downloadVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mITask.cancelRequest();
    }

    /**
     * @Description 返回键时取消下载并删除已下载的文件后退出
     * @see BaseActivity#goBack()
     */
    @Override
    public void goBack() {
        canDownload();
    }

    /**
     * Shared by the cancel button, the back key and download errors. Cancelling alone would leave
     * partial files, so the whole per-download directory is deleted before the screen closes.
     */
    private void canDownload() {
        //取消下载任务
        if (mITask != null) {
            mITask.cancelRequest();
        }
        FileUtil.deleteDirectory(videoDir);
        finish();
    }

    private void initView() {
        cancel_download_iv = findViewById(R.id.cancel_download_iv);
        delete_video_iv = findViewById(R.id.delete_video_iv);
        save_video_iv = findViewById(R.id.save_video_iv);
        download_status_tv = findViewById(R.id.download_status_tv);
        download_tips_tv = findViewById(R.id.download_tips_tv);
        ringProgressBar = findViewById(R.id.ringProgressBar);
        video_pager = findViewById(R.id.video_pager);
        download_bg = findViewById(R.id.download_bg);

        ringProgressBar.setProgress(0);
        cancel_download_iv.setOnClickListener(this);
        delete_video_iv.setOnClickListener(this);
        save_video_iv.setOnClickListener(this);
    }

    private void getData() {
        deviceId = getIntent().getStringExtra("deviceId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        cameraId = getIntent().getIntExtra("cameraId", 0);
        isCloudVideo = getIntent().getBooleanExtra("is_cloud_video", false);
        String cloudTimeTip = getResources().getString(R.string.download_has_downaloded_to_album_tips_cloud);
        String deviceTimeTip = getResources().getString(R.string.download_has_downaloded_to_album_tips_device);
        String useTime = !isCloudVideo ? deviceTimeTip : cloudTimeTip;
        download_tips_tv.setText(useTime);

        mediaMetadataRetriever = new MediaMetadataRetriever();
        isJpegEncType = DeviceManager.getInstance().isJpegStream(this.deviceId);
        getDownloadPath();

        // Start and end are compared as strings; if start sorts after end they are swapped so the
        // SDK always receives an ascending range. A null start skips the check.
        if (startTime != null && startTime.compareTo(endTime) > 0) {
            String tempTimer = startTime;
            startTime = endTime;
            endTime = tempTimer;
        }
    }

    private void getDownloadPath() {
        // Each download gets its own directory named by the current timestamp, so listFiles in
        // downloadSuccess sees only this run's files. The "_jpeg" suffix marks directories from
        // JPEG-stream devices.
        String timer = DateUtils.getCurrentCompactTimestamp();
        if (isCloudVideo) {
            String temppath = "Care/app_cache/download/cloud/" + timer + (isJpegEncType ? "_jpeg" : "");
            videoDir = FileUtil.getCareSubDir(temppath);
        } else {
            String temppath = "Care/app_cache/download/record/" + timer + (isJpegEncType ? "_jpeg" : "");
            videoDir = FileUtil.getCareSubDir(temppath);
        }
    }

    /**
     * The returned task is kept so canDownload and onDestroy can cancel it; both branches write
     * into the same videoDir.
     */
    private void downloadVideo() {
        if (isCloudVideo) {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadCloudRecord(startTime, endTime, videoDir.getAbsolutePath(), new VideoDownloadProgressCallback());
        } else {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord(startTime, endTime, videoDir.getAbsolutePath(), new VideoDownloadProgressCallback());
        }
    }

    /**
     * Converts SDK byte counts into a percentage. Below 100 it only moves the ring; at 100 it
     * switches the screen to the result view.
     */
    class VideoDownloadProgressCallback implements IDownloadProgressCallback {
        @Override
        public void onDownloadProgress(int downloadLen, int totalLen) {
            ZJLog.i(TAG, "onDownloadMedia downloadLen:" + downloadLen + ",totalLen:" + totalLen);
            // With no total there is no ratio to show, so the call is ignored.
            if (totalLen == 0) {
                return;
            }
            // Example: downloadLen 512 of totalLen 2048 gives 0.25 * 100 = 25. The cast truncates,
            // so 2047 of 2048 gives 99 and stays in the progress branch.
            int progress = (int) (((float) downloadLen / (float) totalLen) * 100);
            if (progress < 100) {
                ringProgressBar.setProgress(progress);
            } else {
                downloadSuccess();
            }

        }

        @Override
        public void onError(int error) {
            // Any error code shows a failure toast, discards partial files and closes the screen.
            ZJLog.e(TAG, "onDownload error:" + error);
            ToastUtil.show(R.string.firmware_download_failed);
            canDownload();
        }
    }

    /**
     * Hides the progress widgets and reveals the pager with the delete and save buttons, then
     * turns each downloaded file into a LocalVideoBean.
     */
    private void downloadSuccess(){
        ringProgressBar.setProgress(100);
        ringProgressBar.setVisibility(View.GONE);
        download_bg.setVisibility(View.INVISIBLE);
        download_status_tv.setVisibility(View.INVISIBLE);
        video_pager.setVisibility(View.VISIBLE);
        cancel_download_iv.setVisibility(View.GONE);
        download_tips_tv.setVisibility(View.VISIBLE);
        delete_video_iv.setVisibility(View.VISIBLE);
        save_video_iv.setVisibility(View.VISIBLE);

        // An empty or unreadable directory leaves the pager without an adapter.
        File[] files = videoDir.listFiles();
        if (files != null && files.length != 0) {
            // Sorting writes back into the files array, so the loop below visits files in name
            // order.
            compareFile(files);
            List<LocalVideoBean> videoList = new ArrayList<>();
            for (File file : files) {
                LocalVideoBean video = new LocalVideoBean();
                if (isJpegEncType) {
                    // Every ".mp4" in the absolute path becomes "_jpeg.mp4"; from here on only the
                    // new name and path are used for the bean and SDK queries.
                    String newName = file.getAbsolutePath().replace(".mp4", "_jpeg.mp4");
                    File newFile = new File(newName);
                    file.renameTo(newFile);
                    video.setFileName(newFile.getName());
                    video.setFilePath(newFile.getAbsolutePath());
                    IZJViewerStream stream = ZJViewerSdk.getInstance().getStreamInstance();
                    LocalFileParam fileParam = stream.getLocalFileParam(newFile.getAbsolutePath());
                    // The SDK value is multiplied by 1000 because getVideoDuration expects
                    // milliseconds.
                    video.setDuration(getVideoDuration(fileParam.getDuration() * 1000));
                    video.setWidth(fileParam.getWidth());
                    video.setHeight(fileParam.getHeight());
                    ZJLog.i(TAG,"file: " + file.toString() + " renameTo: " + newFile.toString());
                } else {
                    video.setFileName(file.getName());
                    video.setFilePath(file.getAbsolutePath());
                    // If the file can't be read or its metadata isn't a number, the duration stays
                    // 0 and shows as zero seconds.
                    int fileduration = 0;
                    try (FileInputStream fis = new FileInputStream(file)) {
                        mediaMetadataRetriever.setDataSource(fis.getFD());
                        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        fileduration = Integer.parseInt(duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    video.setDuration(getVideoDuration(fileduration));
                }
                // The encoding type chosen here later decides how the pager builds the thumbnail
                // and which player opens the file.
                video.setVideoEncType(isJpegEncType ? VideoEncTypeEnum.JPEG : VideoEncTypeEnum.H264);
                videoList.add(video);
            }
            TimelineDownLoadVideoByTimeActivity.VideoPagerAdapter adapter = new TimelineDownLoadVideoByTimeActivity.VideoPagerAdapter(videoList);
            video_pager.setAdapter(adapter);

        }
    }

    /**
     * Arrays.asList wraps the array without copying, so Collections.sort reorders the caller's
     * array in place by plain string order of file names.
     */
    private void compareFile(File[] files) {
        List<File> filelist = Arrays.asList(files);
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(filelist, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    /**
     * Inflates one page per downloaded video, showing its duration, a thumbnail and a play button.
     */
    class VideoPagerAdapter extends PagerAdapter {

        private List<LocalVideoBean> videoList;
        /**
         * Allocated once from the first JPEG video's dimensions and reused for every later JPEG
         * thumbnail in this adapter.
         */
        private byte[] frameBuffer;

        public VideoPagerAdapter(List<LocalVideoBean> videoList) {
            this.videoList = videoList;
        }

        @Override
        public int getCount() {
            return videoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = View.inflate(TimelineDownLoadVideoByTimeActivity.this, R.layout.download_video_item, null);
            ImageView video_thumbnail_iv = itemView.findViewById(R.id.video_thumbnail_iv);
            ImageView video_play_iv = itemView.findViewById(R.id.video_play_iv);
            TextView video_duration_tv = itemView.findViewById(R.id.video_duration_tv);

            LocalVideoBean video = videoList.get(position);
            video_duration_tv.setText(video.getDuration());

            // Glide rejects requests bound to a destroyed activity, so thumbnails are skipped once
            // the screen is gone.
            if (!isDestroyed()) {
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.demo_video_thumbnail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                if (video.getVideoEncType() == VideoEncTypeEnum.JPEG) {
                    if (frameBuffer == null) {
                        int width = video.getWidth();
                        int height = video.getHeight();
                        // Missing dimensions fall back to 640x480, giving a 307200-byte buffer.
                        if (width == 0 || height == 0) {
                            width = 640;
                            height = 480;
                        }
                        frameBuffer = new byte[width * height];
                    }
                    IZJViewerStream stream = ZJViewerSdk.getInstance().getStreamInstance();
                    // The SDK writes the file's first JPEG frame into the buffer, which is then
                    // decoded into a bitmap for Glide. H264 files let Glide load a frame straight
                    // from the file path.
                    stream.getLocalFileFirstFrame(video.getFilePath(), frameBuffer, frameBuffer.length);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(frameBuffer, 0, frameBuffer.length);
                    Glide.with(TimelineDownLoadVideoByTimeActivity.this).load(bitmap).apply(options).transition(new DrawableTransitionOptions().crossFade()).into(video_thumbnail_iv);
                } else {
                    Glide.with(TimelineDownLoadVideoByTimeActivity.this).load(video.getFilePath()).apply(options).transition(new DrawableTransitionOptions().crossFade()).into(video_thumbnail_iv);
                }
            }
            video_play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // JPEG-stream files open in the in-app LocalFilePlayActivity. Other files
                        // go to an external player through a FileProvider content URI with read
                        // and write grants. Any failure, such as no matching app, is only logged.
                        if (video.getVideoEncType() == VideoEncTypeEnum.JPEG) {
                            startActivity(new Intent(TimelineDownLoadVideoByTimeActivity.this, LocalFilePlayActivity.class)
                                    .putExtra("intent_file_path", video.getFilePath()));
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri uri = FileProvider.getUriForFile(TimelineDownLoadVideoByTimeActivity.this, "com.torrelia.care.viewerpro.fileprovider", new File(video.getFilePath()));
                            intent.setDataAndType(uri, "video/mp4");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView in instantiateItem when the pager discards a page.
            container.removeView((View) object);
        }
    }

    /**
     * Turns milliseconds into a localized label, choosing hours-minutes-seconds, minutes-seconds
     * or seconds-only by the largest non-zero unit. Example: 3725000 ms gives 3725 s, so hour = 1,
     * min = 62 - 60 = 2 and second = 3725 - 3720 = 5, which uses the hour format. 65000 ms gives
     * 0, 1 and 5, which uses the minute format.
     */
    private String getVideoDuration(int duration){
        try {
            int hour,min,second;
            int duration1 = duration/1000;
            hour = duration1/3600;
            min = duration1/60 - hour*60;
            second = duration1 - (duration1/60)*60;

            if (hour>0) {
                //时
                return String.format(getResources().getString(R.string.record_video_hour_min_sec), hour, min, second);
            } else if (min > 0) {
                //分
                return String.format(getResources().getString(R.string.video_list_video_time_duration_label), min, second);

            } else
                return String.format(getResources().getString(R.string.video_list_video_time_duration_label_sec), second);

        }catch (Exception e){
            e.printStackTrace();
            ZJLog.e(TAG,"getVideoDuration error:" + e.toString());
        }
        // Reached only if formatting throws.
        return "0";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel_download_iv:
                canDownload();
                break;
            // Deleting removes the whole download directory, as cancel does, but needs no task
            // cancellation because the download has already finished.
            case R.id.delete_video_iv:
                FileUtil.deleteDirectory(videoDir);
                finish();
                break;
            // Saving just closes the screen and leaves the downloaded files in videoDir.
            case R.id.save_video_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
