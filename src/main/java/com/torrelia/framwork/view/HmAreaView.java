/*
 * Lets the user mark a polygon over an image inside a rectangle centred in the view, with taps
 * adding up to six vertices, and then drag single vertices or shift the whole shape. onTouchEvent
 * routes each press to adding a point, moving the grabbed vertex or moving every vertex. Point
 * changes from touches or setData rebuild mPath through setPath, which also tests for crossing
 * edges and switches the paints to error colors. draw paints the fill, the two-point segment and
 * numbered circles, then hands mPoints to the listener after user actions. onLayout must run
 * first, since it sets the rectangle and the shift limits used for clamping.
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
public class HmAreaView extends ImageView {
    // 点颜色
    private int mPointFillColor = Color.WHITE;
    /**
     * Only the starting stroke color; setPath overwrites the outline color with the normal or
     * error area color on every rebuild.
     */
    private int mPointLineColor = Color.WHITE;
    /**
     * Static constants are initialized before instance fields, so this reads
     * DEFAULT_AREA_FILL_COLOR's value even though it is declared further down.
     */
    private int mAreaFillColor = DEFAULT_AREA_FILL_COLOR;
    private final static int ANCHOR_POINT_DEFAULT_FILL_COLOR = Color.WHITE;
    private static final int DEFAULT_POINT_FILL_COLOR = Color.WHITE;
    private static final int DEFAULT_POINT_FILL_ALPHA = 175;
    // 交叉区域颜色
    private final static int ERROR_AREA_COLOR = Color.parseColor("#22F93434");

    /**
     * Used for the last point's fill, and for the index text of the other points, while edges
     * cross.
     */
    private final static int EROOR_LAST_POINT_FILL_CORLOR = 0xFFF93434;

    // 正常区域颜色
    private final static int DEFAULT_AREA_FILL_COLOR = Color.parseColor("#2230A4FF");
    /**
     * The normal counterpart of the error color above, used while no edges cross.
     */
    private final static int LAST_POINT_FILL_CORLOR = 0xFF30A4FF;

    private int mTextColor = Color.WHITE;
    private float mPointWidth = 1;
    /**
     * In dp and converted by dp2px at draw time: at density 3 the circles have a 30 px radius.
     */
    private final static float POINT_RADIUS = 10.0f;
    private final static float DEFAULT_LINE_WIDTH = 1;

    /**
     * Bounds of the editable rectangle in view pixels, recomputed on each layout; every clamp and
     * inside test for touches and moved points uses them.
     */
    private int mActLeft, mActTop, mActWidth, mActHeight;
    /**
     * Taken from entries 0 and 4 of the image matrix, which hold the x and y scale.
     */
    private float mScaleX, mScaleY;
    private float[] mMatrixValue = new float[9];

    private Context mContext;

    private Canvas mCanvas;
    private Bitmap mBitmap;
    private Paint mPaint;

    private Paint.FontMetrics mFontMetrics;

    private Path mPath;

    private Paint mMaskPaint;
    private Paint mTextPaint;
    private Xfermode mMaskXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

    private Paint mPointLinePaint;
    // 点填充颜色
    private Paint mPointFillPaint;
    private Paint mAreaFillPaint;
    // 是否清空了画布，是否圈选
    private boolean mIsClearCanvas = false, mIsActionCanvas = false;

    private OnDrawCanvasListener mListener;

    public interface OnDrawCanvasListener {
        void update(List<AreaPoint> points, Boolean isActionCanvas);
    }

    /**
     * Set once six points exist or a whole-shape drag starts, and cleared only by clearCanvas;
     * while it is true, move events drag instead of waiting for three points.
     */
    private boolean isDoneCavans = false;

    /**
     * Rebuilt and reset together with mPath, one vertex for one vertex.
     */
    private Path mPointLinePath = new Path();

    private float mDensity;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * In dp: a press within this radius of a vertex grabs it, which is 45 px at density 3.
     */
    private final static float TOUCH_POINT_CATCH_DISTANCE = 15;

    /**
     * A positive canvasWidth or canvasHeight fixes the size of the editable rectangle; zero or
     * less falls back to the view's own size.
     */
    public HmAreaView(Context context, int canvasWidth, int canvasHeight) {
        super(context);
        mContext = context;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        initPaint();
    }

    /**
     * Leaves canvasWidth and canvasHeight at 0, so the whole view is editable.
     */
    public HmAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();
    }

    /**@ +----------------------------------------------------------------------
     * @ | func 初始化画笔
     * @ | param void
     * @ | return void
     * @ +---------------------------------------------------------------------*/
    private void initPaint(){
        // 计算手机屏幕密度
        mDensity = getResources().getDisplayMetrics().density;
        // 初始化画笔
        mPath = new Path();

//         点线
        mPointLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointLinePaint.setColor(mPointLineColor);
        mPointLinePaint.setStrokeWidth(mPointWidth);
        mPointLinePaint.setStyle(Paint.Style.STROKE);
        // Replaces the width set from mPointWidth two lines up; 1 dp is 3 px at density 3.
        mPointLinePaint.setStrokeWidth(dp2px(DEFAULT_LINE_WIDTH));

        // 点填充
        mPointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointFillPaint.setColor(mAreaFillColor);
        mPointFillPaint.setStyle(Paint.Style.FILL);
        // Holds only until onDrawPoints calls setColor with opaque colors, which replaces the
        // alpha as well.
        mPointFillPaint.setAlpha(102);

        // 区域填充
        mAreaFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAreaFillPaint.setColor(mAreaFillColor);
        mAreaFillPaint.setStyle(Paint.Style.FILL);
        // setPath's setColor later replaces this alpha with the alpha of the chosen area color.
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
        // Raw pixels, not dp, so the index text is the same pixel size on every density.
        mTextPaint.setTextSize(50);
    }

    /**
     * The rectangle and the shift limits depend on the final width and height, so they are
     * recomputed after every layout; touches before the first layout see zero bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 定位可操作图片在VIEW中布局位置
        getDrawablePosition(1);
    }

    private void getDrawablePosition(int type) {
        Matrix m = getImageMatrix();
        m.getValues(mMatrixValue);
        mScaleX = mMatrixValue[0];
        mScaleY = mMatrixValue[4];
        mActWidth = canvasWidth > 0 ? canvasWidth : getWidth();
        mActHeight = canvasHeight > 0 ? canvasHeight : getHeight();
        // Centres the canvasWidth by canvasHeight rect in the view. Example: view 1080 wide,
        // canvas 960 gives a left edge of 60. The attribute constructor sets neither size, so the
        // view size is used there.
        mActLeft = (getWidth()-mActWidth) / 2;
        mActTop = (getHeight()-mActHeight) / 2;
        // Resets the whole-shape shift limits to plus or minus the rectangle size, dropping limits
        // built from the current points; touch_start and resetPoints narrow them again.
        mMinX = -mActWidth;
        mMaxX = mActWidth;
        mMinY = -mActHeight;
        mMaxY = mActHeight;
    }

    /**@ +----------------------------------------------------------------------
     * @ | func 绘制内容
     * @ | param void
     * @ | return void
     * @ +---------------------------------------------------------------------*/
    @Override
    public void draw(Canvas canvas) {
        // The image is drawn first so the overlay lands on top of it.
        super.draw(canvas);
        // For the one frame after clearCanvas, the area and segment are skipped.
        if (mPath != null && !mIsClearCanvas) {
            onDrawArea(canvas);
            drawLines(canvas, mPoints);
        }
        onDrawPoints(canvas);
        // Both flags last a single frame, so later redraws neither skip the area nor notify the
        // listener again.
        mIsClearCanvas = false;
        // Fires only after touches or clearCanvas set mIsActionCanvas; setData never sets it, so
        // it produces no callback.
        if (mListener != null && mIsActionCanvas) {
            mListener.update(mPoints, mIsActionCanvas);
        }
        mIsActionCanvas = false;
    }

    /**@ +----------------------------------------------------------------------
     * @ | func 绘制圈选区域
     * @ | param canvas 画布
     * @ | return void
     * @ +---------------------------------------------------------------------*/
    protected void onDrawArea(Canvas canvas) {
        final Path path = mPath;
        if (path != null) {
            //画填充
            canvas.drawPath(path, mAreaFillPaint);
            canvas.drawPath(path, mAreaFillPaint);
        }
    }

    /**@ +----------------------------------------------------------------------
     * @ | func 绘制线段
     * @ | param canvas 画布, points 路径上的点位
     * @ | return void
     * @ +---------------------------------------------------------------------*/
    private void drawLines(Canvas canvas, List<AreaPoint> points) {
        if (points == null || points.size() == 0) return;
        // A two-point path encloses no area, so the fill shows nothing and this draws the segment
        // itself; with one point, or three and more, nothing is drawn here.
        if(points.size() == 2)canvas.drawLine(points.get(0).getX(), points.get(0).getY(), points.get(1).getX(), points.get(1).getY(), mPointLinePaint);
    }

    protected void onDrawPoints(Canvas canvas) {
        if (!checkPoints(mPoints)) {
            return;
        }
        for (int i = 0; i < mPoints.size(); i++) {
            AreaPoint point = mPoints.get(i);
            // The last point gets a colored fill and white text; the earlier points get a white
            // fill and colored text, both in red while edges cross.
            if (i == mPoints.size() - 1) {
                if (mIsCrossArea) {
                    mPointFillPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
                } else {
                    mPointFillPaint.setColor(LAST_POINT_FILL_CORLOR);
                }
                mTextPaint.setColor(mTextColor);
            } else {
                if (mIsCrossArea) {
                    mTextPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
                } else {
                    mTextPaint.setColor(LAST_POINT_FILL_CORLOR);
                }
                mPointFillPaint.setColor(ANCHOR_POINT_DEFAULT_FILL_COLOR);
            }
            // Each point is a filled circle plus an outline drawn with the line paint, with its
            // 1-based index centred on it.
            canvas.drawCircle(point.getX(), point.getY(), dp2px(POINT_RADIUS), mPointFillPaint);
            canvas.drawCircle(point.getX(), point.getY(), dp2px(POINT_RADIUS), mPointLinePaint);
            mIndexStr = String.valueOf(i + 1);
            mFontMetrics = mTextPaint.getFontMetrics();
            float top = mFontMetrics.top;
            float bottom = mFontMetrics.bottom;
            // Baseline = y - (top + bottom) / 2. Example: y 200, top -10, bottom 3 gives 203.5,
            // truncated to 203.
            int baseLineY = (int) (point.getY() - top / 2 - bottom / 2);
            canvas.drawText(mIndexStr, point.getX(), baseLineY, mTextPaint);
        }
    }

    // 点序号文本
    private String mIndexStr = "";

    /**
     * Vertices in tap order; getmPoints and the listener receive this same list object, so they
     * see later edits.
     */
    private List<AreaPoint> mPoints = new ArrayList<>();

    /**
     * Scratch list for resetPoints, emptied at the end of each call.
     */
    List<AreaPoint> mTempPoints = new ArrayList<>();

    /**
     * True when the last whole-shape move was applied.
     */
    private boolean mIsBreak = true;

    // 点的圈选位置是否有交叉区域
    private boolean mIsCrossArea = false;


    /**
     * Moves the given vertex in place to the touch position, truncated to int and clamped into the
     * rectangle: with left 60 and width 960, a touch at x 1050 becomes 1020. Since the object is
     * shared with mPoints, the list changes too. Returns false only for a null point.
     */
    private boolean toImagePointSize(AreaPoint point, MotionEvent event) {
        if (point == null) {
            return false;
        }

        int mPointX = (int) event.getX();
        int mPointY = (int) event.getY();
        mPointX = Math.max(mPointX, mActLeft);
        mPointX = Math.min(mPointX, mActLeft + mActWidth);
        mPointY = Math.max(mPointY, mActTop);
        mPointY = Math.min(mPointY, mActTop + mActHeight);
        point.setX(mPointX);
        point.setY(mPointY);
        return true;
    }

    /**@ +----------------------------------------------------------------------
     * @ | func 点击时随点一起移动的点
     * @ | param
     * @ | return
     * @ +---------------------------------------------------------------------*/
    private boolean resetPoints(float oX, float oY, float pX, float pY) {
        // Shifts every vertex by the finger's travel since (oX, oY), stored in mLastX and mLastY,
        // where -1 means no drag. dx and dy are first capped at the shift limits mMinX..mMaxX and
        // mMinY..mMaxY: with mMinX -40, a move of -70 becomes -40.
        float dx = pX - oX, dy = pY - oY;
        if (dx < 0) {
            if (Math.abs(dx) > Math.abs(mMinX)) {
                dx = mMinX;
            }
        } else {
            if (Math.abs(dx) > Math.abs(mMaxX)) {
                dx = mMaxX;
            }
        }
        if (dy < 0) {
            if (Math.abs(dy) > Math.abs(mMinY)) {
                dy = mMinY;
            }
        } else {
            if (Math.abs(dy) > Math.abs(mMaxY)) {
                dy = mMaxY;
            }
        }
        // Shifted copies go to mTempPoints; if any of them lands outside, the loop stops and
        // mPoints stays as it was.
        mIsBreak = true;
        for (AreaPoint point : mPoints) {
            float x = point.getX();
            float y = point.getY();
            x += dx;
            y += dy;
            if (isOutCanvas(x, y)) {
                mIsBreak = false;
                break;
            }
            AreaPoint p = new AreaPoint(x, y);
            mTempPoints.add(p);
        }
        // On success the anchor moves to the finger, and the limits are rebuilt from the moved
        // points: mMinX becomes the largest mActLeft - x, i.e. the room left of the leftmost
        // vertex.
        if (mIsBreak) {
            mPoints.clear();
            mPoints.addAll(mTempPoints);
            mLastX = pX;
            mLastY = pY;
            mMinX = -mActWidth;
            mMaxX = mActWidth;
            mMinY = -mActHeight;
            mMaxY = mActHeight;
            for (AreaPoint p : mPoints) {
                mMinX = Math.max(mMinX, mActLeft - p.getX());
                mMaxX = Math.min(mMaxX, mActLeft + mActWidth - p.getX());
                mMinY = Math.max(mMinY, mActTop - p.getY());
                mMaxY = Math.min(mMaxY, mActTop + mActHeight - p.getY());
            }
        }
        // Emptied on both paths so the next call starts from an empty list.
        mTempPoints.clear();
        return mIsBreak;
    }



    /**
     * True when (x, y) lies in the filled area of the path. A path with fewer than three points
     * encloses nothing, so the result is then false.
     */
    private boolean isInRect(Path path, int x, int y) {
        RectF rect = new RectF();
        Region r = new Region();
        path.computeBounds(rect, true);
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        return r.contains(x, y);
    }

    /**
     * 判断两条线段的位置关系
     */
    private boolean judge2LinesRelation(AreaPoint line1Point1, AreaPoint line1Point2, AreaPoint line2Point1, AreaPoint line2Point2) {
        // True when the two segments touch or cross. Boxes that do not overlap rule out a crossing
        // before any cross products are taken.
        boolean rect = judgeAboutCrossStatus(line1Point1, line1Point2, line2Point1, line2Point2);
        if (!rect) {
            return false;
        } else {
            //判断line2的两个端点是否在line1的两侧
            double x1 = line1Point1.getX() - line1Point2.getX();
            double y1 = line1Point1.getY() - line1Point2.getY();
            double x2 = line2Point1.getX() - line1Point2.getX();
            double y2 = line2Point1.getY() - line1Point2.getY();
            // Cross products of line1's direction with the vectors from line1Point2 to each end of
            // line2. Example: line1 (0,0)-(10,0) and line2 (5,-5)-(5,5) give 50 and -50, so line2
            // straddles line1.
            double result1 = x1 * y2 - y1 * x2;
            double x3 = line2Point2.getX() - line1Point2.getX();
            double y3 = line2Point2.getY() - line1Point2.getY();
            double result2 = x1 * y3 - y1 * x3;
            if (result1 > 0 && result2 > 0) {
                return false;
            }
            if (result1 < 0 && result2 < 0) {
                return false;
            }
            if (result1 > 0 && result2 < 0 || result1 < 0 && result2 > 0) {
                // Straddling is not enough: result3 and result4 test line1's ends against line2.
                // In the example they are -50 and 50, the product -2500 is at most 0, so the
                // result is true.
                double result3 = x2 * y3 - y2 * x3;
                double result4 = (x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1);
                return result3 * result4 <= 0;
            }
            //判断出现线段重合现象
            if (result1 == 0 || result2 == 0) {//重合时判断重合部分
                double x = 0, y = 0;//判断重合部分
                if (result1 == 0) {
                    x = line2Point1.getX();
                    y = line2Point1.getY();
                } else {
                    x = line2Point2.getX();
                    y = line2Point2.getY();
                }
                double max1 = line1Point1.getX(), min1 = line1Point2.getX();
                if (line1Point1.getX() != line1Point2.getX()) {
                    max1 = line1Point1.getX() < line1Point2.getX() ? line1Point2.getX() : line1Point1.getX();
                    min1 = line1Point1.getX() < line1Point2.getX() ? line1Point1.getX() : min1;
                } else {
                    max1 = line1Point1.getY();
                    min1 = line1Point2.getY();
                    max1 = line1Point1.getY() < line1Point2.getY() ? line1Point2.getY() : line1Point1.getY();
                    min1 = line1Point1.getY() < line1Point2.getY() ? line1Point1.getY() : min1;
                    if (y >= min1 && y <= max1) return true;
                    else return false;
                }
                if (x >= min1 && x <= max1) return true;
                else return false;
            }
        }
        // 叉积无法比较（NaN）时视为相交
        return true;
    }

    /**
     * 快速判断，如果两个线段围成的矩形都没有相交，两个线段肯定不会有交点。
     */
    private boolean judgeAboutCrossStatus(AreaPoint point1, AreaPoint point2, AreaPoint point3, AreaPoint point4) {
        // Bounding-box test: false when the boxes are apart on x or y, so x ranges 0..10 and
        // 11..20 give false; boxes that only touch count as overlapping.
        double minx1 = point1.getX(), miny1 = point1.getY(), maxx1 = point2.getX(), maxy1 = point2.getY();
        maxx1 = point1.getX() < point2.getX() ? point2.getX() : minx1;
        minx1 = point1.getX() < point2.getX() ? point1.getX() : point2.getX();
        maxy1 = point1.getY() < point2.getY() ? point2.getY() : miny1;
        miny1 = point1.getY() < point2.getY() ? point1.getY() : point2.getY();

        double minx2 = point3.getX(), miny2 = point3.getY(), maxx2 = point4.getX(), maxy2 = point4.getY();
        maxx2 = point3.getX() < point4.getX() ? point4.getX() : minx2;
        minx2 = point3.getX() < point4.getX() ? point3.getX() : point4.getX();
        maxy2 = point3.getY() < point4.getY() ? point4.getY() : miny2;
        miny2 = point3.getY() < point4.getY() ? point3.getY() : point4.getY();
        if (minx1 > maxx2 || maxx1 < minx2 || miny1 > maxy2 || maxy1 < miny2) {
            return false;
        }
        return true;
    }

    //判断是否有交叉区域
    //判断端点是否在线段上
    //判断线段是否相交
    private boolean checkCrossArea(List<AreaPoint> points) {
        if (points == null) {
            return false;
        }
        int size = points.size();
        // Three or fewer points form at most a triangle, which cannot cross itself, so only four
        // or more are tested.
        if (size <= 3) {
            return false;
        }
        // 不包括首尾线段（首尾线段必相交）
        for (int i = 0; i < size - 2; i++) {
            // Pairs edge i to i+1 with each later edge that shares no endpoint; with five points,
            // edge 0-1 is tested against 2-3 and 3-4.
            for (int j = i + 2; j < size - 1; j++) {
                boolean b = judge2LinesRelation(points.get(i), points.get(i + 1), points.get(j), points.get(j + 1));
                if (b) {
                    return b;
                }
            }
        }
        // 第一条线段,跳过最后则
        for (int i = 1; i < size - 2; i++) {
            // The closing edge from the last point to point 0 is tested against the open edges
            // touching neither end: with five points, 1-2 and 2-3.
            boolean b = judge2LinesRelation(points.get(size - 1), points.get(0), points.get(i), points.get(i + 1));
            if (b) {
                return b;
            }
        }
        return false;
    }

    /**@ +----------------------------------------------------------------------
     * @ | func 检测点
     * @ | param List<AreaPoint> points
     * @ | return
     * @ +---------------------------------------------------------------------*/
    public boolean checkPoints(List<AreaPoint> points) {
        return points != null && points.size() > 0;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<AreaPoint> getmPoints() {
        return mPoints;
    }

    public boolean getIsCrossArea() {
        return mIsCrossArea;
    }

    // 按下圈选点
    private void touch_start(float x, float y) {
        // Once six points exist, a further tap adds nothing and only enters done mode.
        if (mPoints.size() > 5) {
            isDoneCavans = true;
            return;
        }
        // Taps outside the rectangle are ignored. Each added point narrows the shift limits: a
        // point 40 px right of the left edge caps leftward shifts at -40.
        if(mActLeft > x  || x > mActLeft + mActWidth || mActTop > y  || y > mActTop + mActHeight)return;
        mMinX = Math.max(mMinX, mActLeft - x);
        mMaxX = Math.min(mMaxX, mActLeft + mActWidth - x);
        mMinY = Math.max(mMinY, mActTop - y);
        mMaxY = Math.min(mMaxY, mActTop + mActHeight - y);
        mPoints.add(new AreaPoint(x,y));
        setPath(mPoints);
        mIsActionCanvas = true;
        postInvalidate();
    }

    /**@ +----------------------------------------------------------------------
     * @ | func 圈选区域
     * @ | param
     * @ | return
     * @ +---------------------------------------------------------------------*/
    private void setPath(List<AreaPoint> points) {
        // One point only moves the path to it, two give an open segment, and three or more give a
        // closed polygon: the loop runs up to size inclusive so that its last step returns to
        // point 0.
        if (points != null && points.size() > 0) {
            if (points.size() == 1) {
                mPath.reset();
                mPointLinePath.reset();
                mPath.moveTo(points.get(0).getX(), points.get(0).getY());
                mPointLinePath.moveTo(points.get(0).getX(), points.get(0).getY());
            } else if (points.size() == 2){
                mPath.reset();
                mPointLinePath.reset();
                mPath.moveTo(points.get(0).getX(), points.get(0).getY());
                mPointLinePath.moveTo(points.get(0).getX(), points.get(0).getY());
                mPath.lineTo(points.get(1).getX(), points.get(1).getY());
                mPointLinePath.lineTo(points.get(1).getX(), points.get(1).getY());
            } else {
                mPath.reset();
                mPointLinePath.reset();
                for (int i=0; i <= points.size(); i++) {
                    if (i == 0) {
                        mPath.moveTo(points.get(i).getX(), points.get(i).getY());
                        mPointLinePath.moveTo(points.get(i).getX(), points.get(i).getY());
                    } else if (i == points.size()) {
                        mPath.lineTo(points.get(0).getX(), points.get(0).getY());
                        mPointLinePath.lineTo(points.get(0).getX(), points.get(0).getY());
                    } else {
                        mPath.lineTo(points.get(i).getX(), points.get(i).getY());
                        mPointLinePath.lineTo(points.get(i).getX(), points.get(i).getY());
                    }
                }
            }
            // Every rebuild tests for crossings again and recolors the fill and the outline, so
            // the shape takes the error color while edges cross and goes back once they no longer
            // do.
            mIsCrossArea = checkCrossArea(points);
            if (mIsCrossArea) {
                mAreaFillColor = ERROR_AREA_COLOR;
                mPointLineColor = ERROR_AREA_COLOR;
            } else {
                mAreaFillColor = DEFAULT_AREA_FILL_COLOR;
                mPointLineColor = DEFAULT_AREA_FILL_COLOR;
            }
            mAreaFillPaint.setColor(mAreaFillColor);
            mPointLinePaint.setColor(mPointLineColor);
        }
    }

    private boolean isOutCanvas(float x, float y) {
        // Points on the rectangle's edges count as inside.
        return !((mActLeft <= x && x <= mActLeft+mActWidth) && (mActTop <= y && y <= mActTop+mActHeight));
    }

    // 手触摸的点
    //根据当前手指所触摸的位置，返回一个最近的点
    private AreaPoint getNearbyPoint(MotionEvent event) {
        // Returns the first point in list order within the catch radius, which need not be the
        // closest one; null when none is in range.
        AreaPoint nearbyPoint = null;
        if (checkPoints(mPoints)) {
            for(AreaPoint point : mPoints) {
                if(isTouchPoint(point, event)){ //点击在已有点左右TOUCH_POINT_CATCH_DISTANCE的距离范围
                    nearbyPoint = point;
                    break;
                }
            }
        }
        return nearbyPoint;
    }

   //判断当前手指是否触摸到了某个点
    private boolean isTouchPoint(AreaPoint point, MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();
        float x = point.getX();
        float y = point.getY();
        // The distance must be strictly less than the catch radius.
        return (Math.sqrt(Math.pow((ex - x), 2) + Math.pow((ey - y), 2)) < dp2px(TOUCH_POINT_CATCH_DISTANCE));
    }

   // Ω 扩展点
    // 获取中心点
    private AreaPoint getCenterPoint (List<AreaPoint> points) {
        // Plain average of the coordinates; on an empty list, 0/0 gives NaN for both.
        float x = 0, y = 0;
        for (AreaPoint p : points) {
            x = p.getX() + x;
            y = p.getY() + y;
        }
        return new AreaPoint(x/points.size(), y/points.size());
    }

    //获取目标点相对于中心点的角度
    private double getAngle(float lat_a, float lng_a, float lat_b, float lng_b) {
        // Initial great-circle bearing formula; the arguments go straight into Math.sin and
        // Math.cos, so they are taken as radians.
        double y = Math.sin(lng_b - lng_a) * Math.cos(lat_b);
        double x = Math.cos(lat_a) * Math.sin(lat_b) - Math.sin(lat_a) * Math.cos(lat_b) * Math.cos(lng_b - lng_a);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);
        // atan2 gives -180..180 degrees, so this maps it to 0..360: -90 becomes 270.
        if (brng < 0) {
            brng = 360 + brng;
        }
        return brng;
    }

    // 是否在矩形圈选区域内
    boolean mIsInRect = false;

    // Ω 拖动图形
    // 记录前一点，后一点的X，Y值
    float mLastX = -1, mLastY = -1;
    // 最小X，Y
    float mMinX = 0, mMaxX = 0, mMinY = 0, mMaxY = 0;

    // 拖动 手点的靶向
    private AreaPoint mDraggingPoint = null;

    /**
     * Sets mIsActionCanvas so that the next draw reports the now-empty list to the listener.
     */
    public void clearCanvas() {
        if (mPoints == null) {
            return;
        }
        mPoints.clear();
        mIsInRect = false;
        isDoneCavans = false;
        mLastX = -1;
        mLastY = -1;
        mDraggingPoint = null;
        mIsClearCanvas = true;
        mPath.reset();
        mPointLinePath.reset();
        mIsActionCanvas = true;
        postInvalidate();
    }

    /**
     * 10 dp at density 2.75 gives 27.5 px.
     */
    private float dp2px(float dp){
        return dp * mDensity;
    }

    /**
     * Null or empty input is ignored, so only clearCanvas empties the points. The elements are
     * copied into mPoints, but the AreaPoint objects are shared, so later drags move the caller's
     * objects.
     */
    public void setData(List<AreaPoint> points) {
        if (points == null || points.size() <= 0) {
            return;
        }
        mPoints.clear();
        mPoints.addAll(points);
        setPath(mPoints);
        postInvalidate();
    }

    public void setOnListener(OnDrawCanvasListener l) {
        mListener = l;
    }

    /**@ +----------------------------------------------------------------------
     * @ | func 响应事件
     * @ | param 事件
     * @ | return 是否响应
     * @ +---------------------------------------------------------------------*/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();
        boolean isConsume = true;
        boolean isChange = false;
        switch (event.getAction()) {
            // 按下时坐标记录到集合中
            case MotionEvent.ACTION_DOWN:
                // 判断触摸点是否在矩形圈选区域
                mIsInRect = isInRect(mPath, (int) ex, (int) ey);
                // 获取距离当前点小于TOUCH_POINT_CATCH_DISTANCE的点
                mDraggingPoint = getNearbyPoint(event);
                // A press inside the shape but not on a vertex starts a whole-shape drag anchored
                // here; a press on a vertex just records it in mDraggingPoint; anywhere else the
                // press tries to add a point.
                if (mIsInRect && (mDraggingPoint == null)) {
                    isDoneCavans = true;
                    mLastX = ex;
                    mLastY = ey;
                } else if (mDraggingPoint == null) {
                    // For an add, the return value is left to super.onTouchEvent.
                    isConsume = false;
                    touch_start(ex, ey);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                AreaPoint p = mDraggingPoint;
                // In done mode, a drag that began inside the shape moves everything, and otherwise
                // the grabbed vertex follows the finger. Before that, a vertex moves only once
                // there are three points and the press was not inside the shape.
                if (isDoneCavans) {
                    if (mIsInRect && p == null) {
                        isChange = resetPoints(mLastX, mLastY, event.getX(), event.getY());
                    } else {
                        isChange = toImagePointSize(p, event);
                    }
                } else if (!mIsInRect && p != null && mPoints != null && (mPoints.size() >= 3)) {
                    isChange = toImagePointSize(p, event);
                }

                if (isChange) {
                    mIsActionCanvas = true;
                    setPath(mPoints);
                }
                break;
            // Ends any drag; isDoneCavans stays set.
            case MotionEvent.ACTION_UP:
                mDraggingPoint = null;
                mIsInRect = false;
                mLastX = -1;
                mLastY = -1;
                break;
        }
        if (isChange) {
            mIsActionCanvas = true;
            postInvalidate();
        }
        // Consumed unless the press was an add, in which case super.onTouchEvent decides.
        return isConsume || super.onTouchEvent(event);
    }

}
