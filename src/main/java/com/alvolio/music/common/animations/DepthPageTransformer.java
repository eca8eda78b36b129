/*
 * Sets alpha, offset and scale of each page from its position relative to the centre of the
 * screen.
 */
package com.alvolio.music.common.animations;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页动画：离开的页面缩小淡出并留在原地，进入的页面正常滑入。
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) {
            page.setAlpha(1 - position);
            // The offset cancels the pager's slide, so the right page stays put; at position 0.5
            // alpha is 0.5 and scale is 0.75 + 0.25 × 0.5 = 0.875.
            page.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(0);
        }
    }
}
