/*
 * A video zoom panel with minus and plus buttons, a text label such as "2x", and a
 * VideoZoomProgressBar slider. The buttons step to the next whole zoom level through a 500 ms
 * animation that moves the slider at once and reports each frame to the listener. Slider drags
 * come back through onZoomChanged, which updates the buttons and label and reports the value. All
 * paths share currentZoom, which starts at 0. setZoomInfo sets the range and resets the zoom to
 * its minimum. Taps on the panel's background report onClickOutSide.
 */
package com.torrelia.care.view.zoom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.utiles.DecimalFormatUtil;

import java.math.BigDecimal;

public class ChangeVideoZoomView extends FrameLayout implements VideoZoomProgressBar.OnVideoZoomProgressListener {
    private ChangeVideoZoomListener changeVideoZoomListener;
    private ImageView minus_video_zoom_btn;
    private ImageView add_video_zoom_btn;
    private TextView current_video_zoom_tv;
    private double currentZoom = 0;
    /**
     * The default range is 1 to 3 until setZoomInfo replaces it.
     */
    private int maxZoom = 3;
    private int minZoom = 1;

    public interface ChangeVideoZoomListener {
        void onClickOutSide();

        /**
         * Every call made in this class passes 1 as type.
         */
        void onZoomChanged(double zoom, int type);
    }

    private VideoZoomProgressBar change_video_zoom_control_view;
    private Group change_video_zoom_control_group;
    /**
     * This is true between animation start and end. While it is set, changeZoom skips notifying
     * the listener, so animation frames are the only reports.
     */
    private boolean isStartZoom = false;

