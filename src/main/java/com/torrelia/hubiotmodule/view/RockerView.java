package com.torrelia.hubiotmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A joystick: a round area with a knob that follows the finger inside it. The knob's angle from
 * the centre is turned into a direction and reported to an {@link OnShakeListener}; lifting the
 * finger springs the knob back to the centre.
 */
public class RockerView extends View {

    /**
     * How often direction() is called: on every move, or only when the direction changes.
     */
    public enum CallBackMode {
        CALL_BACK_MODE_MOVE,
        CALL_BACK_MODE_STATE_CHANGE
    }

    /**
     * How the circle is cut into directions. DIRECTION_4_ROTATE_45: four quarters centred on the
     * axes, each 90 degrees wide (right is -45 to 45 degrees).
     */
    public enum DirectionMode {
        DIRECTION_4_ROTATE_45
    }

    public enum Direction {
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_UP,
        DIRECTION_DOWN,
        DIRECTION_CENTER
    }

    public interface OnShakeListener {
        /**
         * A new touch begins: whatever the earlier drag showed is released.
         */
        void onRelease();

        void direction(Direction direction);

        /**
         * The finger was lifted and the knob is back in the centre.
         */
        void onStop();
    }

    /** Knob movement smaller than this share of the area radius counts as the centre. */
    private static final float DEAD_ZONE = 0.2f;

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point centerPoint = new Point();
    private final Point rockerPosition = new Point();
    private Drawable areaBackground;
    private int areaRadius;
    private int rockerRadius;
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private DirectionMode directionMode;
    private OnShakeListener onShakeListener;
    private Direction tempDirection = Direction.DIRECTION_CENTER;
    private boolean enable = true;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        areaPaint.setColor(Color.parseColor("#33000000"));
        rockerPaint.setColor(Color.parseColor("#CCFFFFFF"));
    }

    public CallBackMode getCallBackMode() {
        return callBackMode;
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    public void setOnShakeListener(DirectionMode directionMode, OnShakeListener listener) {
        this.directionMode = directionMode;
        this.onShakeListener = listener;
    }

    /**
     * A disabled rocker ignores touches; a drag in progress is ended.
     */
    public void setEnable(boolean enable) {
        if (this.enable && !enable && tempDirection != Direction.DIRECTION_CENTER) {
            resetRocker();
        }
        this.enable = enable;
    }

    /**
     * Draws the given drawable as the area instead of the plain circle.
     */
    public void changeAreaBackground(Drawable drawable) {
        areaBackground = drawable;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerPoint.set(w / 2, h / 2);
        int side = Math.min(w, h);
        areaRadius = side / 2;
        rockerRadius = side / 6;
        rockerPosition.set(centerPoint.x, centerPoint.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (areaBackground != null) {
            areaBackground.setBounds(centerPoint.x - areaRadius, centerPoint.y - areaRadius,
                    centerPoint.x + areaRadius, centerPoint.y + areaRadius);
            areaBackground.draw(canvas);
        } else {
            canvas.drawCircle(centerPoint.x, centerPoint.y, areaRadius, areaPaint);
        }
        canvas.drawCircle(rockerPosition.x, rockerPosition.y, rockerRadius, rockerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onShakeListener != null) {
                    onShakeListener.onRelease();
                }
                moveRocker(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveRocker(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetRocker();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveRocker(float x, float y) {
        float dx = x - centerPoint.x;
        float dy = y - centerPoint.y;
        double distance = Math.sqrt(dx * dx + dy * dy);
        int maxDistance = Math.max(areaRadius - rockerRadius, 1);
        // The knob stays inside the area: beyond it, it is kept on the edge in the finger's
        // direction.
        if (distance > maxDistance) {
            rockerPosition.set((int) (centerPoint.x + dx * maxDistance / distance),
                    (int) (centerPoint.y + dy * maxDistance / distance));
        } else {
            rockerPosition.set((int) x, (int) y);
        }
        invalidate();
        if (distance < areaRadius * DEAD_ZONE) {
            return;
        }
        // Screen y grows downwards, so it is negated to get 0 = right, 90 = up.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        callBack(directionOf(angle));
    }

    private Direction directionOf(double angle) {
        if (directionMode == DirectionMode.DIRECTION_4_ROTATE_45) {
            if (angle >= 45 && angle < 135) {
                return Direction.DIRECTION_UP;
            } else if (angle >= 135 && angle < 225) {
                return Direction.DIRECTION_LEFT;
            } else if (angle >= 225 && angle < 315) {
                return Direction.DIRECTION_DOWN;
            }
            return Direction.DIRECTION_RIGHT;
        }
        return Direction.DIRECTION_CENTER;
    }

    private void callBack(Direction direction) {
        if (onShakeListener == null || direction == Direction.DIRECTION_CENTER) {
            return;
        }
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && direction == tempDirection) {
            return;
        }
        tempDirection = direction;
        onShakeListener.direction(direction);
    }

    private void resetRocker() {
        rockerPosition.set(centerPoint.x, centerPoint.y);
        invalidate();
        tempDirection = Direction.DIRECTION_CENTER;
        if (onShakeListener != null) {
            onShakeListener.onStop();
        }
    }
}
