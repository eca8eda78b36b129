/*
 * Fragment that previews one image from the path stored in its arguments and makes it zoomable
 * with PhotoViewAttacher. A path ending in "gif" is shown in a GifImageView from a local file. Any
 * other path starting with "http" is fetched by Glide as a bitmap, and all remaining paths are
 * loaded by Glide as local files. Tapping the image toggles the host ImagePreviewActivity's bars.
 */
package com.cynotia.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewFragment extends Fragment {

    public static final String PATH = "path";
    public  String APPNAME = "xzmusic";
    /**
     * Built from APPNAME when the instance is created, as the external-storage folder where local
     * GIF copies are looked up.
     */
    public  String STORAGEPATH = Environment.getExternalStorageDirectory()+"/"+APPNAME+"/";

    /**
     * The only place the path argument is set; onCreateView reads it back and needs it to be
     * non-null.
     */
    public static ImagePreviewFragment getInstance(String path) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.dalvovel.presentation.R.layout.fragment_image_preview, container, false);
        final ImageView imageView = (ImageView) contentView.findViewById(com.dalvovel.presentation.R.id.preview_image);
        GifImageView  gif_imageview = (GifImageView) contentView.findViewById(com.dalvovel.presentation.R.id.gif_imageview);
        PhotoViewAttacher mAttacher;
        // The lowercase check catches any path ending in "gif", including remote URLs, so those
        // never reach the Glide branches.
        if (getArguments().getString(PATH).toLowerCase().endsWith("gif")){
           mAttacher =  new PhotoViewAttacher(gif_imageview);
           final String imagePath = getArguments().getString(PATH);
           gif_imageview.setVisibility(View.VISIBLE);
           imageView.setVisibility(View.GONE);
           if (null != imagePath && !"".equals(imagePath)) {
               // The file name is used to look for local copies: the path itself, STORAGEPATH plus
               // the name, and a gif subfolder under STORAGEPATH.
               String fileName = getHttpFileName(imagePath);
               File gif = new File(STORAGEPATH + fileName);//gif文件暂时就这个路径下
               File gif_package = new File(STORAGEPATH + "gif/"+fileName);//gif文件就这个路径下
               File file = new File(imagePath);

               try {//加载gif图
                   // The direct path is tried first and the STORAGEPATH copy second. The gif
                   // subfolder is checked separately afterwards and, if present, overrides either
                   // one. When none exists, nothing is shown.
                   if (file.exists()) {
                       showGif(gif_imageview, file);
                   } else if (gif.exists()) {
                       showGif(gif_imageview, gif);
                   }
                   if (gif_package.exists()) {
                       showGif(gif_imageview, gif_package);
                   }
               } catch (Exception e) {
                   // Any failure is logged with the path, and the view is left without an image.
                   Log.e("ImagePreviewFragment", "Failed to load gif: " + imagePath, e);
               }
           }

        }else if (getArguments().getString(PATH).startsWith("http")){
            // Glide decodes into a bitmap target of 480 by 800, and attacher.update recomputes the
            // zoom matrix once the new bitmap is set.
            mAttacher =  new PhotoViewAttacher(imageView);
            // A final copy, so the anonymous target can capture the attacher.
            final PhotoViewAttacher attacher = mAttacher;
            Glide.with(container.getContext())
                    .load(getArguments().getString(PATH))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(480, 800) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            attacher.update();
                        }
                    });
        }else{
            // Local non-GIF path: it is loaded as a File, with the GIF view hidden and the image
            // view shown.
            mAttacher =  new PhotoViewAttacher(imageView);
            gif_imageview.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            final PhotoViewAttacher attacher = mAttacher;
            Glide.with(container.getContext())
                    .load(new File(getArguments().getString(PATH)))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(480, 800) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            attacher.update();
                        }
                    });
        }

         //这里可以设置点击事件，传递view和点击坐标
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // The cast requires the host to be an ImagePreviewActivity; any other host throws
                // ClassCastException on tap.
                ImagePreviewActivity activity = (ImagePreviewActivity) getActivity();
                activity.switchBarVisibility();
            }
        });
        return contentView;
    }

    /**
     * Returns the text after the last '/'. For example, "x/y/pic.gif" splits into "x", "y" and
     * "pic.gif" and gives "pic.gif"; a path without a slash comes back whole.
     */
    public String getHttpFileName(String url){
            String[] segments = url.split("/");
            return segments[segments.length - 1];
    }

    /**
     * Sets the GIF as the view's background and sizes the view to the full screen width, keeping
     * the aspect ratio. For example, a 200 by 100 GIF on a 1080-pixel-wide screen gives 1080 / 200
     * * 100 = 540 pixels of height.
     */
    private void showGif(GifImageView gif_imageview,File file) throws IOException {
        final GifDrawable gifDrawable = new GifDrawable(file);
        gif_imageview.setBackgroundDrawable(gifDrawable);
        int w = gifDrawable.getIntrinsicWidth();
        int h = gifDrawable.getIntrinsicHeight();
        // The cast requires the GIF view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gif_imageview.getLayoutParams();// 获取布局参数
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metric);// 获取屏幕分辨率，单位是像素  px
        layoutParams.width = metric.widthPixels;
        layoutParams.height = (int) ((float)metric.widthPixels / w * h);
        gif_imageview.setLayoutParams(layoutParams);
    }
}
