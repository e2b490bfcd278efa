/*
 * Downloads recorded video for one device, from the cloud or from device storage, into a temp
 * folder per request. The video is either one span from startTime to endTime or a list of events
 * fetched in batches of up to three. The SDK hands back each finished MP4 piece through
 * onRecordResult, which groups the pieces by camera channel and merge target in videoMergeMap.
 * Progress callbacks sum into progressMap to drive the ring and start the next batch. At a summed
 * 100 each group is merged, and a second later downloadSuccess fills a ViewPager with this
 * session's merged files. Cancel, back and download errors all call canDownload.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.evlevio.smarthome.viewer.tools.FileTools;
import com.torrelia.care.modelBean.LocalVideoBean;
import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.user.LocalFilePlayActivity;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import toast.ToastUtil;

/**
 * Implements the record listener so the SDK can hand over each finished MP4 piece. onCreate
 * registers it after the first requests are issued, and onDestroy unregisters it.
 */
public class DownLoadVideoByTimeActivity extends BaseActivity implements IRecordMP4Listener {

    private String deviceId;
    private String startTime;
    private String endTime;
    RingProgressBar ringProgressBar;
    View download_bg;
    TextView download_status_tv;
    View cancel_download_iv;
    View save_video_iv;
    ViewPager video_pager;
    TextView download_tips_tv;
    private Parcelable[] parcelableArrayExtra;
    private MediaMetadataRetriever mediaMetadataRetriever;
    private File videoDir;
    private boolean isCloudVideo, isJpegEncType;
    /**
     * Share of the ring for one event: 100 divided by the event count, or 100 when there is no
     * event list. Four events give 25. It only feeds the logged percent and the check in the
     * progress callback.
     */
    private float countNum;
    /**
     * 1-based index of the next event to request. downloadVideo starts at downloadCount - 1, and a
     * batch stops once downloadCount is a multiple of 3.
     */
    private int downloadCount = 1;
    /**
     * Set in downloadSuccess. It decides whether the cancel button stops a running request or only
     * removes the folder.
     */
    private boolean isSuccess = false;
    /**
     * Maps each request's createTime (or startTime) to its latest fraction, from 0 to 1. Requests
     * with the same key share one entry.
     */
    private HashMap<String,Float> progressMap = new HashMap<String, Float>();
    /**
     * Counts the progress callbacks that report a request at full length. The count is compared
     * with downloadCount to decide when the next batch starts.
     */
    private int endDownloadCount=0;
    private ITask mITask;
    private int cameraId;
    /**
     * Each key pairs a channel number with a merge target named by getMergeVideoPath. Its value
     * lists the temp pieces that are merged into that target.
     */
    private HashMap<DownloadMergeBean,List<MediaFileBean>> videoMergeMap = new HashMap<DownloadMergeBean,List<MediaFileBean>>();  //保存各个通道的视频信息

