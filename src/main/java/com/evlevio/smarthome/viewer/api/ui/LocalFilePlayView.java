/*
 * Plays a local media file inside this view: it inflates hm_local_play_main, hands the file to
 * ZJMediaRenderView, and keeps a seek bar, elapsed and total time labels, a play/pause button and
 * a mute toggle in step with the stream. startPlay must run first; it reads the file's duration,
 * registers the first-frame, play-state and timestamp callbacks, then starts the stream. The
 * button handler, the seek handler and the callbacks all share platStatus, which moves between
 * STOP, PLAYING and PAUSE and decides whether a tap restarts, pauses or resumes. Back navigation
 * stops the stream, destroys the renderer and finishes the host Activity.
 */
package com.evlevio.smarthome.viewer.api.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

/**
 * 本地文件播放视图
 */
public class LocalFilePlayView extends FrameLayout {
    private final String TAG = "LocalFilePlayView";
    /**
     * Current playback state; it starts as STOP so the first startPlay call gets past its guard.
     */
    private PlayStatus platStatus = PlayStatus.STOP;
    /**
     * The file's duration scaled by 1000; renderer timestamps are divided by it to get progress,
     * so the two must share units.
     */
    private int totalDuration;
    private Context mContext;
    private ZJMediaRenderView playView;
    private SeekBar seekBar;
    private TextView curTimeTv;
    private TextView totalDurTv;
    private ImageView playControlIv;
    private ImageView speakerIv;
    private Group controlGroup;
    /**
     * Last file passed to startPlay, kept so the play button can restart it after the stream
     * closes.
     */
    private String fileName;

    /**
     * Mirrors the speaker icon; it is reset to false whenever the first video frame shows.
     */
    private boolean isMute;

    private enum PlayStatus {
        PLAYING, PAUSE, STOP
    }


