/*
 * Turns raw MotionEvents into pan, pinch-scale, single-tap and double-tap callbacks. onTouch
 * handles down, up and pointer events itself, then passes every event to a GestureDetector, whose
 * scrolls become move callbacks with VelocityTracker speeds. The shared mode field is 1 during a
 * two-finger gesture and suppresses scroll, tap and fling. applyConfig must run before pinching,
 * because the limits and sensitivity start at zero.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.evlevio.smarthome.viewer.constant.VRTouchState;

public class TouchController {

    public static interface GestureListener {
        void onTouch(float x, float y, Velocity velocity, int touchType);

        void onDoubleTap2();

        void onScale(final float scale);
    }

    public static interface SingleTapListener{
        void onSingleTapUp2(MotionEvent e);
    }

    /**
     * Holds the state of one pinch: the finger spacing at the start and the controller scale at
     * that moment.
     */
    private class PinchScaler {

        private float startX;
        private float startY;
        private float endX;
        private float endY;
        private float baseScale;
        private float startDistance;
        private float scale;

        public void start(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
            this.startDistance = distance(this.startX, this.startY, this.endX, this.endY);
            // The pinch grows or shrinks from whatever scale was in effect when it began, so scale
            // carries over between pinches.
            this.baseScale = TouchController.this.scale;
        }

        /**
         * Maps the current finger spacing to a clamped scale. Example: base 1, sensitivity 3,
         * start spacing 200, current 300 gives ratio 1.5, target 1 + 0.5 × 3 = 2.5, inside [1, 5];
         * current 100 gives -0.5, clamped to 1.
         */
        public float computeScale(float distance) {
            // With both fingers at one point at the start, the current spacing becomes the
            // baseline, so this sample gives ratio 1 and returns the base scale.
            if (this.startDistance == 0) {
                this.startDistance = distance;
            }

            float distanceRatio = distance / this.startDistance;
            float target = this.baseScale + (distanceRatio - 1.0f) * sensitivity;

            this.scale = Math.max(target, minScale);
            this.scale = Math.min(this.scale, maxScale);
            return this.scale;
        }

    }

    private GestureListener listener;
    private  SingleTapListener singleTapListener;

    // 最大缩放比
    private float maxScale;

    // 最小缩放比
    private float minScale;

    // 初始化时缩放比
    private float targetScale;

    // 敏感度，越大越敏感
    private float sensitivity;

    //缩放手势
    private PinchScaler pinchScaler = new PinchScaler();

    /**
     * A single instance is created on each ACTION_DOWN and overwritten in place by scrolls, so
     * listeners receive the same object throughout one gesture.
     */
    private Velocity velocity;
    //支持捏拉手势
    private boolean scaleEnabled;

    //手势
    private GestureDetector gestureDetector;

    //当前缩放比的系数
    private float scale = 1f;

    /**
     * Obtained lazily on the first down and cleared on later downs instead of being reallocated.
     */
    private VelocityTracker velocityTracker;

    private int touchIndex;
    private int mode = 0;// 0:单指/未触摸 1:双指

    /**
     * The last position sent to the listener; it is updated on down, scroll, up and cancel.
     */
    private float lastX = 0.0f;
    private float lastY = 0.0f;

    public TouchController(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e1) {
                if (listener != null) {
                    listener.onDoubleTap2();
                }
                return false;
            }

            // Starts a fresh velocity sample for each gesture. Returning true makes onTouch report
            // the down event as handled.
            @Override
            public boolean onDown(MotionEvent e) {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(e);

                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap during a two-finger gesture is dropped so that a pinch does not also act
                // as a tap.
                if (mode == 1) {
                    return false;
                }

                if (singleTapListener != null) {
                    singleTapListener.onSingleTapUp2(e);
                }

                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mode == 1) {
                    return false;
                }
                if (velocityTracker != null) {
                    velocityTracker.addMovement(e2);
                    // 1000 requests velocities in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                }

                if (listener != null && velocityTracker != null) {

                    if (velocity != null) {
                        velocity.setX(velocityTracker.getXVelocity());
                        velocity.setY(velocityTracker.getYVelocity());
                    } else {
                        velocity = new Velocity(velocityTracker.getXVelocity(),
                                velocityTracker.getYVelocity());
                    }
                    // The detector's own dx and dy are ignored; the listener gets the absolute
                    // position of the latest event.
                    lastX = e2.getX();
                    lastY = e2.getY();
                    listener.onTouch(lastX, lastY, velocity, VRTouchState.VRTouchStateMove.intValue());
                }

                return true;
            }

            // Fling sends no callback; only its return value depends on mode.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mode == 1) {
                    return false;
                }
                return true;
            }
        });
    }

    private void beginPinch(float startX, float startY, float endX, float endY) {
        pinchScaler.start(startX, startY, endX, endY);
    }

    /**
     * The listener is notified before the field changes, so during onScale the controller still
     * holds the previous scale.
     */
    private void applyScale(float newScale) {
        if (listener != null) {
            listener.onScale(newScale);
        }
        this.scale = newScale;
    }

    /**
     * Euclidean distance between two points, for example (0,0) and (3,4) give 5.
     */
    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(
                Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    public boolean onTouch(MotionEvent e, int index) {
        this.touchIndex = index;

        // The mask strips the pointer-index bits, so the action matches regardless of which finger
        // caused it.
        int action = (e.getAction() & MotionEvent.ACTION_MASK);

        if (action == MotionEvent.ACTION_DOWN) {
            lastX = e.getX();
            lastY = e.getY();
            // A new zero velocity means the Began callback never carries speed from the previous
            // gesture.
            velocity = new Velocity(0f, 0f);
            if (listener != null) {
                listener.onTouch(lastX, lastY, velocity, VRTouchState.VRTouchStateBegan.intValue());
            }

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastX = e.getX();
            lastY = e.getY();
            // Cancel resets mode without an End callback; only a real lift reports End.
            if (action == MotionEvent.ACTION_UP && listener != null) {
                listener.onTouch(lastX, lastY, velocity, VRTouchState.VRTouchStateEnd.intValue());
            }
            mode = 0;

        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // The pinch starts from pointers 0 and 1, whichever finger went down.
            mode = 1;
            beginPinch(e.getX(0), e.getY(0), e.getX(1), e.getY(1));

        } else if (action == MotionEvent.ACTION_MOVE) {
            // The pointer-count check guards reads of pointer 1 when a move arrives with a single
            // finger.
            if (mode == 1 && e.getPointerCount() > 1) {
                scaleBy((distance(e.getX(0), e.getY(0), e.getX(1), e.getY(1))));
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // With exactly two fingers, lifting one leaves mode at 1 until the last finger lifts,
            // so scrolling stays blocked for the rest of the gesture.
            if (mode == 1 && (e.getPointerCount() > 2)) {
                // 抬起的手指之外剩下的两指重新作为缩放起点
                if ((e.getAction() >> 8) == 0) {
                    beginPinch(e.getX(1), e.getY(1), e.getX(2), e.getY(2));
                } else if ((e.getAction() >> 8) == 1) {
                    beginPinch(e.getX(0), e.getY(0), e.getX(2), e.getY(2));
                }
            }
        }
        // Every event also reaches the detector after the handling above, and its result becomes
        // this method's return value.
        return this.gestureDetector.onTouchEvent(e);
    }

    /**
     * 执行缩放
     *
     * @param distance 两指间距离
     */
    private void scaleBy(float distance) {
        // When disabled, no scale is computed and the pinch baseline stays unchanged.
        if (!scaleEnabled) return;
        float newScale = pinchScaler.computeScale(distance);
        applyScale(newScale);

    }

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    public void setSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void applyConfig(ScaleConfig config) {

        this.maxScale = config.getMaxScale();
        this.minScale = config.getMinScale();
        this.sensitivity = config.getSensitivity();
        this.targetScale = config.getInitialScale();
        // Clamps the initial scale into [min, max]; the defaults 1, 1 and 5 give 1. Applying it
        // notifies any listener already set and makes it the base for the next pinch.
        this.targetScale = Math.max(this.minScale, this.targetScale);
        this.targetScale = Math.min(this.maxScale, this.targetScale);
        this.applyScale(this.targetScale);
    }

}