    /**
     * When true, every request passes 0xffff as the channel argument instead of 0.
     */
    private boolean hasMultipleCamera ;
    /**
     * Folder that downloadSuccess lists. Channel 0's folder always wins, and other channels fill
     * it only while it is empty.
     */
    private String mergeCompleteVideoDir;
    /**
     * Path of the merged file offered by the share button. It prefers channel 0 and follows the
     * JPEG rename.
     */
    private String shareVideoPath;
    View shared_btn ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.download_video_by_time_main);
        setTitleContent(R.string.download_video_title);
        initView();
        getData();
        if (parcelableArrayExtra != null) {
            // With 3 events this gives 33.33. An empty array is treated as one event, so it gives
            // 100.
            countNum = 100f / (parcelableArrayExtra.length == 0 ? 1 : parcelableArrayExtra.length);
        } else {
            countNum = 100f;
        }
        // Runs before downloadVideo so the temp root holds only this session's pieces.
        deleteTempDirAllFiles(); //清空临时文件夹下的全部视频文件
        downloadVideo();
        ZJViewerSdk.getInstance().registerRecordMP4Listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.shared_btn:     //分享
                // Stays empty until downloadSuccess finds a merged file, so sharing does nothing
                // before then.
                if (TextUtils.isEmpty(shareVideoPath)) {
                    break;
                }
                File currentFile = new File(shareVideoPath);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int sdkVersion = Build.VERSION.SDK_INT;
                // Below API 24 a plain file Uri is used; API 24 and newer get a FileProvider
                // content Uri from the app's provider authority.
                if (sdkVersion < Build.VERSION_CODES.N) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(currentFile));
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(DownLoadVideoByTimeActivity.this, "com.torrelia.care.viewerpro.fileprovider", new File(shareVideoPath)));
                }
                shareIntent.setType("video/*");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name_pro)));
                break;
            case R.id.save_video_iv:  //保存到相册
               // The merged files already sit outside the temp folder, so saving only closes the
               // screen.
               finish();
                break;
            case R.id.cancel_download_iv:  //取消下载
                // Before success, cancel stops the last request, deletes videoDir and finishes.
                // After success, it only deletes videoDir, which is the last request's temp
                // folder, and finishes.
                if (!isSuccess){
                    canDownload();
                }else{
                    FileUtil.deleteDirectory(videoDir);
                    finish();
                }
            default:
                break;
        }
    }


    @Override
    public void goBack() {
        // Back behaves exactly like cancel.
        canDownload();
    }

    /**
     * Only mITask, the most recently started request, is cancelled, because earlier requests of a
     * batch are no longer referenced. The folder is then removed and the screen closes.
     */
    private void canDownload() {
        if(mITask!= null){
            mITask.cancelRequest();
        }
        FileUtil.deleteDirectory(videoDir);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaMetadataRetriever != null) {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(this);
        mITask.cancelRequest();
    }

    /**
     * Reads the intent extras. download_tips_tv is written here, so initView must run first, as
     * onCreate does.
     */
    private void getData() {
        deviceId = getIntent().getStringExtra("deviceId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        parcelableArrayExtra = getIntent().getParcelableArrayExtra("intent_event_list");
        cameraId = getIntent().getIntExtra("cameraId",0);
        isCloudVideo = getIntent().getBooleanExtra("is_cloud_video", false);
        String cloudTip = getResources().getString(R.string.download_has_downaloaded_to_album_tips_cloud);
        String deviceTip = getResources().getString(R.string.download_has_downaloaded_to_album_tips_device);
        download_tips_tv.setText(isCloudVideo ? cloudTip : deviceTip);
        mediaMetadataRetriever = new MediaMetadataRetriever();
        isJpegEncType = DeviceManager.getInstance().isJpegStream(deviceId);    //判断是否为jpeg类型的文件
        // Compares the two values as strings. If startTime sorts after endTime they are swapped,
        // so the span request always runs forward.
        if (startTime != null && startTime.compareTo(endTime) > 0) {
            String tmp = startTime;
            startTime = endTime;
            endTime = tmp;
        }
        //是不是双目
        int devCamCount = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceCamCount();
        int devWorkType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceWorkType();
        hasMultipleCamera = (devCamCount > 1 && devWorkType == 0); // 摄像头数量 大于 1, 工作模式为主路
    }

    /**
     * Besides returning the folder, this overwrites videoDir on every call, so videoDir ends up as
     * the last request's folder. For createTime T on a JPEG stream the folder ends in
     * "temp/T_jpeg".
     */
    private File getDownloadPath(String createTime) {
        if (isCloudVideo) {
            videoDir = FileUtil.getCareSubDir("Care/app_cache/download/cloud/temp/" + createTime +  (isJpegEncType ? "_jpeg" : ""));
        } else {
            videoDir = FileUtil.getCareSubDir("Care/app_cache/download/record/temp/" + createTime +  (isJpegEncType ? "_jpeg" : ""));
        }
        return videoDir;
    }

    @Override
    public void onRecordResult(int type, String tmpPath) {
        if (TextUtils.isEmpty(tmpPath) || !tmpPath.endsWith(".mp4") ) {
            return;
        }
        if (tmpPath.contains("@")){  //"@"之后的文件名以通道号开头
            String[] tmpPathArr = tmpPath.split("@");
            int lastPointIndex = tmpPathArr[1].lastIndexOf(".");
            String tmpPathStr = tmpPathArr[1].substring(0,lastPointIndex);
            if (tmpPathStr.contains("_")){
                 addRecordVideoPath(Integer.parseInt(tmpPathStr.substring(0,tmpPathStr.indexOf("_"))),tmpPath);
            }else{
                 addRecordVideoPath(Integer.parseInt(tmpPathStr),tmpPath);
            }
        }else{
            addRecordVideoPath(0,tmpPath);
        }
    }


    /**
     * 添加文件路径到需要合并的列表中
     */
    private void addRecordVideoPath(int camId,String tmpPath) {

        // tmpBean is the downloaded piece, and newBean is the merged file that this piece belongs
        // to.
        MediaFileBean tmpBean = new MediaFileBean();
        tmpBean.setFilePath(tmpPath);
        MediaFileBean newBean = getMergeVideoPath(camId,tmpPath);

        List<MediaFileBean> tmpList;
        DownloadMergeBean mergeBean = new DownloadMergeBean(camId,newBean);
        // An existing list for the key gets the piece appended; otherwise a new list starts. put
        // stores the list in either case.
        if (videoMergeMap.containsKey(mergeBean)) {
            tmpList = videoMergeMap.get(mergeBean);
            if (tmpList == null) {
               tmpList = new ArrayList<>();
            }
        } else {
            tmpList = new ArrayList<>();
        }

        tmpList.add(tmpBean);
        videoMergeMap.put(mergeBean,tmpList);
        new StringBuilder().append("camId = ").append(camId).append(" 添加到合并列表 = ").append(tmpPath).append(" 合并列表数量 = ").append(tmpList.size())
                .append("  合并之后的路径 = ").append(newBean.getFilePath());

    }

    /**
     * Removes the whole cloud or record temp root, chosen by isCloudVideo, and not just one
     * request's folder.
     */
    private void deleteTempDirAllFiles() {
        File tmpDir = getTempDir();
        if (tmpDir != null) {
            FileUtil.deleteDirectoryRecursive(tmpDir);
        }
    }

    /**
     *  比较的是文件名称
     */
    private void compareFile(File[] files) {
        //文件排序
        List<File> fileList = Arrays.asList(files);
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(fileList, new Comparator<File>(){
            @Override
            public int compare(File file0, File file1) {
                return file0.getName().compareTo(file1.getName());

            }
        });
    }

    /**
     * There is one listener per request, keyed by its createTime. progressMap keeps each request's
     * progress fraction, and their sum drives the ring.
     */
    class DownloadProgressListener implements IDownloadProgressCallback {

        private final String createTime;
        public DownloadProgressListener(String createTime) {
            this.createTime = createTime;
        }

        @Override
        public void onDownloadProgress(int downloadLen, int totalLen) {
            new StringBuilder().append("createTime : ").append(createTime).append("  progress = ").append(downloadLen).append("  total = ").append(totalLen);
            ZJLog.i(TAG, "onDownloadMedia downloadLen:" + downloadLen+","+"totalLen:" + totalLen+"  createTime:"+ createTime+ "  progressMap = " + progressMap);
            // A zero total is skipped, which keeps NaN out of progressMap.
            if (totalLen == 0) {
                return;
            }
            float timp = ((float) downloadLen / totalLen);
            float percent = timp * countNum;
            float numpercent = 0;
            progressMap.put(createTime, timp);
            //获取值的和
            Iterator iterator = progressMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Float aFloat = progressMap.get(key);
                if (aFloat != null) {
                    numpercent = numpercent + aFloat;
                }
            }
            // Example with 3 events: two finished at 1.0 and one at 0.5 sum to 2.5. Then 2.5 × 100
            // / 3 = 83.3, so the ring shows 83.
            numpercent = numpercent * 100f / (parcelableArrayExtra == null || parcelableArrayExtra.length == 0 ? 1 : parcelableArrayExtra.length);
                timp = timp* 100;
                new StringBuilder().append("timp:").append(timp).append("  numpercent:").append(numpercent).append("  downloadCount:").append(downloadCount).append("  endDownloadCount:").append(endDownloadCount);
                // Counted once for each callback that reports the full length.
                if(timp >= 100F){
                    endDownloadCount++;
                }
                new StringBuilder().append("downloadCount:").append(downloadCount).append("  endDownloadCount:").append(endDownloadCount).append("  timp:").append(timp).append("  numpercent:").append(numpercent);
                // With 3 events in the first batch, downloadVideo leaves downloadCount at 3. The
                // third completion brings endDownloadCount to 3, so downloadCount becomes 4 and
                // the requests resume at index 3. A span request with no event list never starts
                // another one.
                if(downloadCount == endDownloadCount && timp >= 100F){
                    if(parcelableArrayExtra != null) {
                        downloadCount++;
                        downloadVideo();
                    }
                }
            ZJLog.i(TAG, "onDownloadMedia downloadLen11:" + " "+" percent:" + percent + "  numpercent = " + numpercent);
            // Both branches set the ring. Once the sum reaches 100, both inner branches call
            // onDownLoadCompleted, so it runs on every such callback.
            if (numpercent < 100) {
                ringProgressBar.setProgress((int)numpercent);
            } else {
                ringProgressBar.setProgress((int)numpercent);
                new StringBuilder().append(" > 99  numpercent = ").append(numpercent).append(" countNum = ").append(countNum);
                if (countNum == 100f && downloadLen == totalLen)  {
                    onDownLoadCompleted();
                } else {
                    onDownLoadCompleted();
                }
            }
        }

        @Override
        public void onError(int errCode) {
            ZJLog.i(TAG, "onDownloadMedia downloadLen123:" + "  createTime:" + createTime);
            ToastUtil.show(R.string.firmware_download_failed);
            canDownload();
        }

    }

    /**
     * For each group that has both a list and a target, this takes the target's folder, creates
     * it, records the listing folder and merges the pieces, where 0 means success. Example: the
     * target "<dir>/<millis>_0.mp4" gives the folder "<dir>". mkdir creates only the last level.
     */
    private void onDownLoadCompleted() {

        if (videoMergeMap != null && videoMergeMap.size() > 0) {

            Set<DownloadMergeBean> keys = videoMergeMap.keySet();
            new StringBuilder().append("videoMergeMap size = ").append(videoMergeMap.size());
            int completeCount = 0;
            for (DownloadMergeBean key: keys) {

                List<MediaFileBean> tmpList = videoMergeMap.get(key);
                if(tmpList == null || key.saveMediaFilePath == null) {
                    continue;
                }

                new StringBuilder().append("合并 camId = ").append(key.camId).append(" 合并之后路径 = ").append(key.saveMediaFilePath.getFilePath()).append(" 包含的视频数量 = ").append(tmpList.size());

                int lastSlashIndex = key.saveMediaFilePath.getFilePath().lastIndexOf("/");
                String dirPath = key.saveMediaFilePath.getFilePath().substring(0,lastSlashIndex);
                File saveVideoDir = new File(dirPath);
                if (!saveVideoDir.exists()) {
                    saveVideoDir.mkdir();
                }
                // Channel 0's folder overrides any earlier choice, and other channels only fill an
                // empty value.
                if (key.camId == 0) {
                    mergeCompleteVideoDir = dirPath;
                }else{
                    if (TextUtils.isEmpty(mergeCompleteVideoDir)) {
                        mergeCompleteVideoDir = dirPath;
                    }
                }

                if (FileTools.Companion.mergeMediaFile(tmpList, key.saveMediaFilePath) == 0) {
                    new StringBuilder().append("合并成功 camId = ").append(key.camId).append(" 合并之后的文件夹 = ").append(key.saveMediaFilePath.getFilePath());
                    completeCount++;
                }
            }
            // A key skipped for a null list or a null target also blocks success. downloadSuccess
            // is posted one second later on the activity's handler.
            if (completeCount == keys.size()) {
                getHandler().postDelayed(() -> downloadSuccess(),1000);
            }
        }


    }

    /**
     * Marks the download as successful and clears the temp root. It counts the merged targets that
     * exist with a nonzero length and picks the share path, then switches the screen from the ring
     * to the pager. Last, it lists this session's targets in mergeCompleteVideoDir, sorts them by
     * name and builds one page per file.
     */
    private void downloadSuccess() {

        boolean isMergeValid = false;
        isSuccess = true;
        deleteTempDirAllFiles();

        int mergeValidCount = 0;
        Set<DownloadMergeBean> mergeBeanSet = videoMergeMap.keySet();
        for (DownloadMergeBean mergeBean : mergeBeanSet) {
            String filePath = mergeBean.saveMediaFilePath.getFilePath();
            if (!TextUtils.isEmpty(filePath)) {
                File fileTmp = new File(filePath);
                if (fileTmp.exists() && fileTmp.length() > 0) {
                    mergeValidCount++;
                    // Channel 0 always takes the share path, and other channels take it only if it
                    // is still empty.
                    if (mergeBean.camId == 0) {
                        shareVideoPath = filePath;
                    } else {
                        if (TextUtils.isEmpty(shareVideoPath)) {
                            shareVideoPath = filePath;
                        }
                    }
                }
            }
        }

        if (mergeValidCount > 0) {
            isMergeValid = true;
        }

        new StringBuilder().append("downloadSuccess isMergeValid = ").append(isMergeValid);
        ringProgressBar.setProgress(100);
        ringProgressBar.setVisibility(View.GONE);
        download_bg.setVisibility(View.INVISIBLE);
        download_status_tv.setVisibility(View.INVISIBLE);
        video_pager.setVisibility(View.VISIBLE);
        download_tips_tv.setVisibility(View.VISIBLE);
        save_video_iv.setVisibility(View.VISIBLE);
        shared_btn.setVisibility(View.VISIBLE);


        new StringBuilder().append("timer = ").append(System.currentTimeMillis() / 1000);

        // Only the folder chosen in onDownLoadCompleted is listed, so only merge targets inside
        // that folder reach the pager.
        String videoFilePath = mergeCompleteVideoDir;
        new StringBuilder().append("查询的合并文件夹路径 = ").append(videoFilePath);

        File videoFileDir = new File(videoFilePath);
        // This lists only this session's merge targets in the merge directory.
        File[] videoArr = videoFileDir.listFiles(file -> isSessionMergeFile(file));
        if(videoArr == null || videoArr.length == 0) {
            return;
        }
        compareFile(videoArr);
        new StringBuilder().append("查询到的合并之后的视频数量 = ").append(videoArr.length).append(" 查询的文件夹路径 = ").append(videoFilePath);
        List<LocalVideoBean> videoList = new ArrayList<>();
        for (File videoFile : videoArr) {
            // When no merged file was valid the loop adds nothing, and the pager gets an empty
            // adapter.
            if (!isMergeValid) {
                break;
            }
            LocalVideoBean localVideoBean = new LocalVideoBean();
            if (isJpegEncType) {
                // Inserts "_jpeg" before the extension, so "<millis>_0.mp4" becomes
                // "<millis>_0_jpeg.mp4". String.replace changes every ".mp4" in the absolute path,
                // not only the suffix.
                String jpegFilePath = videoFile.getAbsolutePath().replace(".mp4","_jpeg.mp4");
                File jpegFile = new File(jpegFilePath);
                videoFile.renameTo(jpegFile);
                // If the share path pointed at the file that was just renamed, it follows the file
                // to its new name.
                if (!TextUtils.isEmpty(shareVideoPath) && videoFile.equals(new File(shareVideoPath))) {
                    shareVideoPath = jpegFile.getAbsolutePath();
                }
                localVideoBean.setFileName(jpegFile.getName());
                localVideoBean.setFilePath(jpegFile.getAbsolutePath());
                LocalFileParam param = ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(jpegFile.getAbsolutePath());
                // The ×1000 feeds getVideoDuration, which divides by 1000 again before formatting.
                int duration = param.getDuration() * 1000;
                String timeDuration = getVideoDuration(duration);
                localVideoBean.setDuration(timeDuration);
                localVideoBean.setWidth(param.getWidth());
                localVideoBean.setHeight(param.getHeight());
                ZJLog.i(TAG, "file: " + videoFile.toString() + " renameTo: " + jpegFile.toString());
            } else {
                localVideoBean.setFileName(videoFile.getName());
                localVideoBean.setFilePath(videoFile.getAbsolutePath());
                LocalFileParam param = ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(videoFile.getAbsolutePath());
                int duration = param.getDuration() * 1000;
                String timeDuration = getVideoDuration(duration);
                localVideoBean.setDuration(timeDuration);
            }
            // The encoding type later picks the thumbnail source and the player for each page.
            localVideoBean.setVideoEncType(isJpegEncType ? VideoEncTypeEnum.JPEG : VideoEncTypeEnum.H264);
            videoList.add(localVideoBean);
        }
        VideoPagerAdapter adapter = new VideoPagerAdapter(videoList);
        video_pager.setAdapter(adapter);
        new StringBuilder().append("timer = ").append(System.currentTimeMillis() / 1000);
    }

    /**
     * Matches a listed file against every merge target of this session by File equality, which
     * compares the paths. Other files in the folder are therefore left out.
     */
    private boolean isSessionMergeFile(File file) {
        for (DownloadMergeBean mergeBean : videoMergeMap.keySet()) {
            if (mergeBean.saveMediaFilePath != null && !TextUtils.isEmpty(mergeBean.saveMediaFilePath.getFilePath())
                    && file.equals(new File(mergeBean.saveMediaFilePath.getFilePath()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one page per LocalVideoBean, showing a thumbnail, the duration and a play button.
     * Pages are created and removed by the ViewPager as the user scrolls.
     */
    class VideoPagerAdapter extends PagerAdapter {

        private List<LocalVideoBean> videoList;
        /**
         * Shared by all pages and allocated once from the first JPEG page's resolution. Later
         * pages reuse it whatever their own size.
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
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its own inflated view, which is what instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = View.inflate(DownLoadVideoByTimeActivity.this, R.layout.download_video_item, null);
            ImageView video_iv = itemView.findViewById(R.id.video_thumbnail_iv);
            ImageView video_play_iv = itemView.findViewById(R.id.video_play_iv);
            TextView collection_tv = itemView.findViewById(R.id.video_duration_tv);
            LocalVideoBean videoBean = videoList.get(position);
            collection_tv.setText(videoBean.getDuration());

            // Skipped once the activity is destroyed, because Glide rejects a destroyed activity.
            if (!isDestroyed()) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.demo_video_thumbnail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                if (videoBean.getVideoEncType() == VideoEncTypeEnum.JPEG) {
                    if (frameBuffer == null) {
                        // 未取得分辨率时按640x480分配
                        int width = videoBean.getWidth();
                        int height = videoBean.getHeight();
                        // With no resolution known the buffer falls back to 640 × 480, which is
                        // 307200 bytes.
                        if (width == 0 || height == 0) {
                            width = 640;
                            height = 480;
                        }
                        frameBuffer = new byte[width * height];
                    }
                    // The SDK fills the buffer with the first frame. The bitmap is then decoded
                    // over the buffer's full length, and BitmapFactory returns null if the bytes
                    // do not decode.
                    ZJViewerSdk.getInstance().getStreamInstance().getLocalFileFirstFrame(videoBean.getFilePath(), frameBuffer, frameBuffer.length);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(frameBuffer, 0, frameBuffer.length);
                    Glide.with(DownLoadVideoByTimeActivity.this)
                            .load(bitmap)
                            .apply(options)
                            .transition(new DrawableTransitionOptions().crossFade())
                            .into(video_iv);
                } else {
                    // For H264 files Glide is given the file path directly.
                    Glide.with(DownLoadVideoByTimeActivity.this)
                            .load(videoBean.getFilePath())
                            .apply(options)
                            .transition(new DrawableTransitionOptions().crossFade())
                            .into(video_iv);
                }
            }

            video_play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // JPEG files open in the in-app player, which takes the path as an extra.
                        // Other files go to ACTION_VIEW through a FileProvider content URI with
                        // read and write grants. Any failure, such as no app to handle the intent,
                        // is caught and printed.
                        if (videoBean.getVideoEncType() == VideoEncTypeEnum.JPEG) {
                            startActivity(new Intent(DownLoadVideoByTimeActivity.this, LocalFilePlayActivity.class).putExtra("intent_file_path",videoBean.getFilePath()));
                        } else {
                            Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                            videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri videoUri = FileProvider.getUriForFile(DownLoadVideoByTimeActivity.this,"com.torrelia.care.viewerpro.fileprovider",new File(videoBean.getFilePath()));
                            videoIntent.setDataAndType(videoUri, "video/mp4");
                            startActivity(videoIntent);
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
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }



    /**
     * With an event list, this requests events from index downloadCount - 1 and stops after the
     * request that makes downloadCount a multiple of 3. Each event gets its own temp folder and
     * progress listener. Without a list, it makes one request for the whole startTime to endTime
     * span, keyed by startTime.
     */
    private void downloadVideo() {

        if (parcelableArrayExtra != null && parcelableArrayExtra.length > 0) {
            EventBean eventBean;
            int index = downloadCount - 1;
            for (int i = index; i < parcelableArrayExtra.length; i++) {
                eventBean = (EventBean) parcelableArrayExtra[i];

                // This call also moves videoDir to this event's folder.
                String downLoadPath = getDownloadPath(eventBean.getCreateTime()).getAbsolutePath();
                String createTime = eventBean.getCreateTime();
                long startDateTimeFromDate = DateUtils.getMillisOfDateTime(eventBean.getCreateTime());
                // The end time is the create time plus the event's duration in seconds. A 30 s
                // event ends 30000 ms later.
                long dateTime = startDateTimeFromDate + (eventBean.duration() * 1000L);
                String endTimeStr = DateUtils.formatDateTimeValue(dateTime);
                new StringBuilder().append("duration = ").append(eventBean.duration());
                if (isCloudVideo) {
                 mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadCloudRecord(createTime, endTimeStr, hasMultipleCamera ? 0xffff : 0, downLoadPath, new DownloadProgressListener(createTime));
                } else {
                    mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord(createTime, endTimeStr, hasMultipleCamera ? 0xffff : 0, downLoadPath, new DownloadProgressListener(createTime));
                }
                // The batch breaks before the increment, so downloadCount stays at the index that
                // the next batch starts from.
                if (downloadCount % 3 == 0) {  //每3个一批下载
                    break;
                }
                downloadCount++;
            }
        } else {
            String downLoadPath = getDownloadPath(startTime).getAbsolutePath();
            if (isCloudVideo) {
                mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadCloudRecord(startTime, endTime, hasMultipleCamera ? 0xffff : 0, downLoadPath, new DownloadProgressListener(startTime));
            } else {
                mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord(startTime, endTime, hasMultipleCamera ? 0xffff : 0, downLoadPath, new DownloadProgressListener(startTime));
            }
        }
    }

    /**
     * Must run before getData, which writes download_tips_tv. Cancel, save and share all route to
     * onClick.
     */
    private void initView() {
        cancel_download_iv = findViewById(R.id.cancel_download_iv);
        shared_btn = findViewById(R.id.shared_btn);
        save_video_iv = findViewById(R.id.save_video_iv);
        download_status_tv = findViewById(R.id.download_status_tv);
        download_tips_tv = findViewById(R.id.download_tips_tv);
        ringProgressBar = findViewById(R.id.ringProgressBar);
        video_pager = findViewById(R.id.video_pager);
        download_bg = findViewById(R.id.download_bg);
        ringProgressBar.setProgress(0);
        cancel_download_iv.setOnClickListener(this);
        save_video_iv.setOnClickListener(this);
        shared_btn.setOnClickListener(this);
    }

    /**
     * 获取视频的时长
     */
    private String getVideoDuration(int mMaxTime) {
        try {
            String mDuration ;
	            int hour = (mMaxTime / 1000) / 3600;
	            int mmW = ((mMaxTime / 1000) / 60) - hour * 60;
	            int ssW = (mMaxTime / 1000) - ((mMaxTime / 1000) / 60) * 60;
	            if (hour > 0 ) {
	                mDuration = String.format(getResources().getString(R.string.record_video_hour_min_sec), hour, mmW, ssW);
	            } else if ( mmW > 0) {
	                mDuration = String.format(getResources().getString(R.string.video_list_video_time_duration_label), mmW, ssW);
	            } else {
	                mDuration = String.format(getResources().getString(R.string.video_list_video_time_duration_label_sec), ssW);
	            }
            return mDuration;
        } catch (Exception e) {
            ZJLog.e(TAG, "getVideoDuration error:" + e.toString());
            return "0";
        }
    }

    private MediaFileBean getMergeVideoPath(int camId,String tmpPath) {

        String finalPath = tmpPath.replace("temp/","");
        int lastSlashIndex = finalPath.lastIndexOf("/");
        String dirPath = finalPath.substring(0,lastSlashIndex);
        MediaFileBean newFilePath = new MediaFileBean();
        newFilePath.setFilePath(dirPath + "/" + System.currentTimeMillis() + "_" +camId +".mp4");
        return newFilePath;
    }

    /**
     * Returns the root above all per-request folders, chosen by isCloudVideo in the same way as
     * getDownloadPath.
     */
    private File getTempDir(){
        if(isCloudVideo){
            return FileUtil.getCareSubDir("Care/app_cache/download/cloud/temp/");
        }else {
            return FileUtil.getCareSubDir("Care/app_cache/download/record/temp/");
        }
    }
}
