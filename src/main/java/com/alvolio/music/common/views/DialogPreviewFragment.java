/*
 * Full-screen dialog that pages through image urls passed in its arguments, starting at a given
 * index. onCreate reads the arguments and sets a full-screen black style. onCreateView builds a
 * ViewPager whose adapter creates one ImageView per url, loads it through ImageLoaderUtils, gives
 * it a transition name from its position and closes the dialog on a tap. destroyItem removes views
 * as the pager drops them.
 */
package com.alvolio.music.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.alvolio.music.utils.ImageLoaderUtils;

import java.util.ArrayList;

/**
 * 全屏预览一组图片，可左右滑动，从current张开始；点击图片关闭。
 * 当前图片的共享元素名为"image"+位置，与题目里的图片一致。
 */
public class DialogPreviewFragment extends DialogFragment {
    private static final String IMAGE_URLS = "imageUrls";
    private static final String CURRENT = "current";

    private ArrayList<String> imageUrls;
    private int current;

    public static DialogPreviewFragment newInstance(ArrayList<String> imageUrls, int current) {
        DialogPreviewFragment fragment = new DialogPreviewFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(IMAGE_URLS, imageUrls);
        args.putInt(CURRENT, current);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme without a title bar, so the pager covers the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        imageUrls = getArguments().getStringArrayList(IMAGE_URLS);
        current = getArguments().getInt(CURRENT);
        // A missing list becomes empty, so the adapter shows no pages instead of failing on
        // size().
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is black so areas outside a FIT_CENTER image are not the default dialog
        // background.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            }
        }
        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Page 2 is named "image2"; the name depends only on the position.
                ViewCompat.setTransitionName(imageView, "image" + position);
                ImageLoaderUtils.displayPreviewImageByGlide(container.getContext(), imageUrls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Allowing state loss lets a tap close the dialog even after the host has
                        // saved its state.
                        dismissAllowingStateLoss();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Out-of-range indices are ignored: with 3 urls, current 5 or -1 leaves the first page
        // showing.
        if (current >= 0 && current < imageUrls.size()) {
            viewPager.setCurrentItem(current);
        }
        return viewPager;
    }
}
