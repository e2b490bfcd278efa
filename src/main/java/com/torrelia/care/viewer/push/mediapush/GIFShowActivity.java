/*
 * Shows a full-width alert for a push with title, body and time from intent extras, plus a frame
 * animation built from bitmaps. getImages splits a length-prefixed byte buffer into decoded frames
 * and starts the handler loop, which shows one frame every 500 ms on the main thread and wraps to
 * the first. The loop and the suppression of full-screen alerts both end in onDestroy. The buttons
 * either open AdvertisingActivity or close the page with a fade.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.utiles.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GIFShowActivity extends BaseActivity {

    /**
     * Frames in playback order; getImages rebuilds this list from scratch, and the handler loop
     * reads it.
     */
    private List<Bitmap> imageList = new ArrayList<Bitmap>();
    private ImageView gifImageView;
    private TextView titleView;
    private TextView bodyView;
    private TextView timeView;
    private ProgressBar progressBar;
    private String title;
    private String body;
    private String time;
    private String did;
    private String cloudImageFileId;
    private int mRequestId;
    private Bitmap encodeBitmap;
    /**
     * Size of the buffer header skipped before the first frame; its bytes are never read.
     */
    private final int bufferHeadOffset = 4;// 长度
    /**
     * Width of the length field in front of each frame, turned into an int by
     * StringUtils.byteArrayToInt.
     */
    private final int imageSizeBufferOffset = 4;// 长度
    int imageIndex;
    Handler handler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1000 drives the loop: it shows the current frame and reposts itself after
            // 500 ms, so playback runs until the message is removed; with no frames it only hides
            // the progress bar and stops.
            if (msg.what == 1000) {
                if (imageList != null && imageList.size() > 0) {
                    if (imageIndex >= imageList.size()) {
                        imageIndex = 0;
                    }
                    Bitmap bitmap = imageList.get(imageIndex);
                    gifImageView.setImageBitmap(bitmap);
                    handler.sendEmptyMessageDelayed(1000, 500);
                    imageIndex++;
                }
                progressBar.setVisibility(View.GONE);
            }

        }
    };

    private void finishActivity() {
        finish();
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
    }

    /**
     * Layout: a 4-byte header, then pairs of a 4-byte length and that many image bytes. Example:
     * 20 bytes with length 8 at offset 4 give one frame from offsets 8 to 15; the length read from
     * offsets 16 to 19 leaves no bytes, so it fails the check and parsing ends.
     */
    private void getImages(byte[] bufferByte) {

        imageList.clear();
        if (bufferByte.length < (bufferHeadOffset + imageSizeBufferOffset)) {
            return;
        }
        int startIndex = bufferHeadOffset;
        while (startIndex < bufferByte.length) {
            if (bufferByte.length - startIndex < imageSizeBufferOffset) {
                break;
            }
            final byte imageSizeBuffer[] = new byte[imageSizeBufferOffset];
            System.arraycopy(bufferByte, startIndex, imageSizeBuffer, 0, imageSizeBufferOffset);
            final int imageByteSize = StringUtils.byteArrayToInt(imageSizeBuffer);
            startIndex += imageSizeBufferOffset;
            // A zero, negative or oversized length stops parsing but keeps the frames already
            // decoded; a frame that BitmapFactory cannot decode is added as null.
            if (imageByteSize <= 0 || imageByteSize > bufferByte.length - startIndex) {
                break;
            }
            final byte[] imageByteArray = new byte[imageByteSize];
            System.arraycopy(bufferByte, startIndex, imageByteArray, 0, imageByteSize);
            encodeBitmap = BitmapFactory
                    .decodeByteArray(imageByteArray, 0, imageByteArray.length);
            imageList.add(encodeBitmap);
            startIndex += imageByteSize;
        }
        // Sent whenever the buffer passes the size check, even with no frames, so the progress bar
        // is still hidden.
        handler.sendEmptyMessage(1000);
    }

    private void initData(Intent data) {
        title = data.getStringExtra("push_title");
        body = data.getStringExtra("push_body");
        time = data.getStringExtra("push_time");
        did = data.getStringExtra("push_did");
        cloudImageFileId = data.getStringExtra("cloudImageFileId");
        titleView.setText(title);
        bodyView.setText(body);
        timeView.setText(time);
    }

    private void initView() {
        progressBar = findViewById(R.id.progressBar);
        gifImageView = findViewById(R.id.gif_view);
        titleView = findViewById(R.id.push_title);
        bodyView = findViewById(R.id.push_body);
        timeView = findViewById(R.id.push_time);
        Button pushAppBtn = findViewById(R.id.push_app_btn);
        ImageView pushClose = findViewById(R.id.push_close);
        pushAppBtn.setOnClickListener(this);
        pushClose.setOnClickListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gifImageView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Height is the width scaled to 16:9, with the integer division first: 1080 px wide gives
        // 1080/16 = 67, times 9 = 603 px.
        layoutParams.height = (layoutParams.width / 16) * 9;
        gifImageView.setLayoutParams(layoutParams);
    }

    /**
     * Clears the shown image when frames are present and closes the page otherwise; any exception
     * is only logged.
     */
    private void showGifView() {
        try {
            if (imageList != null && imageList.size() > 0) {
                gifImageView.setImageBitmap(null);
            }else{
                finishActivity();
            }
        } catch (Exception e) {
            ZJLog.i(TAG,"showGifView: error:" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.push_app_btn:
                Intent splashIntent = new Intent(this, AdvertisingActivity.class);
                splashIntent.putExtra("active_launch",false);
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(splashIntent);
                break;
            case R.id.push_close:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_gif_layout2);
        // Turned off while this page exists and turned back on in onDestroy.
        NotificationManager.getInstance().setFullScreenAlert(false);
        initView();
        initData(getIntent());
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the frame loop, which would otherwise keep reposting itself after the page is
        // gone.
        handler.removeMessages(1000);
        NotificationManager.getInstance().setFullScreenAlert(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent");
        super.onNewIntent(intent);
        setIntent(intent);
        showGifView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
