/*
 * Draws a pill-shaped track filling the view, with a white circle at its left or right end, and
 * flips one boolean on each click, redrawing to match.
 */
package widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：圆角底条加一个圆形滑块，点击在开、关之间切换（开时滑块在右、底条为绿色）。
 */
public class ToggleButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            // Only a click changes the state; the new position appears on the next draw.
            toggleOn = !toggleOn;
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(toggleOn ? Color.parseColor("#4EBA6F") : Color.parseColor("#DADBDA"));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = toggleOn ? w - r : r;
        // The knob radius is two pixels less than half the height, leaving a rim of track around
        // it.
        canvas.drawCircle(cx, r, r - 2, paint);
    }
}