    /**
     * The slider jumps to newZoom at once. Each frame then clamps the animated value to the range
     * and reports it rounded to two decimals. For example, 1.4 to 2 reports values rising from 1.4
     * to 2.0.
     */
    private void animatorZoom(double oldZoom, int newZoom) {
        change_video_zoom_control_view.changeZoom(newZoom);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat((float) oldZoom, newZoom);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                //这里获取到了 动画过程中的张都的放大倍数
                currentZoom = value;
                //范围判断
                checkZoom();
                String value2 = DecimalFormatUtil.getInstance().formatTwoDecimals(currentZoom);
                if (changeVideoZoomListener != null) {
                    changeVideoZoomListener.onZoomChanged(Double.parseDouble(value2), 1);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                isStartZoom = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                isStartZoom = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * This updates the button states and the label from newZoom, then reports it rounded to two
     * decimals.
     */
    private void changeZoom(float newZoom, int type) {
        currentZoom = newZoom;
        minus_video_zoom_btn.setEnabled(currentZoom > minZoom);
        // The minus button stays enabled only above minZoom, and the plus button only below
        // maxZoom.
        boolean isAddZoomEnable = currentZoom < maxZoom;
        add_video_zoom_btn.setEnabled(isAddZoomEnable);
        int level = (int) currentZoom;
        String zoom = DecimalFormatUtil.getInstance().format(currentZoom);
        // Whole values drop the fraction: 2.0 shows "2x", while 2.5 shows the formatter's text
        // plus "x".
        String zoomV = isInteger(currentZoom) ? (String.valueOf(level) + "x") : zoom + "x";
        current_video_zoom_tv.setText(zoomV);
        if (changeVideoZoomListener != null && !isStartZoom) {
            BigDecimal bd = new BigDecimal(currentZoom);
            // HALF_UP at scale 2 turns, for example, 1.2368 into 1.24.
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            changeVideoZoomListener.onZoomChanged(bd.doubleValue(), type);
        }
    }

    public ChangeVideoZoomView(@NonNull Context context) {
        this(context, null);
    }

    public ChangeVideoZoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeVideoZoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor nothing is inflated, and the child view fields stay null.
        if (!isInEditMode()) {
            initView();
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.change_video_zoom_view, this, true);
        // Being clickable lets taps on the background reach the onClickOutSide listener set in
        // initEvent.
        setClickable(true);
        setFocusable(true);
        minus_video_zoom_btn = findViewById(R.id.minus_video_zoom_btn);
        add_video_zoom_btn = findViewById(R.id.add_video_zoom_btn);
        current_video_zoom_tv = findViewById(R.id.current_video_zoom_tv);
        change_video_zoom_control_view = findViewById(R.id.change_video_zoom_control_view);
        change_video_zoom_control_group = findViewById(R.id.change_video_zoom_control_group);
        initEvent();
    }

    /**
     * This clamps currentZoom into [minZoom, maxZoom]. A value below min becomes min, and a value
     * above max becomes max.
     */
    private void checkZoom() {
        if (currentZoom < minZoom) {
            currentZoom = minZoom;
        }
        if (currentZoom > maxZoom) {
            currentZoom = maxZoom;
        }
    }

    private void initEvent() {
        setOnClickListener(v -> {
            if (changeVideoZoomListener != null) {
                changeVideoZoomListener.onClickOutSide();
            }
        });
        // These empty listeners consume clicks on the title and on the control area, so those taps
        // are not reported as outside clicks.
        findViewById(R.id.change_video_zoom_title).setOnClickListener(v -> {// 触摸事件消费
        });
        findViewById(R.id.change_video_zoom_control_root).setOnClickListener(v -> {
        });
        add_video_zoom_btn.setOnClickListener(v -> {
            // Floor of the value plus one goes to the next whole level: 1.4 gives 2, and 2.0 gives
            // 3. Each animation frame then caps the value at maxZoom.
            int newZoom = (int) Math.floor(currentZoom + 1);
            animatorZoom(currentZoom, newZoom);
        });
        minus_video_zoom_btn.setOnClickListener(v -> {
            // Ceil of the value minus one goes to the previous whole level: 2.6 gives 2, and 2.0
            // gives 1. A current value in (0, 1] gives 0, which is raised to 1.
            int newZoom = (int) Math.ceil(currentZoom - 1);
            if (newZoom == 0) {
                newZoom = 1;
            }
            animatorZoom(currentZoom, newZoom);
        });
        change_video_zoom_control_view.setOnVideoZoomProgressListener(this);
    }

    @Override
    public void onZoomChanged(float zoom, int type) {
        currentZoom = zoom;
        minus_video_zoom_btn.setEnabled(currentZoom > minZoom);
        boolean isAddZoomEnable = currentZoom < maxZoom;
        add_video_zoom_btn.setEnabled(isAddZoomEnable);
        int level = (int) currentZoom;
        String zoomTmp = DecimalFormatUtil.getInstance().format(currentZoom);
        String zoomV = isInteger(currentZoom) ? (String.valueOf(level) + "x") : zoomTmp + "x";
        current_video_zoom_tv.setText(zoomV);
        if (changeVideoZoomListener != null) {
            double lastV = Double.parseDouble(zoomTmp);
            changeVideoZoomListener.onZoomChanged(lastV, 1);
        }
    }

    /**
     * This resets the field to minZoom and moves the slider. The label and buttons are not updated
     * here.
     */
    public void restoreZoom() {
        currentZoom = minZoom;
        change_video_zoom_control_view.changeZoom(currentZoom, false);
    }

    /**
     * The stored value is clamped to the range before the slider is moved.
     */
    public void setZoom(double zoom) {
        currentZoom = zoom;
        checkZoom();
        change_video_zoom_control_view.setZoom(zoom);
    }

    /**
     * This enables both buttons, switches them to the blue icons and hands their touches to the
     * caller's listeners. A later setZoomInfo with isZoom true clears these listeners and restores
     * the normal icons.
     */
    public void setZoomBtnTouchListener(OnTouchListener minusBtnTouchListener, OnTouchListener addBtnTouchListener) {
        minus_video_zoom_btn.setEnabled(true);
        minus_video_zoom_btn.setImageResource(R.drawable.minus_video_zoom_icon_bule);
        add_video_zoom_btn.setEnabled(true);
        add_video_zoom_btn.setImageResource(R.drawable.add_video_zoom_icon_bule);
        minus_video_zoom_btn.setOnTouchListener(minusBtnTouchListener);
        add_video_zoom_btn.setOnTouchListener(addBtnTouchListener);
    }

    /**
     * isZoom true shows the slider and label, passes the range to the slider, and drops any
     * external touch listeners. False hides the slider and label. Either way, the zoom then resets
     * to the new minZoom and is reported.
     */
    public void setZoomInfo(int minZoom, int maxZoom, boolean isZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        if (isZoom) {
            change_video_zoom_control_view.setZoomInfo(minZoom, maxZoom);
            change_video_zoom_control_group.setVisibility(VISIBLE);
            current_video_zoom_tv.setVisibility(VISIBLE);
            minus_video_zoom_btn.setOnTouchListener(null);
            minus_video_zoom_btn.setImageResource(R.drawable.minus_video_zoom_icon);
            add_video_zoom_btn.setOnTouchListener(null);
            add_video_zoom_btn.setImageResource(R.drawable.add_video_zoom_icon);
        } else {
            change_video_zoom_control_group.setVisibility(GONE);
            current_video_zoom_tv.setVisibility(GONE);
        }
        changeZoom(minZoom, 1);
    }


    public void setChangeVideoZoomListener(ChangeVideoZoomListener changeVideoZoomListener) {
        this.changeVideoZoomListener = changeVideoZoomListener;
    }

    /**
     * 是否为整数
     */
    private boolean isInteger(double number) {
        // The remainder modulo 1.0 is zero only for whole values: 2.0 gives true, 2.5 gives false.
        return number % 1.0 == 0 ? true : false;
    }
}
