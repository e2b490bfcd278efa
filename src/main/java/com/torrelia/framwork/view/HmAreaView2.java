/*
 * An image view on which the user taps to add up to six polygon points inside the image area,
 * drags single points, or drags the whole polygon by touching inside it. onTouchEvent sends each
 * gesture to touch_start, toImagePointSize or resetPoints, and each of these edits mPoints.
 * setPath then rebuilds mPath from that list and runs checkCrossArea, which switches the paint
 * colors to the error color when edges cross. draw paints the filled area, a two-point line and
 * numbered point circles over the image. It reports mPoints to the listener only when
 * mIsActionCanvas was set since the last draw. getDrawablePosition, run from onLayout, must supply
 * the image rectangle before touches are clamped to it.
 */
package com.torrelia.framwork.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class HmAreaView2 extends ImageView {
	private final static int ERROR_AREA_COLOR = Color.parseColor("#22F93434");// 多边形选取区域线 遮罩填充颜色
	private final static int DEFAULT_AREA_FILL_COLOR = Color.parseColor("#2230A4FF");// 多边形选取区域线 遮罩填充颜色
	private final static float POINT_RADIUS = 10f;// 点的半径
	private final static int DEFAULT_POINT_FILL_COLOR = Color.WHITE;// 默认点填充颜色
	private final static int DEFAULT_POINT_FILL_ALPHA = 175;// 默认点填充透明度
	private final static int ANCHOR_POINT_DEFAULT_FILL_COLOR = Color.WHITE;// 选取点
	private final static int LAST_POINT_FILL_CORLOR = 0xFF30A4FF;// 非编辑状态下的最后一个点的颜色
	private final static int EROOR_LAST_POINT_FILL_CORLOR = 0xFFF93434;// 编辑状态下的最后一个点的颜色
	private final static float TOUCH_POINT_CATCH_DISTANCE = 15f;// 判断点声明范围dp
	private final static float DEFAULT_LINE_WIDTH = 1f;// 默认绘制点的线宽


	private Xfermode mMaskXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);//异或模式
	private int mPointFillColor = DEFAULT_POINT_FILL_COLOR;// 多边形选取区域的点内部填充颜色
	private int mPointLineColor = ANCHOR_POINT_DEFAULT_FILL_COLOR;// 多边形选取区域的线颜色
	private int mAreaFillColor = DEFAULT_AREA_FILL_COLOR;// 多边形选取区域线 填充颜色
	private int mTextColor = Color.WHITE;// 锚点内文字颜色
	private float mPointWidth = DEFAULT_LINE_WIDTH;// 点的宽度
	/**
	 * Display density read in initPaint. dp2px multiplies by it, so it must be set before any
	 * dp2px call, which is why initPaint reads it first.
	 */
	private float mDensity;
	private float mScaleX;// 图片在宽度方向上的缩放比例
	private float mScaleY;// 图片在高度方向上的缩放比例
	/**
	 * Receives the nine image-matrix entries in getDrawablePosition, of which only the two scale
	 * entries are read.
	 */
	private float[] mMatrixValue = new float[9];
	private Bitmap mBitmap;
	private Path mPath;
	private Canvas mCanvas;
	private Paint mPaint;
	private boolean mIsClearCanvas = false;
	/**
	 * Set by each touch-driven change and by clearCanvas. draw passes it to the listener and then
	 * clears it, so a batch of changes is reported once per frame.
	 */
	private boolean mIsActionCanvas = false;
	private Paint mAreaFillPaint;
	private Paint mPointFillPaint;// 点的填充
	private Paint mPointLinePaint;
	// 单独绘制线的
	private Path mPointLinePath = new Path();
	private Context mContext;
	// 遮罩
	private Paint mMaskPaint;
	/**
	 * Called from draw with the live point list after each user-driven change.
	 */
	private OnDrawCanvasListener mListener;
	// 多边形的点
	private List<AreaPoint> mPoints = new ArrayList<AreaPoint>();
	private Paint mTextPaint;
	/**
	 * Scratch list for resetPoints. It is filled with the moved points and cleared at the end of
	 * every call, whether the move is accepted or not.
	 */
	List<AreaPoint> mTempPoints = new ArrayList<>();
	/**
	 * Result of the last resetPoints call: true when every moved point stayed inside the image,
	 * false when the move was rejected.
	 */
	private boolean mIsBreak = true;
	private boolean mIsCrossArea = false;//区域是否相交
	// 拖动判断
	private AreaPoint mDraggingPoint = null;
	/**
	 * Whether the current gesture began inside the polygon's region. It is set on ACTION_DOWN and
	 * cleared on ACTION_UP.
	 */
	boolean mIsInRect = false;
	/**
	 * Touch position at the last accepted whole-polygon move, or -1 when no such drag is active.
	 * resetPoints measures each step from here.
	 */
	float mLastX = -1, mLastY = -1;
	// 图片在控件内的位置
	private int mActLeft, mActTop, mActWidth, mActHeight;
	// 图片移动的距离限制
	float mMinX = 0, mMaxX = 0, mMinY = 0, mMaxY = 0;
	private String mIndexStr = "";
	private Paint.FontMetrics mFontMetrics;
	/**
	 * Image size passed to the first constructor. It stays zero when the view is built from XML.
	 */
	private int canvasWidth;
	private int canvasHeight;

	/**
	 * Used from code with the known pixel size of the shown image, which getDrawablePosition
	 * centers in the view.
	 */
	public HmAreaView2(Context context, int width, int height) {
		super(context);
		mContext = context;
		canvasWidth = width;
		canvasHeight = height;
		initPaint();
	}

	public HmAreaView2(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initPaint();
	}

	/**
	 * Empties the polygon and returns the view to point-adding mode. Setting mIsActionCanvas makes
	 * the next draw report the empty list to the listener.
	 */
	public void clearCanvas(){
		if (mPoints!=null) {
			mPoints.clear();
			
			mIsInRect = false;
			isDoneCavans = false;

			mLastX = -1;
			mLastY = -1;

			mDraggingPoint = null;
			mPath.reset();
			mPointLinePath.reset();
			mIsActionCanvas = true;
			postInvalidate();
		}
	}
	
	/**
	 * 初始化画笔
	 */
	private void initPaint(){
		
		// Density must be read before the dp2px call below.
		mDensity = getResources().getDisplayMetrics().density;
		
		mPath = new Path();
		

		mPointLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPointLinePaint.setColor(mPointLineColor);
		mPointLinePaint.setStrokeWidth(mPointWidth);
		mPointLinePaint.setStyle(Paint.Style.STROKE);
		// This call overrides the width set two lines up, so the outline is 1dp wide.
		mPointLinePaint.setStrokeWidth(dp2px(DEFAULT_LINE_WIDTH));
		
		mPointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPointFillPaint.setColor(mAreaFillColor);
		mPointFillPaint.setStyle(Paint.Style.FILL);
		// setPath and onDrawPoints later call setColor on these paints, which replaces the alpha
		// with the color's own, so these alpha values last only until the first such call.
		mPointFillPaint.setAlpha(102);
		
		mAreaFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mAreaFillPaint.setColor(mAreaFillColor);
		mAreaFillPaint.setStyle(Paint.Style.FILL);
		mAreaFillPaint.setAlpha(103);
		
		mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mMaskPaint.setColor(mPointFillColor);
		mMaskPaint.setStyle(Paint.Style.FILL);
		mMaskPaint.setAlpha(255);
		
		mTextPaint = new TextPaint();
		mTextPaint.setColor(mTextColor);
		mTextPaint.setStrokeWidth(mPointWidth);
		mTextPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		// Text size is in raw pixels, not scaled by density.
		mTextPaint.setTextSize(50);
		
	}

	/**
	 * 判断多边形的边是否相交
	 */
	private boolean checkCrossArea(List<AreaPoint> data){
		if (null == data) {
			return false;
		}
		
		// Edges are (i, i+1) plus the closing edge (size-1, 0). Only non-adjacent edges are
		// tested, since adjacent ones share a vertex. With three or fewer points every pair of
		// edges is adjacent.
		int size = data.size();
		
		if (size<=3) {
			return false;
		}
		
		// For four points this tests edge 0-1 against edge 2-3 only. j stops before size-1, so the
		// closing edge is left to the loop below.
		for (int i = 0; i < size-2; i++) {
			for (int j = i+2; j < size-1; j++) {
				AreaPoint a = data.get(i);
				AreaPoint b = data.get(i+1);
				AreaPoint c = data.get(j);
				AreaPoint d = data.get(j+1);
				boolean checkCross = judge2LinesRelation(a, b, c, d);
				if (checkCross) {
					return checkCross;
				}
			}
		}
		
		// The closing edge touches edges 0-1 and (size-2)-(size-1), so j runs from 1 to size-3.
		// For four points this tests edge 3-0 against edge 1-2.
		for (int j = 1; j < size-2; j++) {
			AreaPoint a = data.get(size-1);
			AreaPoint b = data.get(0);
			AreaPoint c = data.get(j);
			AreaPoint d = data.get(j+1);
			boolean checkCross = judge2LinesRelation(a, b, c, d);
			if (checkCross) {
				return checkCross;
			}
		}
		return false;
	}

	/**
	 * 只有两个点时绘制两点之间的连线
	 */
	private void drawLines(Canvas canvas,List<AreaPoint> data) {
		// Only the two-point case draws here. With three or more points, the filled path from
		// onDrawArea shows the shape.
		if (data == null||data.size()==0) {
			return;
		}
		
		if (data.size()==2) {
			AreaPoint pointA = data.get(0);
			AreaPoint pointB = data.get(1);
			canvas.drawLine(pointA.getX(), pointA.getY(), pointB.getX(), pointB.getY(), mPointLinePaint);
		}
	}

	/**
	 * 按两点的经纬度计算方位角，结果范围0~360度
	 */
	private double getAngle(float lat1, float lng1, float lat2, float lng2) {
		// Inputs go straight into sin and cos, so they are taken as radians. atan2 gives -180 to
		// 180 degrees, and a negative result such as -90 is shifted by 360 to 270.
		double dLng = lng2 - lng1;
		double y = Math.sin(dLng) * Math.cos(lat2);
		double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
		double degrees = Math.toDegrees(Math.atan2(y, x));
		return degrees < 0 ? degrees + 360 : degrees;
	}

	/**
	 * 计算所有点的中心点
	 */
	private AreaPoint getCenterPoint(List<AreaPoint> points) {
		// The plain average of the coordinates. An empty list divides 0 by 0 and gives NaN for
		// both.
		float sumX = 0;
		float sumY = 0;
		for (AreaPoint point : points) {
			sumX += point.getX();
			sumY += point.getY();
		}
		return new AreaPoint(sumX / points.size(), sumY / points.size());
	}


	/**
	 * 判断两条线段是否交叉
	 * @param pointA 线段a起点
	 * @param pointB 线段a终点
	 * @param pointC 线段b起点
	 * @param pointD 线段b终点
	 */
	private boolean judge2LinesRelation(AreaPoint pointA,AreaPoint pointB,AreaPoint pointC,AreaPoint pointD){
		// Bounding boxes that do not overlap rule out a crossing early.
		boolean result = judgeAboutCrossStatus( pointA, pointB, pointC, pointD);
		if (!result) {
			//两线段的外接矩形不相交 即两线段之间空间上不交叉
			return result;
		}
		//abcCross
		double abcCross = (double) (pointA.getX() - pointB.getX())*(pointC.getY() - pointB.getY())
				-(double) (pointA.getY() - pointB.getY())*(pointC.getX() - pointB.getX());
		//abdCross
		double abdCross = (double) (pointA.getX() - pointB.getX())*(pointD.getY() - pointB.getY())
				-(double) (pointA.getY() - pointB.getY())*(pointD.getX() - pointB.getX());
		
		// abcCross and abdCross are cross products of BA with BC and with BD, and their signs tell
		// which side of line AB C and D lie on. Example: A(0,0), B(4,0), C(2,1), D(2,-1) give abc
		// = -4 and abd = 4, opposite signs, so the next branch runs.
		if((abcCross > 0 && abdCross > 0)||(abcCross<0&&abdCross<0)){
			//c,d均在AB同侧，两条线段不可能交叉。
			result = false;
		}else if((abcCross > 0 && abdCross < 0)||(abcCross<0&&abdCross>0)){
			//c,d分居线段ab两侧，再比较abd与cdb的方向
			double cdbCross = (double) (pointC.getX() - pointB.getX())*(pointD.getY() - pointB.getY())
					-(double) (pointC.getY() - pointB.getY())*(pointD.getX() - pointB.getX());
			// With C and D on opposite sides, cdbCross is the cross product of BC and BD, and a
			// matching sign with abdCross means a crossing. In the example cdb = (-2)(-1) -
			// (1)(-2) = 4, the same sign as abd = 4, so the result is true.
			if((abdCross > 0 && cdbCross > 0)||(abdCross < 0 && cdbCross < 0)){
				//线段ab，cd相交
				result = true;
			}else{
				result = false;
			}
		}else{
			//要么c或d与a或b重合，要么cd与ab共线
			if(abcCross != 0 && abdCross != 0){
				// abc与abd均不为0时，保持原结果
				return result;
			}else{
				double[] point = new double[]{};
				// Reaching here, at least one of C and D lies on line AB with a zero cross
				// product. That point is then tested against AB's span.
				if(abcCross==0){
					point = new double[]{pointC.getX(),pointC.getY()};
				}else{
					point = new double[]{pointD.getX(),pointD.getY()};
				}
				
				// A vertical AB has a single x value, so the span is checked on y instead. For
				// example, A(1,0), B(1,5) and a point at (1,3) give 0 ≤ 3 ≤ 5, a crossing.
				if(pointA.getX()==pointB.getX()){
					double minXofAB = pointA.getY();  
					double maxXofAB = pointB.getY();  
			        if (pointA.getY() > pointB.getY()) {  
						minXofAB = pointB.getY();  
						maxXofAB = pointA.getY();  
					}  
			        if (point[1] >= minXofAB && point[1] <= maxXofAB) {  
				        result = true;  
				    } else {
				        result = false;
				    }
				}else{
					double minXofAB = pointA.getX();  
					double maxXofAB = pointB.getX();  
			        if (pointA.getX() > pointB.getX()) {  
			        	minXofAB = pointB.getX();  
			        	maxXofAB = pointA.getX();  
					}  
			        if (point[0] >= minXofAB && point[0] <= maxXofAB) {  
				        result = true;  
				    } else {
				        result = false;
				    }
				}
		    }
		}
		return result;  
	}
	
	/**
	 * Overlap test of the axis-aligned boxes of AB and CD. For AB, lef/rig and top2/bot hold the
	 * min/max values; for CD, lef2/rig2 hold the larger/smaller x and top/bot2 the larger/smaller
	 * y. The boxes miss when AB's min exceeds CD's max, or AB's max is below CD's min, on either
	 * axis; touching boxes count as overlapping.
	 */
	private boolean judgeAboutCrossStatus(AreaPoint pointA,AreaPoint pointB,AreaPoint pointC,AreaPoint pointD){
		// 查看线段ab组成的矩形，以a, b为对角顶点
		double lef, rig, top2, bot;
		double lef2, rig2, top, bot2;
        lef = pointA.getX();  
        rig = pointB.getX();  
        top2 = pointA.getY();  
        bot = pointB.getY();  
        
        if (pointA.getX() > pointB.getX()) {  
			lef = pointB.getX();  
			rig = pointA.getX();  
		}  
        if (pointA.getY() > pointB.getY()) {  
			top2 = pointB.getY();  
			bot = pointA.getY();  
		}  
        //查看线段cd组成的矩形，以c, d为对角顶点
        lef2 = pointC.getX();  
        rig2 = pointD.getX();  
        top = pointC.getY();  
        bot2 = pointD.getY();  
          
        if (pointC.getX() < pointD.getX()) {  
            lef2 = pointD.getX();  
            rig2 = pointC.getX();  
        }  
        if (pointC.getY() < pointD.getY()) {  
            top = pointD.getY();  
            bot2 = pointC.getY();  
        }  
        //查看两个矩形是否相交  
        if (lef > lef2 || rig < rig2 || top2 > top || bot < bot2) {  
            return false;  
        }  
		return true;
	}
	
	/**
	 * Fills the polygon with mAreaFillPaint, whose color setPath switches between the normal and
	 * error colors.
	 */
	protected void onDrawArea(Canvas canvas){

		if (mPath != null) {
			canvas.drawPath(mPath, mAreaFillPaint);
			canvas.drawPath(mPath, mAreaFillPaint);
		}
			
	}
	
	/**
	 * 绘制选取框的锚点
	 */
	protected void onDrawPoints(Canvas canvas) {
		// Point circles and labels draw whether or not the area does.
		if (!checkPoints(mPoints)) {
			return;
		}
		for (int i = 0; i < mPoints.size(); i++) {
			AreaPoint point = mPoints.get(i);
			// The point last grabbed gets a colored fill with text in mTextColor. The others get a
			// white fill with colored text. The color is red in both cases while edges cross.
			// These colors carry full alpha, so setColor makes the fill opaque.
			if (i == selectCurrenIndex) {
				if (mIsCrossArea) {
					mPointFillPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
				}else {
					mPointFillPaint.setColor(LAST_POINT_FILL_CORLOR);
				}
				mTextPaint.setColor(mTextColor);
			}else {
				if (mIsCrossArea) {
					mTextPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
				}else {
					mTextPaint.setColor(LAST_POINT_FILL_CORLOR);
				}
				mPointFillPaint.setColor(DEFAULT_POINT_FILL_COLOR);
			}
			canvas.drawCircle(point.getX(), point.getY(), dp2px(POINT_RADIUS), mPointFillPaint);
			// The same circle is then stroked with mPointLinePaint, whose color setPath keeps in
			// step with the area fill.
			canvas.drawCircle(point.getX(), point.getY(), dp2px(POINT_RADIUS), mPointLinePaint);
			mIndexStr = String.valueOf(i+1);
			mFontMetrics = mTextPaint.getFontMetrics();
			// Centers the label vertically. top is negative and bottom positive, so the baseline
			// lands below the center: with top -50 and bottom 12, the baseline is y+19.
			int y = (int) (point.getY()-mFontMetrics.top/2-mFontMetrics.bottom/2);
			canvas.drawText(mIndexStr, point.getX(), y, mTextPaint);
		}
	
	}

	/**
	 * Order matters: super.draw paints the image first, then the area, line and points go over it.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (mPath != null&&!mIsClearCanvas) {
			onDrawArea(canvas);
			drawLines(canvas, mPoints);
			
		}
		onDrawPoints(canvas);
		mIsClearCanvas = false;
		// The listener runs inside draw, after painting, and only for redraws flagged by touch or
		// clearCanvas. setData redraws without calling it.
		if (mListener != null && mIsActionCanvas) {
			mListener.update(mPoints, mIsActionCanvas);
		}
		mIsActionCanvas = false;
	}

	/**
	 * Each layout pass recomputes the image rectangle, so touch clamping follows changes in view
	 * size.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 获取图片在控件中实际显示的位置
		getDrawablePosition(1);
	}

	public boolean getIsCrossArea() {
		return mIsCrossArea;
	}

	/**
	 * 设置多边形区域的点
	 */
	public void setData(List<AreaPoint> data) {
		// Null or empty input is ignored and the old points stay. The list is copied, but the
		// AreaPoint objects are shared, so dragging a point also moves the caller's object.
		if (data != null && data.size() > 0) {
			mPoints.clear();
			mPoints.addAll(data);
			setPath(mPoints);
			postInvalidate();
		}
	}

	/**
	 * 获取多边形区域的点
	 */
	public List<AreaPoint> getmPoints() {
		// Returns the live list. resetPoints swaps its contents for new AreaPoint objects, so held
		// element references stop matching after a whole-polygon drag.
		return mPoints;
	}

	public void setOnListener(OnDrawCanvasListener listener) {
		mListener = listener;
	}

	/** 绘制回调 */
	public interface OnDrawCanvasListener {
		/**
		 * 实时更新点的位置
		 * 
		 * @param points
		 *            当前所有点的数据
		 * @param isActionCanvas
		 *            是否由操作触发的重绘
		 */
		void update(List<AreaPoint> points, Boolean isActionCanvas);

	}

	// 判断点列表是否不为空
	public boolean checkPoints(List<AreaPoint> data) {
		if (data == null || data.size() <= 0) {
			return false;
		}
		return true;
	}
	/**
	 * Switches taps from adding points to moving. It is set once a drag starts inside the polygon
	 * or a tap arrives when six points exist, and only clearCanvas resets it.
	 */
	private boolean isDoneCavans  = false;
	// 触摸图片控件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 获取相对坐标
		boolean draw = false;
		// Touches are consumed, except a tap that goes to touch_start, which returns the
		// superclass result.
		boolean perform = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float x = event.getX();
			float y = event.getY();
			// 检测有没有选中图片，是否在框内
			mIsInRect = isInRect(mPath, (int) x, (int) y);
			// When getNearbyPoint finds a point it also sets selectCurrenIndex, so the grabbed
			// point is highlighted on the next draw.
			mDraggingPoint = getNearbyPoint(event);
			// 判断是否可以滑动图片
			if (mIsInRect&&mDraggingPoint==null) {
				// A touch inside the polygon but off every point starts a whole-polygon drag,
				// measured from this position.
				isDoneCavans = true;
				perform=true;
				mLastX = x;
				mLastY = y;
			}else if (mDraggingPoint==null) {
				// 根据锚点设置轨迹
				touch_start(x, y);
				// A touch off the polygon and off every point tries to add a point.
				perform = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			AreaPoint point = mDraggingPoint;
			// In moving mode, a drag inside the polygon translates it; otherwise the grabbed point
			// follows the finger. toImagePointSize returns false when no point was grabbed.
			if (isDoneCavans) {
				if (mIsInRect && point == null) {
					draw = resetPoints(mLastX, mLastY, event.getX(), event.getY());
				} else {
					draw =toImagePointSize(point, event);
				}
			}else if (!mIsInRect && point != null && mPoints!=null&&mPoints.size()>=3) {
				// While points are still being added, a point can be dragged only once three exist
				// and the touch began outside the polygon.
				draw = toImagePointSize(mDraggingPoint, event);
			}
			if (draw) {
				mIsActionCanvas = true;
				// Rebuilds the path and rechecks crossings before the redraw below, so the colors
				// match the new shape.
				setPath(mPoints);
			}

			break;
		case MotionEvent.ACTION_UP:
			// Ending the gesture drops the grabbed point but keeps selectCurrenIndex, so its
			// highlight stays.
			mDraggingPoint = null;
			mIsInRect = false;
			mLastX = mLastY = -1;
			break;

		}

		// 重新绘制界面
		if (draw) {
			mIsActionCanvas = true;
			postInvalidate();
		}
		return perform ? true : super.onTouchEvent(event);
	}

	/**
	 * 设置图片在控件中显示的位置
	 */
	private void getDrawablePosition(int num) {
		// 图片缩放的比例
		getImageMatrix().getValues(mMatrixValue);
		mScaleX = mMatrixValue[Matrix.MSCALE_X];
		mScaleY = mMatrixValue[Matrix.MSCALE_Y];
		
		// The image is taken to be canvasWidth x canvasHeight and centered in the view. The
		// AttributeSet constructor never sets these, so the view size is used there.
		mActWidth =  canvasWidth > 0 ? canvasWidth : getWidth();
		mActHeight = canvasHeight > 0 ? canvasHeight : getHeight();
		// The image is centered in the view: a 1080x800 view showing a 1000x600 image gives left
		// 40 and top 100.
		mActLeft = (getWidth() - mActWidth) / 2;
		mActTop = (getHeight() - mActHeight) / 2;

		// Movement limits start at one full image size in each direction. touch_start and
		// resetPoints then narrow them.
		mMinX = -mActWidth;
		mMaxX = mActWidth;
		mMinY = -mActHeight;
		mMaxY = mActHeight;

	}

	// 获取触摸位置附近的点
	private AreaPoint getNearbyPoint(MotionEvent event) {
		// Points are checked in list order, so where catch circles overlap the lower-numbered
		// point wins.
		if (checkPoints(mPoints)) {
			for (int i = 0; i < mPoints.size(); i++) {
				AreaPoint point = mPoints.get(i);
				if (isTouchPoint(point, event)) {
					selectCurrenIndex = i;
					return point;
				}
			}
		}
		return null;
	}

	/**
	 * 检测触摸点是否位于路径围成的区域内
	 */
	private boolean isInRect(Path path, int x, int y) {
		// Region.setPath needs a clip region, so the path's bounds, cut to whole pixels, serve as
		// the clip. With one or two points the path encloses no area, so this returns false.
		RectF bounds = new RectF();
		Region region = new Region();
		path.computeBounds(bounds, true);
		region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
		return region.contains(x, y);
	}

	/**
	 * 检测当前触摸点是否位于某点的拖动范围内
	 * 
	 * @param point
	 *            控制点
	 */
	private boolean isTouchPoint(AreaPoint point, MotionEvent event) {
		// 在触摸不规则图形时，推荐使用 Region 判断处理,圆形可直接用下面方法
		float x = event.getX();
		// The catch radius is 15dp, e.g. 45 px at density 3. The test is strict, so a touch at
		// exactly that distance misses.
		float y = event.getY();
		float pointX = point.getX();
		float pointY = point.getY();
		double distance = Math.sqrt(Math.pow(x - pointX, 2) + Math.pow(y - pointY, 2));
		if (distance < dp2px(TOUCH_POINT_CATCH_DISTANCE)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 检测点移动后的位置是否在图片外
	 */
	private boolean isOutCanvas(float x, float y) {
		
		// Bounds are inclusive, so a point on the image edge counts as inside.
		if ((mActLeft <= x && x <= mActLeft + mActWidth)
				&& (mActTop <= y && y <= mActTop + mActHeight)){
			return false;
		}else {
			
			return true;
		}
		
	}

	/**
	 * 整体平移所有点，任一点超出图片范围时不移动
	 */
	private boolean resetPoints(float lastX, float lastY, float x, float y) {
		// dx is clamped to the room left before the nearest point reaches the image edge. Example:
		// with image left 40, width 1000 and the leftmost point at x 60, mMinX is -20, so a step
		// of -50 becomes -20 and the shape stops at the edge.
		float dx = x - lastX;
		float dy = y - lastY;
		// 限制移动距离
		if (dx < 0) {
			if (Math.abs(dx) > Math.abs(mMinX)) {
				dx = mMinX;
			}
		} else if (Math.abs(dx) > Math.abs(mMaxX)) {
			dx = mMaxX;
		}
		if (dy < 0) {
			if (Math.abs(dy) > Math.abs(mMinY)) {
				dy = mMinY;
			}
		} else if (Math.abs(dy) > Math.abs(mMaxY)) {
			dy = mMaxY;
		}
		mIsBreak = true;
		// Each moved point is still checked, since setData and single-point drags do not update
		// the limits. One point outside rejects the whole step and leaves mPoints, mLastX and
		// mLastY unchanged.
		for (AreaPoint point : mPoints) {
			float newX = point.getX() + dx;
			float newY = point.getY() + dy;
			if (isOutCanvas(newX, newY)) {
				mIsBreak = false;
				break;
			}
			mTempPoints.add(new AreaPoint(newX, newY));
		}
		if (mIsBreak) {
			// New AreaPoint objects replace the old ones in the same list.
			mPoints.clear();
			mPoints.addAll(mTempPoints);
			mLastX = x;
			mLastY = y;
			// Limits are rebuilt from all points, and each bound takes the tightest value any
			// point allows.
			mMinX = -mActWidth;
			mMaxX = mActWidth;
			mMinY = -mActHeight;
			mMaxY = mActHeight;
			// 根据新位置重新计算移动距离限制
			for (AreaPoint point : mPoints) {
				mMinX = Math.max(mMinX, mActLeft - point.getX());
				mMaxX = Math.min(mMaxX, mActLeft + mActWidth - point.getX());
				mMinY = Math.max(mMinY, mActTop - point.getY());
				mMaxY = Math.min(mMaxY, mActHeight + mActTop - point.getY());
			}
		}
		mTempPoints.clear();
		return mIsBreak;
	}

	private void touch_start(float x, float y) {
		// More than five points means six exist, so this tap adds nothing and switches the view to
		// moving mode.
		if (mPoints.size()>5) {
			isDoneCavans = true;
			return;
		}
		// Taps outside the image rectangle are ignored.
		if (mActLeft <= x && x <= mActLeft + mActWidth) {
			if (mActTop <= y && y <= mActTop + mActHeight) {
				// Narrows the whole-polygon movement limits so the new point stays inside the
				// image.
				mMinX = Math.max(mMinX, mActLeft - x);
				mMaxX = Math.min(mMaxX, mActLeft + mActWidth - x);
				mMinY = Math.max(mMinY, mActTop - y);
				mMaxY = Math.min(mMaxY, mActTop + mActHeight - y);
				mPoints.add(new AreaPoint(x, y));
				setPath(mPoints);
				mIsActionCanvas = true;
				postInvalidate();
			}
		}

	}

	/**
	 * mPath和mPointLinePath一起绘制多边形区域
	 */

	private void setPath(List<AreaPoint> points) {
		// mPath 是绘制轨迹的
		// mPointLinePath 是单独作为绘制锚点之间的线的

		if (points != null && points.size() > 0) {
			
			// One or two points rebuild both paths as an open line. Three or more rebuild both
			// paths and close back to point 0.
			if (points.size() == 1) {
				mPath.reset();
				mPointLinePath.reset();
				mPath.moveTo(points.get(0).getX(), points.get(0).getY());
				mPointLinePath.moveTo(points.get(0).getX(), points.get(0).getY());
			}else if(points.size() == 2){
				
				mPath.reset();
				mPointLinePath.reset();
				mPath.moveTo(points.get(0).getX(), points.get(0).getY());
				mPointLinePath.moveTo(points.get(0).getX(), points.get(0).getY());
				mPath.lineTo(points.get(1).getX(), points.get(1).getY());
				mPointLinePath.lineTo(points.get(1).getX(), points.get(1).getY());
			}else {
				mPath.reset();
				mPointLinePath.reset();
				// The loop runs one past the last index to add the closing line back to point 0.
				for (int i = 0; i <= points.size(); i++) {
					// 逐个遍历点
					if (i == 0) {
						mPath.moveTo(points.get(i).getX(), points.get(i).getY());
						mPointLinePath.moveTo(points.get(i).getX(), points.get(i).getY());
					}else if(i==points.size()){
						// 结束前闭合区域
						mPath.lineTo(points.get(0).getX(), points.get(0).getY());
						mPointLinePath.lineTo(points.get(0).getX(), points.get(0).getY());
					} 
					else {
						
						mPath.lineTo(points.get(i).getX(), points.get(i).getY());
						mPointLinePath.lineTo(points.get(i).getX(), points.get(i).getY());
					}
				}
			}
			// Crossing is rechecked on every rebuild. Fill and outline switch color together, and
			// both take that color's own alpha.
			mIsCrossArea = checkCrossArea(points);
			if (mIsCrossArea) {
				mPointLineColor = mAreaFillColor = ERROR_AREA_COLOR;
			}else {
				mPointLineColor = mAreaFillColor = DEFAULT_AREA_FILL_COLOR;
			}
			mAreaFillPaint.setColor(mAreaFillColor);
			mPointLinePaint.setColor(mPointLineColor);
		}

	}

	
	/**
	 * Index of the point last grabbed through getNearbyPoint, or -1 before any; onDrawPoints
	 * highlights it.
	 */
	private int selectCurrenIndex = -1 ;
	private boolean toImagePointSize(AreaPoint point, MotionEvent event) {
		boolean draw = false;
		if (point == null) {
			return draw;
		}

		// 当前触摸点在控件中的位置
		int XTouch = (int) event.getX();
		int YTouch = (int) event.getY();
		// 矫正触摸点的位置（矫正不在图片内的点）
		XTouch = Math.min(Math.max(XTouch, mActLeft), mActLeft + mActWidth);
		YTouch = Math.min(Math.max(YTouch, mActTop), mActTop + mActHeight);
		// 更新锚点的位置
		point.setX(XTouch);
		point.setY(YTouch);
		draw = true;
		return draw;

	}

	/**
	 * For example, 10dp at density 2.75 is 27.5 px.
	 */
	private float dp2px(float dp) {
		return dp * mDensity;
	}

}
