/*
 * Custom View that draws a ring, fills its inside from the bottom up to a fraction, and writes a
 * label in the centre. setText and setPercent store volatile fields and call postInvalidate, so
 * any thread may change them. onDraw reads both fields on the UI thread. Sizes come from the
 * display density, the ring colour is reused for the translucent water, and all geometry is
 * recomputed from the current width and height on each draw.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 清理缓存的圆形水位表：圆里的水位高度表示 percent（0~1），中间写缓存大小。
 * setText/setPercent 可以在非主线程调用（用 postInvalidate 重绘）。
 */
public class CleanView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF waterRect = new RectF();

    /**
     * Volatile so values written by a background thread are seen by onDraw on the UI thread.
     */
    private volatile String text = "";
    private volatile float percent;

    public CleanView(Context context) {
        this(context, null);
    }

    public CleanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.STROKE);
        // 4 dp stroke, e.g. 8 px at density 2.
        circlePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        circlePaint.setColor(Color.parseColor("#4EBA6F"));
        waterPaint.setColor(Color.parseColor("#804EBA6F"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 24 sp, so the label follows the user's font scale.
        textPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 中间显示的文字，如 "5.3MB"
     */
    public void setText(String text) {
        // null is stored as "" so drawText never receives null.
        this.text = text == null ? "" : text;
        postInvalidate();
    }

    public String getText() {
        return text;
    }

    /**
     * 水位比例，超出 0~1 时按边界处理
     */
    public void setPercent(float percent) {
        // Clamped to 0..1: 1.5 becomes 1 and -0.2 becomes 0.
        this.percent = Math.max(0f, Math.min(1f, percent));
        postInvalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Stroke width is subtracted so the ring stays inside the view; a view too small for that
        // draws nothing.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        // 水位：圆内从底部向上按比例填充
        canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // With cy = 100, radius = 80 and percent 0.25: top = 100 + 80 - 40 = 140, so the water
        // spans 140 to 180.
        float top = cy + radius - 2 * radius * percent;
        waterRect.set(cx - radius, top, cx + radius, cy + radius);
        canvas.drawRect(waterRect, waterPaint);
        canvas.restore();

        canvas.drawCircle(cx, cy, radius, circlePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent + descent centres the text vertically on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
