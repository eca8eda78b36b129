/*
 * Shows a list of drawable resource ids as full-screen pages. Each page is a new ImageView,
 * cropped to fill the screen, added to the container and returned as its own key, which
 * isViewFromObject checks by identity. destroyItem removes the view, so a page that scrolls back
 * into range is built again.
 */
package com.dalvovel.presentation.modules.login.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 引导页: 每页一张全屏图片
 */
public class GuideViewPagerAdapter extends PagerAdapter {
    private final List<Integer> imageResList;
    private final Context context;

    public GuideViewPagerAdapter(List<Integer> imageResList, Context context) {
        this.imageResList = imageResList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageResList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each entry must be a drawable resource id.
        imageView.setImageResource(imageResList.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
