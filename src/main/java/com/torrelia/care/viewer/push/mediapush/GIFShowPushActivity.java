/*
 * Shows a pushed alert with a frame animation on a half-transparent window. showGifView reads the
 * media info and raw frame buffer held by PushHandler, preferring the old-layout bean when
 * present, fills the text views and splits the buffer into BitmapDrawables through getImages. A
 * runnable on the main-thread handler then swaps the view background every 500 ms, wrapping to the
 * first frame. With no buffer or no frames the page closes. onNewIntent repeats the load, and
 * onDestroy stops the runnable and turns full-screen alerts back on.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GIFShowPushActivity extends BaseActivity {

    /**
     * Rebuilt by each getImages call; the play runnable indexes into it, so it is posted only
     * after at least one frame is present.
     */
    private List<BitmapDrawable> imageList = new ArrayList<BitmapDrawable>();
    private GifImageView gifImageView;
    private TextView titleView;
    private TextView bodyView;
    private TextView timeView;
    private String title;
    private String body;
    private String time;
    private String did;
    private byte[] gifs;
    private int imageIndex;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run sets imageList[imageIndex] as the background, reposts itself after 500 ms and
     * advances; with 3 frames the order is 0, 1, 2, 0.
     */
    Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            if (imageIndex >= imageList.size()) {
                imageIndex = 0;
            }
            gifImageView.setBackgroundDrawable(imageList.get(imageIndex));
            handler.postDelayed( this, 500);
            imageIndex ++ ;
        }
    };

    private void finishActivity() {
        finish();
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
    }

    private void getImages(byte[] buffer) {

        imageList.clear();
        byte bufferByte[] = buffer;
        int bufferHeadOffset = 4;// 长度
        int imageSizeBufferOffset = 4;// 长度
        if (bufferByte.length < (bufferHeadOffset + imageSizeBufferOffset)) {
            return;
        }
        // Byte 0 must be 0 or no frames are parsed; byte 1 sets the size of an extra field per
        // frame; bytes 2 and 3 are not read.
        byte first = bufferByte[0];
        byte second = bufferByte[1];
        if (first != 0) {
            return;
        }
        int pos = bufferHeadOffset;
        while (pos < bufferByte.length) {
            if (bufferByte.length - pos < imageSizeBufferOffset) {
                break;
            }
            final byte buflen[] = new byte[imageSizeBufferOffset];
            System.arraycopy(bufferByte, pos, buflen, 0, imageSizeBufferOffset);
            final int length = ZJUtil.byteArrayToInt(buflen);
            pos += imageSizeBufferOffset;
            if (length <= 0) {
                break;
            }

            // When byte 1 is above 1, (byte1 - 1) * 4 bytes between the length and the image are
            // skipped, e.g. byte 1 = 3 skips 8 bytes; for 0, 1 or a negative byte nothing is
            // skipped.
            if (second > 1) {
                int lenSize = (second-1) * 4;
                if (lenSize > bufferByte.length - pos) {
                    break;
                }
                final byte buflen2[] = new byte[lenSize];
                System.arraycopy(bufferByte, pos, buflen2, 0, lenSize);
                final byte width = buflen2[0];
                pos += lenSize;
            }
            // A length running past the end of the buffer stops parsing; frames already read are
            // kept.
            if (length > bufferByte.length - pos) {
                break;
            }
            final byte[] imagechunkByte = new byte[length];
            System.arraycopy(bufferByte, pos, imagechunkByte, 0, length);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(imagechunkByte, 0, imagechunkByte.length);
            BitmapDrawable drawable = new BitmapDrawable(decodeByteArray);
            imageList.add(drawable);
            pos += length;
        }
    }

    private void initView() {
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
        // Integer division before scaling: a 720 px width gives 45 * 9 = 405 px of height.
        layoutParams.height = (layoutParams.width / 16) * 9;
        gifImageView.setLayoutParams(layoutParams);
    }

    private void showGifView(Intent intent) {
        try {
            // Text and frames come from PushHandler's current state, so they must be stored there
            // before this page opens or reloads.
            PushHandler pushHandler = PushHandler.getInstance();
            MediaPushBean.MediaInfoBean mediaInfoBean = pushHandler.getMediaInfoBean();
            OldMediaPushBean.MediaInfoBean oldMediaInfoBean = pushHandler.getOldMediaInfoBean();
            if(oldMediaInfoBean != null) {
                title = oldMediaInfoBean.getTitle();
                body = oldMediaInfoBean.getBody();
                time = oldMediaInfoBean.getTime();
                did = oldMediaInfoBean.getDid();
            }else{
                title = mediaInfoBean.getTitle();
                body = mediaInfoBean.getBody();
                time = mediaInfoBean.getTime();
                did = mediaInfoBean.getDID();
            }
            gifs = pushHandler.getGifs();
            titleView.setText(title);
            bodyView.setText(body);
            timeView.setText(time);
            if (gifs != null) {
                getImages(gifs);
                if (imageList != null && imageList.size() > 0) {
                    gifImageView.setImageBitmap(null);
                    // Removing before posting keeps a single loop when onNewIntent reloads;
                    // imageIndex is not reset, so playback goes on from its old position and wraps
                    // if the new list is shorter.
                    handler.removeCallbacks(playRunnable);
                    handler.post(playRunnable);
                } else {
                    finishActivity();
                }
            } else {
                finishActivity();
            }
        } catch (Exception e) {
            Log.e(TAG, "showGifView error:" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.push_app_btn) {
            Intent splashIntent = new Intent(this, AdvertisingActivity.class);
            splashIntent.putExtra("active_launch",false);
            // Opens the app page in a new task hidden from recents, then stops playback and closes
            // this page without the fade that finishActivity adds.
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(splashIntent);
            handler.removeCallbacks(playRunnable);
            finish();
        } else if (id == R.id.push_close) {
            finishActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("GIFShowPushActivity", "onCreate");
        getWindow().setBackgroundDrawableResource(R.color.half_transparent);
        // The platform requires requestWindowFeature to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_gif_layout);
        NotificationManager.getInstance().setFullScreenAlert(false);
        initView();
        showGifView(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before super.onDestroy so no frame swap runs on a destroyed page.
        handler.removeCallbacks(playRunnable);
        super.onDestroy();
        NotificationManager.getInstance().setFullScreenAlert(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent");
        super.onNewIntent(intent);
        setIntent(intent);
        showGifView(getIntent());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
