/*
 * Draws a rounded score bar whose track spans the width between paddings and whose fill and marker
 * lines are placed by fraction, which scales a value by max and clamps it to 0..1. Setters only
 * store a value and redraw, so values can be set in any order, and a change of max moves the fill
 * and both markers. The average and highest-score markers are narrow vertical bars, drawn only
 * when their value is zero or more.
 */
package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.utils.DisplayUtil;

/**
 * desc : 分数进度条。条长为 max，填充到我的得分；设置了班级平均分或最高分时，在对应位置画一条标记线。
 */
public class ScoreProgress extends View {
    /**
     * Full-scale value; score and both markers are read against it.
     */
    private int max = 100;
    /** 我的得分（按 max 计） */
    private int score;
    /** 班级平均分位置，-1 为不画 */
    private int average = -1;
    /** 班级最高分位置，-1 为不画 */
    private int maxMark = -1;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint averagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Marker bar width, 2dp in pixels.
     */
    private final int markWidth;

    public ScoreProgress(Context context) {
        this(context, null);
    }

    public ScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Light grey track under the fill; the fill and marker colours come from app resources.
        trackPaint.setColor(Color.parseColor("#E6E6E6"));
        scorePaint.setColor(getResources().getColor(R.color.colorPrimary));
        averagePaint.setColor(getResources().getColor(R.color.orange));
        maxPaint.setColor(getResources().getColor(R.color.score_big_red));
        markWidth = DisplayUtil.dp2px(context, 2);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * Same effect as setScore_progress; both set the filled score.
     */
    public void setMyScore(int myScore) {
        this.score = myScore;
        invalidate();
    }

    public void setScore_progress(int score_progress) {
        this.score = score_progress;
        invalidate();
    }

    /**
     * Pass -1 to hide the average marker again.
     */
    public void setAverage_progress(int average_progress) {
        this.average = average_progress;
        invalidate();
    }

    /**
     * Sets the highest-score marker, not the full scale that setMax controls; -1 hides it.
     */
    public void setMax_progress(int max_progress) {
        this.maxMark = max_progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 10dp unless the parent spec fixes or limits it.
        int height = resolveSize(DisplayUtil.dp2px(getContext(), 10), heightMeasureSpec);
        // Width takes whatever the parent offers, since the bar has no natural width.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the height rounds both ends into semicircles.
        float radius = (bottom - top) / 2;
        rect.set(left, top, left + width, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // With a width of 300px, max 100 and score 75, the fill ends at left + 225.
        rect.set(left, top, left + width * fraction(score), bottom);
        canvas.drawRoundRect(rect, radius, radius, scorePaint);
        if (average >= 0) {
            float x = left + width * fraction(average);
            // The marker is centred on its value, so at 0 or at max half its width extends past
            // the track edge.
            canvas.drawRect(x - markWidth / 2f, top, x + markWidth / 2f, bottom, averagePaint);
        }
        if (maxMark >= 0) {
            float x = left + width * fraction(maxMark);
            canvas.drawRect(x - markWidth / 2f, top, x + markWidth / 2f, bottom, maxPaint);
        }
    }

    // 按 max 折算成 0~1，越界的取边界
    private float fraction(int value) {
        // A zero or negative max gives 0, which draws no fill and places both markers at the left
        // edge.
        if (max <= 0) {
            return 0;
        }
        // Out-of-range values clamp to the ends: 120 of 100 gives 1.0 and -5 gives 0.
        return Math.max(0f, Math.min(1f, (float) value / max));
    }
}
