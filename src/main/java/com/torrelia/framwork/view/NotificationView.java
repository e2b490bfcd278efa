/*
 * A notification panel that inflates its layout into itself and lets the user drag its content
 * sideways or upward by scrolling it. ACTION_DOWN must come first: it records the reference points
 * that later MOVE and UP events measure from. During MOVE, getScrollStatu fixes one direction in
 * moveStatu, and that field then guides both the scrolling and the release animation. On UP, a
 * quick tap with little scroll is forwarded to the stored listener. A long enough drag animates
 * the content off the panel, hides it and then notifies the listener; any other drag animates it
 * back.
 */
package com.torrelia.framwork.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

public class NotificationView extends RelativeLayout {
    /*在被拖拽情况下移动的x位移、y位移*/
    int moveX = 0;
    int moveY = 0;
    /*第一次按下的时候的坐标*/
    int pressX;
    int pressY;
    /*初始化ＸＹ坐标*/
    int originX;
    int originY;
    /*移动后　的坐标*/
    int afterX;
    int afterY;
    /*抬起时的坐标*/
    int upX;
    /*上一次的位置*/
    int previousMoveX;
    int previousMoveY;
    /*判断拖动方向所使用*/
    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;
    /**
     * 移动的方向, 避免了区分上下左右,和混乱
     */
    private int moveStatu = 0;
    private int leftMove = 1;
    private int topMove = 2;
    private int rightMove = 3;
    private int bottomMove = 4;
    private ValueAnimator mValueAnimator;
    /*通知界面三个控件*/
    TextView tvContent, tvTitle, tvTime;

    /*按下开始时间*/
    private long startTime = 0l;
    private GestureDetector mDetector;
    private OnClickListener onclilck;

