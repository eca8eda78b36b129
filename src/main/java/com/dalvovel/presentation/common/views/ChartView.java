/*
 * Draws a horizontally scrollable line chart. Callers set labels, datas, pointValues, levels and
 * an optional unit, then invalidate. onDraw lays the labels out in a row and centres a point over
 * each one. It joins the points with lines and translucent fills, then paints a white strip at the
 * left and draws the level labels offset by scrollX so they stay put while the content scrolls.
 * onDraw also computes totalTextLength and rightBorder, which onTouchEvent and fling then use to
 * clamp dragging and flinging. dispatchTouchEvent records the down position and controls whether
 * the parent may take the gesture.
 */
package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 折线图控件
 */

public class ChartView extends View {
    private static final String TAG = "ChartView";
    private int defaultTextSize;
    private int defaultColor;
    private Paint axisPaint;
    private Path shadowPath;
    private int bottomLabelTextOffset;
    private int bottomLabelTextSize;
    private Paint bottomLabelPaint;
    private int leftLabelTextSize;
    private Paint leftLabelPaint;
    private int pointColor;
    private Paint pointPaint;
    private int pointRadius;
    private int shadowColor;
    private Paint shadowPaint;
    private int p2pLineWidth;
    private int p2pLineColor;
    private Paint p2pLinePaint;
    /**
     * Each value is a fraction of the plot height: 1 places the point on the top grid line and 0
     * on the bottom one.
     */
    private List<Float> datas;
    private List<String> labels;
    private List<String> levels;
    /**
     * Rebuilt from scratch on every onDraw, with one entry per label.
     */
    private List<Point> mPoints = new ArrayList<>();
    private int leftBorder;
    private int rightBorder;
    /**
     * Stays 0 until the first onDraw calls calculateTotalTextLength, so touches before that do not
     * scroll.
     */
    private int totalTextLength;
    private int leftLabelTextColor;
    private int bottomLabelTextColor;
    private Context mContext;
    /**
     * A field initializer runs after the View super constructor, so getResources() is already
     * usable here.
     */
    private final int min_size = DisplayUtil.dp2px(getResources(), 100);
    private Rect textRect=new Rect();
    private int mMaxVelocity;
    private int mMinVelocity;
    private VelocityTracker mVelocityTracker;
    private float currDownX;
    private float lastDownX;
    private OverScroller mScroller;
    private int touchSlop;
    /**
     * Set while a drag is sitting at either scroll edge. dispatchTouchEvent then stops asking the
     * parent not to intercept, so the parent can take over the gesture.
     */
    private boolean isOnBorder;
    private Paint pointValuePaint;
    private int pointValueTextSize;
    private int pointValueTextColor;
    private Paint pointValueUnitPaint;
    private int pointValueUnitTextSize;
    private int pointValueUnitTextColor;
    private List<String> pointValues;
    private int axisColor;
    private String pointValueUnit;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The default size and colour must be set before initAttr, which falls back to them. init runs
     * last because the paints it builds read the attribute values.
     */
    public ChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        defaultTextSize = DisplayUtil.dp2px(context, 12);
        defaultColor = Color.parseColor("#D7D7D7");
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChartView, defStyleAttr, 0);
        initAttr(obtainStyledAttributes);
        obtainStyledAttributes.recycle();
        init();
    }


    /**
     * Colours fall back to defaultColor and text sizes to 12dp. Point radius defaults to 5dp, line
     * width to 3dp, and the label offset to the bottom_label_offset dimension.
     */
    private void initAttr(TypedArray obtainStyledAttributes) {
        bottomLabelTextColor = obtainStyledAttributes.getColor(R.styleable.ChartView_bottom_label_color, defaultColor);
        bottomLabelTextOffset = (int) obtainStyledAttributes.getDimension(R.styleable.ChartView_bottom_label_offset, getResources().getDimension(R.dimen.bottom_label_offset));
        bottomLabelTextSize = (int) obtainStyledAttributes.getDimension(R.styleable.ChartView_bottom_label_textsize, defaultTextSize);

        leftLabelTextColor = obtainStyledAttributes.getColor(R.styleable.ChartView_left_label_color, defaultColor);
        leftLabelTextSize = (int) obtainStyledAttributes.getDimension(R.styleable.ChartView_left_label_textsize, defaultTextSize);

        pointColor = obtainStyledAttributes.getColor(R.styleable.ChartView_point_color, defaultColor);
        pointRadius = (int) obtainStyledAttributes.getDimension(R.styleable.ChartView_point_radius, DisplayUtil.dp2px(mContext,5));

        shadowColor = obtainStyledAttributes.getColor(R.styleable.ChartView_shadow_color, defaultColor);


        p2pLineColor = obtainStyledAttributes.getColor(R.styleable.ChartView_p2p_line_color, defaultColor);
        p2pLineWidth = (int) obtainStyledAttributes.getDimension(R.styleable.ChartView_p2p_line_width, DisplayUtil.dp2px(mContext,3));

        pointValueTextColor=obtainStyledAttributes.getColor(R.styleable.ChartView_point_value_textcolor,defaultColor);
        pointValueTextSize=(int)  obtainStyledAttributes.getDimension(R.styleable.ChartView_point_value_textsize,defaultTextSize);

        pointValueUnitTextColor=obtainStyledAttributes.getColor(R.styleable.ChartView_point_value_unit_textcolor,defaultColor);
        pointValueUnitTextSize=(int)  obtainStyledAttributes.getDimension(R.styleable.ChartView_point_value_unit_textsize,defaultTextSize);


        axisColor=obtainStyledAttributes.getColor(R.styleable.ChartView_axis_color,defaultColor);
    }


    private void init() {


        bottomLabelPaint = new Paint();
        bottomLabelPaint.setColor(bottomLabelTextColor);
        bottomLabelPaint.setStyle(Paint.Style.FILL);
        bottomLabelPaint.setAntiAlias(true);
        bottomLabelPaint.setTextSize(bottomLabelTextSize);


        leftLabelPaint = new Paint();
        leftLabelPaint.setColor(leftLabelTextColor);
        leftLabelPaint.setStyle(Paint.Style.FILL);
        leftLabelPaint.setAntiAlias(true);
        leftLabelPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        leftLabelPaint.setTextSize(leftLabelTextSize);


        axisPaint=new Paint();
        axisPaint. setColor(axisColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setColor(pointColor);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(10);


        p2pLinePaint = new Paint();
        p2pLinePaint.setColor(p2pLineColor);
        p2pLinePaint.setStyle(Paint.Style.FILL);
        p2pLinePaint.setAntiAlias(true);
        p2pLinePaint.setStrokeWidth(p2pLineWidth);


        shadowPaint = new Paint();
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        // Must follow setColor, which resets alpha from the colour; 51 of 255 gives the fills
        // about 20% opacity.
        shadowPaint.setAlpha(51);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        pointValuePaint=new Paint();
        pointValuePaint.setTextSize(pointValueTextSize);
        pointValuePaint.setColor(pointValueTextColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        pointValuePaint.setAntiAlias(true);

        pointValueUnitPaint=new Paint();
        pointValueUnitPaint.setTextSize(pointValueUnitTextSize);
        pointValueUnitPaint.setColor(pointValueUnitTextColor);
        pointValueUnitPaint.setAntiAlias(true);


        shadowPath = new Path();


        mScroller = new OverScroller(mContext);

        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();


        mMaxVelocity = ViewConfiguration.get(mContext).getScaledMaximumFlingVelocity();
        mMinVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A clickable View returns true from super.onTouchEvent on ACTION_DOWN, so it keeps
        // receiving the MOVE and UP events that drive scrolling.
        setClickable(true);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    /**
     * EXACTLY uses the given size. AT_MOST caps the 100dp default at the given size; for example,
     * a 300px limit at 2x density gives min(200, 300) = 200. UNSPECIFIED gets 100dp.
     */
    private int measure(int measureSpec) {
        int result = min_size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isResult = false;
        // Scrolling only engages when the laid-out labels are wider than the view; otherwise the
        // event is not consumed and false is returned.
        if (totalTextLength > getWidth()) {
            initVelocityTrackerIfNotExists();
            mVelocityTracker.addMovement(event);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    currDownX = event.getRawX();
                    // A positive delta means the finger moved left, which increases scrollX and
                    // reveals content further right.
                    int deltaX = (int) (lastDownX - currDownX);
                    //已处于左边界或右边界
                    if (getScrollX() == leftBorder || getScrollX() == rightBorder - getWidth()) {
                        // The edge flag is checked before this move is applied, so it reflects
                        // where the view already was.
                        isOnBorder = true;
                    }
                    //越过左边界,将无法移动
                    if (getScrollX() + deltaX < leftBorder) {
                        scrollTo(leftBorder, 0);
                        // Snaps to the edge and lets the parent intercept again. Returning early
                        // skips the lastDownX update and the super call.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return isResult;
                        //越过右边界,将无法移动
                    } else if (getScrollX() + getWidth() + deltaX > rightBorder) {
                        scrollTo(rightBorder - getWidth(), 0);
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return isResult;
                        //可以移动
                    } else {
                        scrollBy(deltaX, 0);
                        isOnBorder = false;
                    }
                    // The next MOVE measures its delta from here, so each move scrolls only by the
                    // distance since the previous event.
                    lastDownX = currDownX;
                    break;

                case MotionEvent.ACTION_UP:
                    VelocityTracker velocityTracker = mVelocityTracker;
                    // Measures velocity in pixels per second, limited to the platform's maximum
                    // fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                    int initialVelocity = (int) velocityTracker.getXVelocity();
                    // Negated because scrollX grows opposite to finger motion: a leftward swipe
                    // has negative velocity but must fling toward larger offsets.
                    fling(-initialVelocity);
                    recycleVelocityTracker();
                    break;
                default:
                    break;
            }
            // Only the events that reach this line consume super's result.
            isResult = super.onTouchEvent(event);
        }
        return isResult;
    }


    public void fling(int velocityX) {
        // Stops any running fling so the new one starts from the current scrollX instead of a
        // stale position.
        mScroller.forceFinished(true);
        // The fling is clamped to scroll offsets 0..rightBorder - width, the same range the
        // drag code allows when leftBorder is 0.
        mScroller.fling(getScrollX(), 0, velocityX, 0, 0, rightBorder - getWidth(), 0, 0);
        // Requests the next animation frame, where computeScroll starts applying the scroller's
        // positions.
        ViewCompat.postInvalidateOnAnimation(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the recorded position does not shift as the
                // view itself scrolls.
                currDownX = ev.getRawX();
                lastDownX = currDownX;
                // Every touch begins by blocking parent interception; the block is lifted later at
                // an edge or when the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // While a drag is at an edge, the block is not renewed, so an earlier release from
                // onTouchEvent stays in effect.
                if (!isOnBorder) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void computeScroll() {
        // While the fling is running, this moves scrollX to the scroller's position each frame and
        // posts another frame. Y stays 0 because the fling was given a zero vertical range.
        if (mScroller.computeScrollOffset()) {
            int currX = mScroller.getCurrX();
            int currY = mScroller.getCurrY();
            Log.d(TAG, "computeScroll: currX" + currX + "-->currY:" + currY + "-->getScrollX:" + getScrollX());
            scrollTo(currX, currY);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            // Return a VelocityTracker object back to be re-used by others.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }


    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        int width = getWidth();
        int height = getHeight();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();


        float distFromTopText = DisplayUtil.dp2px(getResources(), 10);


        // The bottom grid line and the base of the fills sit here, leaving room below for the
        // bottom labels plus a 10dp gap.
        int usefulHeight = (int) (height - paddingBottom -bottomLabelTextSize- distFromTopText);

        // The gap between adjacent labels always comes from the dimension resource. The
        // bottom_label_offset attribute only sets the leading offset before the first label.
        int bottomLabelOffset = (int) getResources().getDimension(R.dimen.bottom_label_offset);


        // levels, datas and pointValues are read only after this check, so a chart without labels
        // draws just the white background.
        if (labels == null || labels.size() == 0)
            return;

        int labelSize = labels.size();

        // Clearing first keeps the points list from growing across repeated draws.
        mPoints.clear();


        int initX = bottomLabelTextOffset;

        //计算左侧Leve集合的文字最长者
        float leftOffset = leftLabelPaint.measureText(findLongestStr(levels));

        // The grid starts to the right of the widest level label, 10px past it.
        int drawLineXOffset = (int) (paddingLeft + leftOffset + 10);

        // Leaves room above the top grid line for the value text drawn over a point at value 1.
        int drawLineYOffset = pointValueTextSize+ DisplayUtil.dp2px(mContext,5);

        int drawLineYStart = paddingTop + drawLineYOffset;

        //计算文字总长度
        calculateTotalTextLength(bottomLabelOffset);


        //当文字总长度小于控件长度,居中显示
        if (totalTextLength <= width) {
            // Centres a row that fits. For example, width 400, leading offset 10, widest level 30,
            // paddingLeft 0 (so drawLineXOffset is 40) and totalTextLength 170 give
            // (400+10-30-0-40-170)/2 = 85.
            initX = (int) ((width + bottomLabelTextOffset - leftOffset - paddingLeft - drawLineXOffset - totalTextLength) / 2f);
        }


        //生成经过的点,以及底部文字Label的显示
        for (int i = 0; i < labelSize; i++) {

            String currLabel = labels.get(i);
            float textWidth = bottomLabelPaint.measureText(currLabel);
            bottomLabelPaint.getTextBounds(currLabel,0,currLabel.length(),textRect);
            // Subtracting textRect.left and textRect.top places the glyphs' visible box so its
            // left edge is at the label position and its top is just under usefulHeight plus the
            // 10dp gap.
            canvas.drawText(currLabel, initX + drawLineXOffset - textRect.left, height - paddingBottom-bottomLabelTextSize - textRect.top, bottomLabelPaint);
            Point point = new Point();
            // Each point is centred horizontally over its label.
            int sumX = (int) (textWidth / 2f + initX + drawLineXOffset);
            point.value = datas.get(i);
            point.x = sumX;
            // Maps the fraction linearly between the top and bottom grid lines. With
            // drawLineYStart 40 and usefulHeight 240, value 0.5 gives 0.5*200+40 = 140, value 1
            // gives 40, and value 0 gives 240.
            point.y = (1 - point.value) * (usefulHeight - drawLineYStart) + drawLineYStart;
            mPoints.add(point);
            // Advances past this label plus the gap, matching the sum in calculateTotalTextLength.
            initX+= measureTextWidth(bottomLabelPaint,currLabel)+bottomLabelOffset;
            if(i==labelSize-1){
                initX-=bottomLabelOffset;
            }

        }


        //画楼层
        axisPaint.setPathEffect(new DashPathEffect(new float[]{15,10,15,10},10));
        Path linePath = new Path();
        int levelSize = levels.size();
        // Spreads the levels evenly from drawLineYStart down to usefulHeight. With the values
        // above and 5 levels, offset is 200/4 = 50, giving lines at 40, 90, 140, 190 and 240, so
        // level i lines up with value 1 - i/4.
        int offset = (int) (1f * (usefulHeight - paddingTop - drawLineYOffset) / (levelSize - 1));

        for (int i = 0; i < levelSize; i++) {
            linePath.moveTo(drawLineXOffset, i * offset + drawLineYStart);
            linePath.lineTo(width, i * offset + drawLineYStart);
            canvas.drawPath(linePath, axisPaint);
        }

        //画经历过的点
        int pointsSize = mPoints.size();
        for (int i = 0; i < pointsSize; i++) {
            Point point = mPoints.get(i);
            // This first pass of dots is drawn under the connecting lines and fills.
            canvas.drawCircle(point.x, point.y,pointRadius, pointPaint);
            if (i > 0) {
                Point lastPoint = mPoints.get(i - 1);
                canvas.drawLine(lastPoint.x, lastPoint.y, point.x, point.y, p2pLinePaint);
                shadowPath.moveTo(lastPoint.x, lastPoint.y);
                shadowPath.lineTo(point.x, point.y);
                // Closes a four-sided area from the segment straight down to the bottom grid line.
                shadowPath.lineTo(point.x, usefulHeight);
                shadowPath.lineTo(lastPoint.x, usefulHeight);
                shadowPath.lineTo(lastPoint.x, lastPoint.y);
                canvas.save();
                canvas.drawPath(shadowPath, shadowPaint);
                canvas.restore();
                // Reset after each segment so the next fill does not redraw earlier areas on top
                // of each other.
                shadowPath.reset();
            }
        }


        for (int i = 0; i < pointsSize; i++) {
            Point point = mPoints.get(i);

            // Redrawn so each dot sits above the lines and fills from the first pass.
            canvas.drawCircle(point.x, point.y,pointRadius, pointPaint);

            String text = pointValues.get(i);

            // pointValues is indexed by point, so it needs at least as many entries as labels; the
            // text is centred over the dot, 5px above its edge.
            canvas.drawText(text, point.x - measureTextWidth(pointValuePaint, text) / 2, point.y - pointRadius - 5, pointValuePaint);
            if (pointValueUnit != null) {
                // The unit starts where the value text ends, measured with the value paint, and
                // shares its baseline.
                canvas.drawText(pointValueUnit, point.x + measureTextWidth(pointValuePaint, text) / 2, point.y - pointRadius - 5, pointValueUnitPaint);
            }
        }


        //保存当前的画布
        canvas.save();

        float leftTextWidth = leftLabelPaint.measureText(findLongestStr(levels));
        RectF rec = new RectF();
        // In content coordinates, adding scrollX makes this rectangle cover the on-screen strip
        // from the left edge to the end of the level labels, hiding points and grid that scroll
        // beneath.
        rec.set(0, 0, paddingLeft + leftTextWidth + getScrollX(), height);
        // The same paint draws the level text, so it turns white for the strip only and gets its
        // label colour back right after.
        leftLabelPaint.setColor(Color.WHITE);
        canvas.drawRect(rec, leftLabelPaint);
        leftLabelPaint.setColor(leftLabelTextColor);


        for (int i = 0, leveSize = levels.size(); i < leveSize; i++) {

            String currLevle = levels.get(i);
            bottomLabelPaint.getTextBounds(currLevle,0,currLevle.length(),textRect);
            // Right-aligns each level to the widest one and adds scrollX so it stays fixed on
            // screen. The baseline is half a text size below grid line i.
            canvas.drawText(currLevle, paddingLeft - textRect.left+leftTextWidth-measureTextWidth(leftLabelPaint, currLevle) + getScrollX(), leftLabelTextSize/2 + drawLineYStart +offset*i, leftLabelPaint);

        }

        //恢复画布
        canvas.restore();
    }

    public void setPointValueUnit(String pointValueUnit) {
        this.pointValueUnit = pointValueUnit;
    }

    /**
     * Sums the leading offset, every label width and one gap between each pair. For example,
     * offset 10, widths 30, 40 and 50, and gap 20 give 10+30+20+40+20+50 = 170.
     */
    private int calculateTotalTextLength(int _offset) {
        int labelSize = labels.size();
        totalTextLength = bottomLabelTextOffset;
        for (int i = 0; i < labelSize; i++) {
            totalTextLength = (int) (measureTextWidth(bottomLabelPaint,labels.get(i))+_offset+totalTextLength);
            if(i==labelSize-1){
                totalTextLength-=_offset;
            }
        }
        // Adds the same left inset as drawLineXOffset, so rightBorder is the content's right edge
        // in scroll coordinates.
        rightBorder = totalTextLength + (int) (getPaddingLeft() + leftLabelPaint.measureText(findLongestStr(levels)) + 10);
        return totalTextLength;
    }


    /**
     * 找出总集里面最长的字串
     */
    private String findLongestStr(List<String> _allStrs){
        String tempStr="";
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            // Picks the entry with the most characters, keeping the first of equal-length entries
            // on API 24 and above and the last below. An empty list gives the empty string in both
            // branches.
            tempStr=_allStrs.stream().max((o1, o2) -> o1.length()-o2.length()).orElse("");
        }else {
            for (int i = 0, size = _allStrs.size(); i < size; i++) {
                if(i==0){
                    tempStr = _allStrs.get(i);
                }else {
                    String tem = _allStrs.get(i);
                    if(tem.length()>=tempStr.length()){
                        tempStr=tem;
                    }
                }
            }
        }
        return tempStr;
    }


    /**
     * 获取文字的长度
     */
    private float measureTextWidth(Paint _paint,String _text){
        return _paint.measureText(_text);
    }

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }





    /**
     * onDraw reads datas by label index, so it needs at least as many values as labels.
     */
    public void setDatas(List<Float> datas) {
        this.datas = datas;
    }


    /**
     * The setters only store references, so this call is what triggers a redraw with the new data.
     */
    public void invalidateChartView(){
        invalidate();
    }

    /**
     * Returns the live list, which is cleared and refilled on every onDraw.
     */
    public List<Point> getPoints() {
        return mPoints;
    }


    public void setPointValues(List<String> pointValues) {
        this.pointValues = pointValues;
    }

    /**
     * Holds one plotted point: value is the input fraction and x, y are its pixel position in
     * content coordinates.
     */
    public class Point {
        public float value;
        public float x;
        public float y;

    }
}
