/*
 * Static helpers that load images into Android views using Glide for plain ImageViews and Fresco
 * for Drawee views, plus a two-pass BitmapFactory decode that downsamples resources to a requested
 * size. Avatar methods choose a default placeholder from a sex code in which "1" selects the male
 * resource; how empty or other codes fall out differs from method to method. Several Glide loads
 * deliver the decoded Bitmap to a SimpleTarget whose callback hands it to a private sizing helper.
 * That helper derives the view size from the bitmap's aspect ratio and either the current display
 * width or the shared BaseApplication.screenWidth, then sets a scaled copy of the bitmap.
 */
package com.alvolio.music.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoaderUtils {

    private static final String TAG = "ImageLoaderUtils";

    /**
     * Both margins are in dp and are converted to pixels by DisplayUtil.dp2px only inside
     * setImageViewSizeMatchScreen.
     */
    private static final int MARGIN_LEFT = 10;
    private static final int MARGIN_RIGHT = 10;

    private ImageLoaderUtils() {
        // Throwing keeps the class non-instantiable even if the private constructor is reached
        // through reflection.
        throw new UnsupportedOperationException("unsupported operation");
    }

    /**
     * A null view fails fast before Glide is touched; placeholder and error are drawable resource
     * ids, and crossFade animates from the placeholder to the loaded image.
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }


        Glide.with(context).load(url).placeholder(placeholder).error(error).crossFade().into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // A null url leaves the view untouched; any string starting with "http", including
        // "https", is treated as a remote URL and everything else as a local file path.
        if (url != null){
            if (url.startsWith("http")){
                // asBitmap makes Glide decode a still Bitmap rather than an animated drawable.
                Glide.with(context).load(url).asBitmap().into(imageView);
            }else {
                Glide.with(context).load(new File(url)).asBitmap().into(imageView);
            }
        }
    }




    public static void display(String url, GenericDraweeView imageView) {
        // When StringUtils.isEmpty reports the url empty, the view keeps whatever image it already
        // had.
        if (!StringUtils.isEmpty(url)){
            imageView.setImageURI(Uri.parse(url));
        }
    }

    /**
     * 根据目标宽高计算inSampleSize
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        // The out fields must already be filled by a bounds-only decode, as
        // decodeSampledBitmapFromResource does before calling here.
        final int width = options.outWidth;
        int inSampleSize = 1;
        // If the source already fits inside the requested box the factory stays 1, so images are
        // never upscaled.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // The smaller ratio is kept so that neither side is shrunk further than the less
            // oversized one demands; for a 4000x3000 source and a 1000x1000 request, widthRatio is
            // 4 and heightRatio is 3, giving 3 and a decode of about 1333x1000.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res,
                                                         int resId, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode allocates no pixels and only fills
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // The same options object must be reused so the computed inSampleSize applies; this second
        // pass returns the real downsampled Bitmap.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 处理头像
     */
    public static void dealPhoto(Context context, String sex, String img_head, GenericDraweeView photo) {
        // The hierarchy is set to a circular crop with no fade, so the placeholder is swapped for
        // the loaded photo at once.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        GenericDraweeHierarchy mGenericDraweeHierarchy = photo.getHierarchy();
        mGenericDraweeHierarchy.setRoundingParams(roundingParams);
        mGenericDraweeHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        mGenericDraweeHierarchy.setFadeDuration(0);

        // An empty sex code falls back to the female placeholder; a code other than "0" or "1"
        // skips the switch and leaves whatever placeholder the hierarchy already had.
        if (StringUtils.isEmpty(sex)) {
            mGenericDraweeHierarchy.setPlaceholderImage(R.mipmap.photo_female_default); //默认设置为女
        } else {
            /** 0 girl 1 boy **/
            switch (sex) {
                case "1":
                    mGenericDraweeHierarchy.setPlaceholderImage(R.mipmap.photo_male_defult);
                    break;
                case "0":
                    mGenericDraweeHierarchy.setPlaceholderImage(R.mipmap.photo_female_default);
                    break;
            }
        }
        if (!StringUtils.isEmpty(img_head)) {
            // Loading goes through the Fresco overload of display, so the circle and placeholder
            // settings above apply to the fetched photo.
            display(img_head, photo);
        }

    }

    /**
     * The context is cast to Activity to reach its WindowManager, so callers must pass an
     * Activity.
     */
    public static void setImageViewSizeMatchScreen(Context context, ImageView imageView, Bitmap bitmap) {
        //屏幕宽高
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int margin_right = DisplayUtil.dp2px(context, MARGIN_RIGHT);
        int margin_left = DisplayUtil.dp2px(context, MARGIN_LEFT);
        // The usable width is the display width minus both converted margins; with a 1080-pixel
        // display and margins that convert to 30 pixels each, this gives 1020.
        int screenWidth = display.getWidth() - margin_left - margin_right;


        //图片宽高比
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();
        float imageSclae = ((float) imageWidth) / ((float) imageHeight);

        imageWidth = screenWidth;
        // Height follows the bitmap's aspect ratio and is truncated; a 1000x500 bitmap has scale
        // 2.0, so with width 1020 the height becomes 510.
        imageHeight = (int) (imageWidth / imageSclae);
        //设计间隔10dp
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        // The margins set here match the ones subtracted from the width, so the view plus margins
        // spans the full display width.
        linearLayout.setMargins(margin_left, 0, margin_right, 0);
        imageView.setLayoutParams(linearLayout);
        // The bitmap is rescaled to exactly the view size without filtering, and that copy is what
        // the view shows.
        Bitmap dest = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, false);
        imageView.setImageBitmap(dest);
    }

    public static void setImageBg(Context context, String sex, String path, ImageView imageView) {

        // With no path, Glide is given an empty string; because placeholder and error are the same
        // resource, the view shows that default avatar either way.
        if (StringUtils.isEmpty(path)) {
            // Here an empty sex code picks the male avatar, whereas dealPhoto and the Fresco
            // helpers use the female one for the same case.
            if (StringUtils.isEmpty(sex)) {
                Glide.with(context).load("").centerCrop()
                        .thumbnail(0.5f)
                        .placeholder(R.mipmap.photo_male_defult)
                        .error(R.mipmap.photo_male_defult)
                        .dontAnimate()
                        .into(imageView);
            } else {
                // Only "1" selects the male avatar; every other non-empty code gets the female
                // one.
                if ("1".equals(sex)) {
                    Glide.with(context).load("").centerCrop()
                            .thumbnail(0.5f)
                            .placeholder(R.mipmap.photo_male_defult)
                            .error(R.mipmap.photo_male_defult)
                            .dontAnimate()
                            .into(imageView);
                } else {
                    Glide.with(context).load("").centerCrop()
                            .thumbnail(0.5f)
                            .placeholder(R.mipmap.photo_female_default)
                            .error(R.mipmap.photo_female_default)
                            .dontAnimate()
                            .into(imageView);
                }
            }
        } else {
            if (StringUtils.isEmpty(sex)) {
                // A non-empty path is parsed as a Uri, so it may be a remote URL or any scheme
                // Glide can open; thumbnail(0.5f) shows a half-size version first and dontAnimate
                // removes the fade.
                Glide.with(context).load(Uri.parse(path)).centerCrop()
                        .thumbnail(0.5f)
                        .placeholder(R.mipmap.photo_male_defult)
                        .error(R.mipmap.photo_male_defult)
                        .dontAnimate()
                        .into(imageView);
            } else {
                if ("1".equals(sex)) {
                    Glide.with(context).load(Uri.parse(path)).centerCrop()
                            .thumbnail(0.5f)
                            .placeholder(R.mipmap.photo_male_defult)
                            .error(R.mipmap.photo_male_defult)
                            .dontAnimate()
                            .into(imageView);
                } else {
                    Glide.with(context).load(Uri.parse(path)).centerCrop()
                            .thumbnail(0.5f)
                            .placeholder(R.mipmap.photo_female_default)
                            .error(R.mipmap.photo_female_default)
                            .dontAnimate()
                            .into(imageView);
                }
            }
        }
    }

    /**
     * 按指定宽高缩放加载图片
     *
     * @param simpleDraweeView
     * @param url
     * @param width
     * @param height
     */
    private static void setRightSize(DraweeView simpleDraweeView, String url, int width, int height) {
        // ResizeOptions asks Fresco to downsample the decoded image toward width by height instead
        // of decoding it at full size.
        ImageRequest requestV = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        PipelineDraweeController controllerV = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setImageRequest(requestV)
                .build();
        simpleDraweeView.setController(controllerV);
    }
    /**
     * 根据url计算地址，以及展示头像
     */
    public static void displayBySex(Context mContext, SimpleDraweeView simpleDraweeView, String uri, String sex) {
        // Zero width and height mean no resizing, so the uri is set directly at its own size.
        displayBySex(mContext,simpleDraweeView,uri,sex,0,0);

    }

    public static void displayBySex(Context mContext, SimpleDraweeView simpleDraweeView, String uri, String sex, int width, int height) {
        // Four cases are handled by whether the sex code and uri are empty; only a uri is ever
        // fetched, and a missing uri shows a bundled avatar instead.
        GenericDraweeHierarchy generic = simpleDraweeView.getHierarchy();
        //判断 有头像
        if (!StringUtils.isEmpty(sex) && !StringUtils.isEmpty(uri)) {

            switch (sex) {
                case "0":
                    // The placeholder is centered inside the view without cropping while the
                    // remote image loads; code "0" and any unknown code both map to the female
                    // avatar.
                    generic.setPlaceholderImage(ContextCompat.getDrawable(mContext, R.mipmap.photo_female_default), ScalingUtils.ScaleType.CENTER_INSIDE);
                    break;
                case "1":
                    generic.setPlaceholderImage(ContextCompat.getDrawable(mContext, R.mipmap.photo_male_defult), ScalingUtils.ScaleType.CENTER_INSIDE);
                    break;
                default:
                    generic.setPlaceholderImage(ContextCompat.getDrawable(mContext, R.mipmap.photo_female_default), ScalingUtils.ScaleType.CENTER_INSIDE);
                    break;
            }

            //宽高均为0时按原尺寸显示
            if (width == 0 && height == 0) {
                simpleDraweeView.setImageURI(Uri.parse(uri));
            } else {
                setRightSize(simpleDraweeView, uri, width, height);
            }

        } else if (!StringUtils.isEmpty(sex) && StringUtils.isEmpty(uri)) {

            switch (sex) {
                case "0":
                    simpleDraweeView.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.photo_female_default));
                    break;
                case "1":
                    simpleDraweeView.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.photo_male_defult));
                    break;
                default:
                    simpleDraweeView.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.photo_female_default));
                    break;
            }
        } else if (StringUtils.isEmpty(sex) && !StringUtils.isEmpty(uri)) {


            // With no sex code the female avatar is used as the placeholder.
            generic.setPlaceholderImage(ContextCompat.getDrawable(mContext, R.mipmap.photo_female_default), ScalingUtils.ScaleType.CENTER_INSIDE);

            //宽高均为0时按原尺寸显示
            if (width == 0 && height == 0) {
                simpleDraweeView.setImageURI(Uri.parse(uri));
            } else {
                setRightSize(simpleDraweeView, uri, width, height);
            }

        } else if (StringUtils.isEmpty(sex) && StringUtils.isEmpty(uri)) {
            // With neither value, the female avatar is loaded as the actual image.
            simpleDraweeView.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.photo_female_default));

        }

    }

    /**
     * Returns the clamped size under the keys "height" and "width", using the same clamping as
     * setItemImage except that a width exactly equal to half the screen also takes the minimum
     * branch.
     */
    private static Map<String, Integer> caleWAndH(Context context, int width, int height) {

        //图片宽高比
        int imageHeight = height;
        int imageWidth = width;
        float imageSclae = ((float) imageWidth) / ((float) imageHeight);
        // Widths at or below half the screen are raised to half, widths wider than the screen drop
        // to the screen width minus 60 dp, and widths in between are kept.
        int minWidth = BaseApplication.screenWidth / 2;
        if (imageWidth <= minWidth) {
            imageWidth = minWidth;
        }else if (imageWidth > BaseApplication.screenWidth){
            imageWidth = BaseApplication.screenWidth - DisplayUtil.dp2px(context,60);
        }

        // With screenWidth 1080 and a 300x200 input, width becomes 540 and scale 1.5 gives height
        // 360.
        imageHeight = (int) (imageWidth / imageSclae);

        Map<String, Integer> map = new HashMap<>();
        map.put("height", imageHeight);
        map.put("width", imageWidth);

        return map;

    }

    /**
     * glide加载头像图片资源
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayItemByGlide(final Context context, String url, final ImageView imageView) {
        // Glide loads a 20 percent thumbnail first and caches both source and result on disk; the
        // view is sized in the callback instead of by Glide.
        Glide.with(context).load(url).asBitmap().thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        setItemImage(context,imageView,resource);
                    }
                });
    }

    /**
     * Reads the existing layout params and writes the new size into them, so the view must already
     * have params, for example from being inflated in a layout.
     */
    private static void setItemImage(Context context, ImageView imageView, Bitmap bitmap) {

        //图片宽高比
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();
        float imageSclae = ((float) imageWidth) / ((float) imageHeight);

        // With screenWidth 1080, a 300x600 bitmap is raised to width 540 and height 1080, while a
        // bitmap wider than 1080 is set to the screen width minus 60 dp.
        int minWidth = BaseApplication.screenWidth / 2;
        if (imageWidth<minWidth){
            imageWidth = minWidth;

        }else if (imageWidth > BaseApplication.screenWidth){
            imageWidth = BaseApplication.screenWidth - DisplayUtil.dp2px(context,60);
        }
        imageHeight = (int) (imageWidth / imageSclae);

        ViewGroup.LayoutParams vl = imageView.getLayoutParams();
        vl.height = imageHeight;
        vl.width = imageWidth;
        imageView.setLayoutParams(vl);

        // The view shows a bitmap scaled to exactly the size written into its layout params.
        Bitmap dest = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, false);
        imageView.setImageBitmap(dest);
    }

    /**
     * glide加载微信加载图片资源
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayWxJpByGlide(final Context context, String url, final ImageView imageView) {
        // No thumbnail is requested here, and the callback sizes the view to the display width, so
        // the context passed in must be an Activity.
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                  .into(new SimpleTarget<Bitmap>() {
                      @Override
                      public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                          setImageViewSizeMatchScreen(context, imageView, resource);
                      }
                  });
    }

    /**
     * 加载P2P消息 发送者图片头像
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayPHeaderByGlide(final Context context, String url, final ImageView imageView) {
        Glide.with(context).load(url).asBitmap().thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        //按图片宽高比设置尺寸
                        setImageViewSize(imageView,resource);
                    }
                });
    }

    /**
     * Layout params change only when the bitmap is at most half the screen wide; wider bitmaps are
     * rescaled but the view keeps its current size.
     */
    private static void setImageViewSize(ImageView imageView, Bitmap bitmap) {
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();
        float imageSclae = ((float) imageWidth) / ((float) imageHeight);

        int minWidth = BaseApplication.screenWidth / 2;
        // For screenWidth 1080, a 400x800 bitmap has scale 0.5, so it is set to 540 by 1080.
        if (imageWidth <= minWidth) {
            imageWidth = minWidth;
            imageHeight = (int) (imageWidth / imageSclae);
            ViewGroup.LayoutParams vl = imageView.getLayoutParams();
            vl.height = imageHeight;
            vl.width = imageWidth;

            imageView.setLayoutParams(vl);
        }else if (imageWidth > BaseApplication.screenWidth){
            // Unlike setItemImage, an oversized bitmap is clamped to the full screen width with no
            // 60 dp gap.
            imageWidth= BaseApplication.screenWidth;
        }

        // Height is recomputed from the possibly clamped width, so the scaled copy always keeps
        // the source aspect ratio.
        imageHeight = (int) (imageWidth / imageSclae);

        Bitmap dest = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, false);
        imageView.setImageBitmap(dest);

    }

    /**
     * 加载好友头像
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayFriendHeaderByGlide(final Context context, String url,String sex,final ImageView imageView) {
        // The female placeholder is the default, so an empty or unrecognised code both end up
        // female; only "1" switches to the male avatar.
        int placeHolderResId = R.mipmap.photo_female_default;
        if (StringUtils.isEmpty(sex)) {
            placeHolderResId = R.mipmap.photo_female_default;
        } else {
            /** 0 girl 1 boy **/
            switch (sex) {
                case "1":
                    placeHolderResId = R.mipmap.photo_male_defult;
                    break;
                case "0":
                    placeHolderResId = R.mipmap.photo_female_default;
                    break;
            }
        }

        // Only a placeholder is set, and dontAnimate makes the loaded image replace it without a
        // fade.
        Glide.with(context).load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolderResId)
                .into(imageView);
    }

    /**
     * 加载头像
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayPhotoByGlide(final Context context, String url,String sex, final ImageView imageView) {
        // Uses the same placeholder choice as displayFriendHeaderByGlide.
        int placeHolderResId = R.mipmap.photo_female_default;
        if (StringUtils.isEmpty(sex)) {
            placeHolderResId = R.mipmap.photo_female_default;
        } else {
            /** 0 girl 1 boy **/
            switch (sex) {
                case "1":
                    placeHolderResId = R.mipmap.photo_male_defult;
                    break;
                case "0":
                    placeHolderResId = R.mipmap.photo_female_default;
                    break;
            }
        }

        Glide.with(context).load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolderResId)
                .into(imageView);
    }

    /**
     * 加载图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayImageByGlide(final Context context, String url, final ImageView imageView) {
        // Loads a still bitmap with no placeholder, so the view keeps its previous content until
        // the new image arrives.
        Glide.with(context).load(url).asBitmap()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    /**
     * 加载预览图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayPreviewImageByGlide(final Context context, String url, final ImageView imageView) {
        // Shows the loading drawable while the preview is fetched and, unlike displayImageByGlide,
        // does not force a still bitmap.
        Glide.with(context).load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_image_loading)
                .into(imageView);
    }
    /**
     * The caller picks the placeholder resource id; loading and caching match
     * displayPreviewImageByGlide.
     */
    public static void displayPlaceholderImageByGlide(final Context context, String url, final ImageView imageView,int placeHolderRes) {
        Glide.with(context).load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolderRes)
                .into(imageView);
    }

    /**
     * 加载图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayImageByGlide2(final Context context, String url, final ImageView imageView) {
        // Same as displayImageByGlide, but the loading drawable is shown until the bitmap is
        // ready.
        Glide.with(context).load(url).asBitmap()
                .dontAnimate()
                .placeholder(R.mipmap.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }



}