    public NotificationView(Context context) {
        super(context);
        initView(context);
    }

    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.alarm_prompt_layout, this);
    }

    /**
     * 判断当前拖动方向
     *
     * @param event
     * @return
     */
    private int getScrollStatu(final MotionEvent event) {
        // The direction is chosen only while none is set, using distance from the down point and a
        // 25px threshold. Vertical is tested first, so a drag of 30px down and 40px right becomes
        // bottomMove, which no branch scrolls or animates.
        if (moveStatu == 0) {
            mCurPosX = event.getX();
            mCurPosY = event.getY();
            if ((mCurPosY - mPosY) > 0
                    && (Math.abs(mCurPosY - mPosY) > 25)) {
                moveStatu = bottomMove;
            } else if ((mCurPosY - mPosY) < 0
                    && (Math.abs(mCurPosY - mPosY) > 25)) {
                moveStatu = topMove;
            } else if ((mCurPosX - mPosX) > 0
                    && (Math.abs(mCurPosX - mPosX) > 25)) {
                // A positive x change, meaning the finger moved right, selects leftMove.
                moveStatu = leftMove;
            } else if ((mCurPosX - mPosX) < 0
                    && (Math.abs(mCurPosX - mPosX) > 25)) {
                moveStatu = rightMove;
            }
        }
        return moveStatu;
    }

    /**
     * 通过左边距水平移动view
     *
     * @param dx
     */
    private void moveView(int dx) {
        // The cast needs the parent to be a FrameLayout; onTouchEvent reads the same params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        params.leftMargin += dx;
        this.setLayoutParams(params);
    }

    /*以动画的形式使view在规定时间内返回指定位置*/
    private void scrollViewTo(final MotionEvent event, final int targetX, final int targetY) {
        // end() jumps the running animation to its final value and runs its end listener before a
        // new animator is built.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.end();
        }
        mValueAnimator = null;
        // Passing the current margins as the target means return to rest; any other target means
        // dismiss. A dismissal target that happens to equal the margins is therefore treated as a
        // return.
        if (originX == targetX && originY == targetY) {
            if (moveStatu == leftMove) {
                // Dragging under leftMove makes scrollX negative. For example, scrollX -120 gives
                // values 120 down to 0, which the update listener applies as scrollTo(-120..0).
                mValueAnimator = ValueAnimator.ofInt(Math.abs(getScrollX()), 0);
            } else if (moveStatu == rightMove) {
                mValueAnimator = ValueAnimator.ofInt(-getScrollX(), 0);
            } else if (moveStatu == topMove) {
                mValueAnimator = ValueAnimator.ofInt(getScrollY(), 0);
            }
        } else {
            if (moveStatu == leftMove) {
                // On dismissal the animation runs from the current offset to a full width or
                // height, pushing the content out of the panel.
                mValueAnimator = ValueAnimator.ofInt(targetX, getWidth());
            } else if (moveStatu == rightMove) {
                mValueAnimator = ValueAnimator.ofInt(targetX, -getWidth());
            } else if (moveStatu == topMove) {
                mValueAnimator = ValueAnimator.ofInt(targetY, getHeight());
            }
        }

        // When moveStatu is 0 or bottomMove, no animator exists and nothing moves.
        if (mValueAnimator != null) {
            mValueAnimator.setInterpolator(new LinearInterpolator());
            mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
            mValueAnimator.setDuration(500);
            mValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    startTime = 0l;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    moveStatu = 0;
                    // Only a dismissal hides the panel and calls the listener, passing a new View;
                    // a tap passes null instead.
                    if (originX != targetX || originY != targetY) {
                        setVisibility(GONE);
                        onclilck.onClick(new View(getContext()));
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });


            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animOffset = (int) valueAnimator.getAnimatedValue();
                    // The value is negated because a scroll offset runs opposite to the direction
                    // the content moves.
                    if (moveStatu == leftMove || moveStatu == rightMove) {
                        scrollTo(-animOffset, 0);
                    } else if (moveStatu == topMove) {
                        scrollTo(0, animOffset);
                    }
                }
            });

            mValueAnimator.start();
        }
    }

    /**
     * @param dx
     * @param dy
     */
    private void moveViewByScroll(int dx, int dy) {
        // dx is negated: a rightward finger change lowers scrollX, so the content follows the
        // finger. A positive dy, meaning upward, raises scrollY and moves the content up.
        scrollBy(-dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // performClick runs on every touch event, not only on taps.
        performClick();
        /*标记当前位置*/
        originX = ((FrameLayout.LayoutParams) getLayoutParams()).leftMargin;
        originY = ((FrameLayout.LayoutParams) getLayoutParams()).topMargin;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /*按下时，记录按下的位置，用作判断方向的参考值*/
                mPosX = event.getX();
                mPosY = event.getY();
                /*记录view在按下时的位置*/
                pressX = (int) event.getRawX();
                pressY = (int) event.getRawY();
                previousMoveX = pressX;
                previousMoveY = pressY;
                startTime = System.currentTimeMillis();
                // If an animation is still running, its direction is kept so the animation can
                // finish.
                if (mValueAnimator == null || !mValueAnimator.isRunning()) {
                    this.moveStatu = 0;
                }
                break;

            case MotionEvent.ACTION_UP:
                /*经历时间为0.1秒内，无位移，则为点击事件，否则落入其他处理区间*/
                if ((System.currentTimeMillis() - startTime) < 100 && Math.abs(getScrollX()) < 50 && Math.abs(getScrollY()) < 50) {
                    onclilck.onClick(null);
                } else {
                    mCurPosX = event.getX();
                    mCurPosY = event.getY();
                    upX = (int) event.getRawX();
                    int upY = (int) event.getRawY();
                    // A horizontal dismissal needs more than 500 raw pixels of travel in the fixed
                    // direction. An upward dismissal needs more than half the panel's height.
                    if (upX - pressX > 500 && moveStatu == leftMove) {
                        scrollViewTo(event, Math.abs(getScrollX()), 0);
                    } else if (pressX - upX > 500 && moveStatu == rightMove) {
                        scrollViewTo(event, -getScrollX(), 0);
                    } else if (pressY - upY > getHeight() / 2 && moveStatu == topMove) {
                        scrollViewTo(event, 0, getScrollY());
                    } else {
                        scrollViewTo(event, originX, originY);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                /*获取当前移动坐标，与上次位置相减得到位移，并作为下次移动动作的初始位置*/
                afterX = (int) event.getRawX();
                afterY = (int) event.getRawY();
                moveX = afterX - previousMoveX;
                moveY = previousMoveY - afterY;
                // This local variable hides the field of the same name, but getScrollStatu has
                // already updated the field.
                int moveStatu = getScrollStatu(event);
                if (moveStatu == leftMove || moveStatu == rightMove) {//左右
                    moveViewByScroll(moveX, 0);
                } else if (moveStatu == topMove) {
                    moveViewByScroll(0, moveY);
                }
                // Updating the previous position makes each MOVE scroll only by its own step, not
                // by the total drag.
                previousMoveX = afterX;
                previousMoveY = afterY;
                break;
        }


        // Returning true for every event keeps MOVE and UP events coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {

        return super.performClick();
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        onclilck = l;
    }

    public void setTime(String time) {
        tvTime.setText(time);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
