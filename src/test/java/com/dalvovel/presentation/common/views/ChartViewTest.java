/*
 * Gives a ChartView three labels, levels, shares of the full mark and point texts. It then
 * measures, lays out and draws the view at 720 by 400 onto a bitmap. Only then are the computed
 * points read back and their order checked.
 */
package com.dalvovel.presentation.common.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalvovel.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The score chart places one point per label, higher for a larger share of the full mark. */
public class ChartViewTest extends AppTest {

    @Test
    public void placesAPointPerLabel() {
        ChartView chart = new ChartView(app());
        chart.setLabels(Arrays.asList("第一次", "第二次", "第三次"));
        chart.setLevels(Arrays.asList("100", "50", "0"));
        chart.setDatas(Arrays.asList(0.9f, 0.5f, 0.7f));
        chart.setPointValues(Arrays.asList("90", "50", "70"));
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 400);
        // The points are read only after a full measure, layout and draw pass.
        chart.draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));

        assertEquals(3, chart.getPoints().size());
        // Screen y grows downward, so shares 0.9, 0.7 and 0.5 give increasing y in that order.
        assertTrue(chart.getPoints().get(0).y < chart.getPoints().get(2).y);
        assertTrue(chart.getPoints().get(2).y < chart.getPoints().get(1).y);
        // x follows label order, left to right.
        assertTrue(chart.getPoints().get(0).x < chart.getPoints().get(1).x);
    }
}
