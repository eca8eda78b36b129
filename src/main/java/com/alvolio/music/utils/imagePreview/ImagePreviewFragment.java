/*
 * Shows one image from a URL in a zoomable PhotoView and forwards taps on the photo to the host
 * ImagePreviewActivity. The URL travels through the fragment arguments under "imageUrl":
 * newInstance stores it, initData reads it into url, and initView passes it to
 * ImageLoaderUtils.displayImageByGlide.
 */
package com.alvolio.music.utils.imagePreview;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.alvolio.music.base.BaseFragment;
import com.alvolio.music.utils.ImageLoaderUtils;
import com.dalvovel.presentation.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览框架
 */


public class ImagePreviewFragment extends BaseFragment {

    @Bind(R.id.pv_preview)
    PhotoView pv_preview;

    private String url;

    /**
     * The URL goes in the arguments Bundle rather than a field, so the framework can restore it
     * when it recreates the fragment.
     */
    public static ImagePreviewFragment newInstance(String url) {
        final Bundle args = new Bundle();
        args.putString("imageUrl", url);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_preview_m;
    }

    @Override
    public void initEvent() {
        pv_preview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {

                // The cast assumes the host is an ImagePreviewActivity; under any other host, a
                // tap throws ClassCastException.
                ImagePreviewActivity mActivity = (ImagePreviewActivity) ImagePreviewFragment.this.mActivity;

                mActivity.switchBarVisibility();
            }
        });
    }

    @Override
    public void initData() {
        url = getArguments().getString("imageUrl");
    }

    @Override
    public void initView() {

        // The image is shown from the url field, so initData has to have set it first.
        ImageLoaderUtils.displayImageByGlide(mActivity,url,pv_preview);

    }
}