    public LocalFilePlayView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LocalFilePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LocalFilePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Tears down in order: stop the stream, release the renderer, then close the screen; the cast
     * requires the view's Context to be an Activity, or it throws ClassCastException.
     */
    private void backPressed() {
        ZJLog.i(TAG, "backPressed");
        stopPlay();
        destroy();
        ((Activity) mContext).finish();
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflates with attachToRoot true, so the layout's children become children of this
        // FrameLayout and the lookups below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.hm_local_play_main, this, true);
        playView = view.findViewById(R.id.render_view);
        seekBar = view.findViewById(R.id.seekBar);
        curTimeTv = view.findViewById(R.id.cur_time_tv);
        totalDurTv = view.findViewById(R.id.total_duration_tv);
        RelativeLayout backRl = view.findViewById(R.id.back_rl);
        playControlIv = view.findViewById(R.id.play_control_iv);
        speakerIv = view.findViewById(R.id.speaker_iv);
        controlGroup = view.findViewById(R.id.control_group);
        backRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
            }
        });

        playControlIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three-way toggle: PLAYING pauses; STOP with a known file restarts from scratch
                // through startPlay; otherwise (PAUSE, or STOP with no file) resumeRecordStream is
                // called.
                if (platStatus == PlayStatus.PLAYING) {
                    platStatus = PlayStatus.PAUSE;
                    playControlIv.setImageResource(R.drawable.play_video_selector);
                    playView.pauseRecordStream();
                } else {
                    playControlIv.setImageResource(R.drawable.pause_video_selector);
                    if (platStatus == PlayStatus.STOP && !TextUtils.isEmpty(fileName)) {
                        // startPlay's guard only lets a STOP state through, and that holds on this
                        // branch.
                        startPlay(fileName);
                    } else {
                        playView.resumeRecordStream();
                    }
                    // Set after startPlay so that its guard still saw STOP; the first-frame
                    // callback sets PLAYING again later.
                    platStatus = PlayStatus.PLAYING;
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ZJLog.i(TAG, "onProgressChanged progress:" + progress + ",fromUser:" + fromUser);
                // Only drags by the user update the label here; the timestamp callback sets the
                // label itself when it moves the bar.
                if (fromUser) {
                    // Progress is treated as per mille of totalDuration: with totalDuration 60000
                    // and progress 250, 60000 * 250 / 1000 gives 15000. The long cast keeps the
                    // product from overflowing int for long files.
                    String curTime = ZJUtil.generateTime((long) totalDuration * progress / 1000);
                    ZJLog.i(TAG, "onProgressChanged");
                    curTimeTv.setText(curTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ZJLog.i(TAG, "onStartTrackingTouch " + seekBar.getProgress());
                // Hidden while dragging; the only place that makes it visible again is the
                // first-frame callback.
                playControlIv.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same per-mille conversion as the label, narrowed back to int for
                // seekLocalFileStream.
                int timestamp = (int) ((long) totalDuration * seekBar.getProgress() / 1000);
                ZJLog.i(TAG, "onStopTrackingTouch " + seekBar.getProgress() + ",timestamp:" + timestamp);
                playView.seekLocalFileStream(timestamp);
                // Seeking resumes playback, so the state and icon are forced to PLAYING even if
                // the stream was paused.
                platStatus = PlayStatus.PLAYING;
                playControlIv.setImageResource(R.drawable.pause_video_selector);
            }
        });
    }

    public void destroy() {
        ZJLog.i(TAG, "destroy");
        // Only releases the renderer; a caller that wants the stream stopped first calls stopPlay
        // before this, as backPressed does.
        playView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the full teardown and still passes the event on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void startPlay(String fileName) {
        ZJLog.i(TAG, "startPlay fileName: " + fileName + ",platStatus:" + platStatus);
        // Repeat calls are ignored while a stream is active; after stopPlay or a CLOSE state the
        // call goes ahead.
        if (platStatus == PlayStatus.PLAYING || platStatus == PlayStatus.PAUSE) {
            return;
        }
        this.fileName = fileName;

        LocalFileParam localFileParam = playView.getLocalFileParam(fileName);
        // Read before initStream so the total label and the progress math have a duration from the
        // start.
        this.totalDuration = localFileParam.getDuration() * 1000;
        String totalDurFormat = ZJUtil.generateTime(totalDuration);
        totalDurTv.setText(totalDurFormat);
        ZJLog.i(TAG, "localFileParam: " + localFileParam.toString() );

        playView.initStream(fileName, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
            @Override
            public void onFirstVideoFrameShow() {
                ZJLog.i(TAG, "onFirstVideoFrameShow");
                // PLAYING is set only once a frame is on screen; each start also unmutes audio and
                // shows the play control that a seek may have hidden.
                platStatus = PlayStatus.PLAYING;
                playControlIv.setVisibility(View.VISIBLE);
                playControlIv.setImageResource(R.drawable.pause_video_selector);

                playView.stopMute();
                speakerIv.setImageResource(R.drawable.hm_speaker_on);
                isMute = false;

            }
        }, new ZJMediaRenderView.PlayCallback() {
            @Override
            public void onPlayState(VODTypeEnum type, int channelResult) {
                ZJLog.i(TAG, "onPlayState vodType:" + type + ",error:" + channelResult);
                // Only CLOSE is acted on: the state returns to STOP, so the next play tap restarts
                // the file, and the bar and label are pinned at the end.
                if (type == VODTypeEnum.CLOSE) {
                    platStatus = PlayStatus.STOP;
                    seekBar.setProgress(1000);
                    curTimeTv.setText(ZJUtil.generateTime(totalDuration));
                    playControlIv.setImageResource(R.drawable.play_video_selector);
                }
            }
        });


        playView.startLocalFileStream(new ZJMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timestamp) {
                String curTime = ZJUtil.generateTime(timestamp);
                // Inverse of the seek math: timestamp 15000 of 60000 gives 0.25 * 1000 = 250. With
                // totalDuration 0 the float division gives NaN or Infinity, which Math.round turns
                // into 0 or Integer.MAX_VALUE.
                int process = Math.round(timestamp * 1.0F / totalDuration * 1000);
                curTimeTv.setText(curTime);
                seekBar.setProgress(process);
                ZJLog.i(TAG, "onTimeStampChanged timestamp: " + timestamp + ",totalDuration:" + totalDuration
                        + ",curTime: " + curTime + ",progress: " + process);
            }
        });

        // The render surface and this container toggle the controls the same way; both listeners
        // are set again on each startPlay call, replacing the earlier ones.
        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlGroup.getVisibility() == View.VISIBLE) {
                    controlGroup.setVisibility(View.GONE);
                } else {
                    controlGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlGroup.getVisibility() == View.VISIBLE) {
                    controlGroup.setVisibility(View.GONE);
                } else {
                    controlGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        speakerIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMute) {
                    playView.stopMute();
                    speakerIv.setImageResource(R.drawable.hm_speaker_on);
                } else {
                    playView.startMute();
                    speakerIv.setImageResource(R.drawable.hm_speaker_off);
                }
                // Flipped after the call so isMute describes the state just applied.
                isMute = !isMute;
            }
        });

    }

    public void stopPlay() {
        ZJLog.i(TAG, "stopPlay");
        // The state goes to STOP before stopStream so the next startPlay passes its guard.
        platStatus = PlayStatus.STOP;
        playView.stopStream();
    }
}
