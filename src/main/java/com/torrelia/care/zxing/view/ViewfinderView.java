/*
 * Draws the scanner overlay over the camera preview. When no result bitmap is set, onDraw takes
 * the framing rectangle from the CameraManager singleton, paints white corner brackets and dots
 * for points queued through addPossibleResultPoint, then asks for a redraw of just that rectangle
 * 10 ms later, which keeps it animating. drawResultBitmap shows a still bitmap at the frame's
 * top-left instead, and drawViewfinder clears it so the overlay resumes.
 */
package com.torrelia.care.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.torrelia.care.R;
import com.torrelia.care.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public final class ViewfinderView extends View {
	private static final int MAX_ALPHA = 255;
	private static final int CORNER_THICKNESS = 10;
	private static final int POINT_RADIUS = 6;
	private static final int MIN_POINT_CAPACITY = 5;
	private static final int LINE_SPACING = 5;
	/**
	 * Static, so every ViewfinderView shares one value and each constructor overwrites it with its
	 * own display density.
	 */
	private static float density;
	private static final int CORNER_OFFSET = 16;
	private static final int FRAME_PADDING = 30;
	private static final long ANIMATION_DELAY_MS = 10L;

	private CameraManager cameraManager;
	private Paint paint;
	private Bitmap resultBitmap;
	private final int maskColor;
	private final int resultColor;
	private final int possibleResultColor;
	private Collection<ResultPoint> possibleResultPoints;
	private Collection<ResultPoint> lastPossibleResultPoints;
	private int cornerLength;
	boolean isFirst;
	private int frameTop, frameBottom;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		// Converts 20 dp to pixels, truncated: 40 px at density 2.0, and 52 px at 2.625 (52.5 cut
		// down).
		cornerLength = (int) (density * 20.0F);
		paint = new Paint();
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.color_60000000);
		resultColor = resources.getColor(com.torrelia.pay.R.color.result_view);
		possibleResultColor = resources
				.getColor(com.torrelia.pay.R.color.possible_result_points);
		possibleResultPoints = new HashSet(MIN_POINT_CAPACITY);
	}

	public void drawResultBitmap(Bitmap bitmap) {
		resultBitmap = bitmap;
		invalidate();
	}

	public void drawViewfinder() {
		resultBitmap = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (isInEditMode())
			return;
		// With a null frame nothing is drawn and no delayed redraw is scheduled.
		Rect frame = CameraManager.getInstance().getFramingRect(0, 0,
				getWidth(), getHeight());
		if (frame == null)
			return;
		// frameTop and frameBottom come from the first frame only; later frame changes do not
		// update them.
		if (!isFirst) {
			isFirst = true;
			frameTop = frame.top;
			frameBottom = frame.bottom;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		// A result bitmap replaces the whole overlay and returns before postInvalidateDelayed, so
		// the 10 ms redraw loop stops until drawViewfinder or another invalidate triggers onDraw
		// again.
		if (resultBitmap != null) {
			paint.setAlpha(MAX_ALPHA);
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
			return;
		}

		paint.setColor(Color.WHITE);
		// Each corner is two overlapping rectangles: a horizontal arm cornerLength long and
		// CORNER_THICKNESS (10 px) thick, and a vertical arm the other way round.
		canvas.drawRect(frame.left, frame.top, frame.left + cornerLength,
				frame.top + CORNER_THICKNESS, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + CORNER_THICKNESS,
				frame.top + cornerLength, paint);
		canvas.drawRect(frame.right - cornerLength, frame.top, frame.right,
				frame.top + CORNER_THICKNESS, paint);
		canvas.drawRect(frame.right - CORNER_THICKNESS, frame.top, frame.right,
				frame.top + cornerLength, paint);
		canvas.drawRect(frame.left, frame.bottom - CORNER_THICKNESS,
				frame.left + cornerLength, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left
				+ CORNER_THICKNESS, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerLength, frame.bottom
				- CORNER_THICKNESS, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - CORNER_THICKNESS, frame.bottom
				- cornerLength, frame.right, frame.bottom, paint);

		// The set filled since the last frame becomes lastPossibleResultPoints and a fresh set
		// takes new points, so each point is drawn full-size once, then half-size once, then
		// dropped; an empty set clears the previous batch.
		Collection<ResultPoint> currentPossible = possibleResultPoints;
		Collection<ResultPoint> currentLast = lastPossibleResultPoints;
		if (currentPossible.isEmpty()) {
			lastPossibleResultPoints = null;
		} else {
			possibleResultPoints = new HashSet(MIN_POINT_CAPACITY);
			lastPossibleResultPoints = currentPossible;
			paint.setAlpha(MAX_ALPHA);
			paint.setColor(possibleResultColor);
			Iterator it = currentPossible.iterator();
			while (it.hasNext()) {
				ResultPoint point = (ResultPoint) it.next();
				// Point coordinates are offset by the frame's top-left, so they are taken as
				// relative to the framing rectangle.
				canvas.drawCircle(frame.left + point.getX(), frame.top
						+ point.getY(), POINT_RADIUS, paint);
			}
		}

		if (currentLast != null) {
			// MAX_ALPHA / 2 is 127 by integer division and POINT_RADIUS / 2 is 3 px, which fades
			// the previous frame's points.
			paint.setAlpha(MAX_ALPHA / 2);
			paint.setColor(possibleResultColor);
			Iterator it = currentLast.iterator();
			while (it.hasNext()) {
				ResultPoint point = (ResultPoint) it.next();
				canvas.drawCircle(frame.left + point.getX(),
						frame.top + point.getY(), POINT_RADIUS / 2, paint);
			}
		}

		// 只刷新扫描框的内容，其他地方不刷新
		postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top,
				frame.right, frame.bottom);

	}
	
	public void addPossibleResultPoint(ResultPoint point) {
		possibleResultPoints.add(point);
	}
	
	public void setCameraManager(CameraManager cameraManager){
		this.cameraManager = cameraManager;
	}

}
