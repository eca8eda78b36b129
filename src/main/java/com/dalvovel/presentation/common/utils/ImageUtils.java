/*
 * Resolves gallery or file Uris to filesystem paths, shrinks images into JPEG thumbnails, copies
 * Drawables into standalone Bitmaps, and loads avatars with Glide behind default images.
 * getImagePath returns file Uris directly, maps media and downloads document Uris to a lookup Uri,
 * and hands every lookup to queryDataColumn, which reads the DATA column of the first matching
 * row. compressImage first reads only the image bounds, then picks a power-of-two sample size,
 * decodes, and writes the result into the directory G.IMAGETHUMBNAIL. Both avatar methods go
 * through displayHeader and differ only in the default resource they pass.
 */
package com.dalvovel.presentation.common.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：取相册图片的路径、压缩图片、Drawable 转 Bitmap、用 Glide 显示头像
 */
public class ImageUtils {

    /** 压缩后图片最长边的像素数 */
    private static final int MAX_SIDE = 1280;

    /**
     * 由相册/文件返回的 Uri 取图片的绝对路径；取不到时返回 null
     */
    public static String getImagePath(Uri uri, Activity activity) {
        // A null Uri yields null rather than an exception, so callers can pass an activity result
        // straight through.
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the absolute path, so no content resolver query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris exist only from KitKat on; their id must be mapped to a queryable content
        // Uri before the DATA column can be read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 形如 "image:123"
                String id = docId.split(":")[1];
                // Looks up the image row whose _ID equals the numeric part of the document id, for
                // example "123" from "image:123".
                return queryDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // The downloads provider uses a plain numeric document id, which is appended
                    // to the public downloads Uri.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return queryDataColumn(activity, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // A document id that is not a number cannot be mapped, so the path is reported
                    // as unavailable.
                    return null;
                }
            }
            // Document Uris from any other provider are not resolved and give null.
            return null;
        }
        // Ordinary content Uris are queried directly for their DATA column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(activity, uri, null, null);
        }
        // Any other scheme, or none, is treated as a path.
        return uri.getPath();
    }

    /**
     * Returns the DATA column of the first row, or null when there is no row, no cursor or the
     * query fails.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 把图片缩到最长边不超过 1280 像素，按 quality 存成 jpg 到缩略图目录
     *
     * @param imagePath 原图路径
     * @param fileName  缩略图文件名
     * @param quality   jpg 质量 0-100
     * @return 缩略图的路径
     */
    public static String compressImage(String imagePath, String fileName, int quality) throws FileNotFoundException {
        // The existence check gives a clear FileNotFoundException naming the path before any
        // decoding starts.
        File source = new File(imagePath);
        if (!source.exists()) {
            throw new FileNotFoundException(imagePath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample size until the longest side divided by it is at most 1280; for a
        // 4000x3000 image, 4000 exceeds 1280 and 2560 but not 5120, so sample is 4 and the bitmap
        // decodes at 1000x750.
        while (side > MAX_SIDE * sample) {
            sample *= 2;
        }
        // The flag must be cleared or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // A null bitmap means the file could not be decoded as an image.
        if (bitmap == null) {
            throw new FileNotFoundException("not an image: " + imagePath);
        }
        File dir = new File(G.IMAGETHUMBNAIL);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, fileName);
        // Opening the stream replaces any existing thumbnail with the same file name.
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } catch (IOException e) {
            // Write failures are rethrown as FileNotFoundException so the method declares a single
            // checked exception type.
            throw new FileNotFoundException(e.getMessage());
        } finally {
            try {
                fos.close();
            } catch (IOException ignored) {
            }
            // The decoded bitmap is only needed for this write, so it is recycled once the stream
            // is closed.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * Drawable 转 Bitmap；返回一张新的 Bitmap，调用者回收它不影响资源本身的图片
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable with a bitmap is copied rather than returned, so the caller owns a
        // separate immutable bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            // Falls back to ARGB_8888 when the source bitmap reports no config.
            return source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1 and
        // a ColorDrawable becomes a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 显示学生头像；没有头像或加载失败时按性别（"1" 男）显示默认头像
     */
    public static void displayFriendHeaderByGlide(Context context, String url, String sex, ImageView imageView) {
        // Any sex value other than "1", including null, selects the female default.
        int defaultRes = "1".equals(sex) ? R.mipmap.photo_male_defult : R.mipmap.photo_female_default;
        displayHeader(context, url, defaultRes, imageView);
    }

    /**
     * 显示家长头像；没有头像时显示默认头像
     */
    public static void displayParentHeaderByGlide(Context context, String url, ImageView imageView) {
        displayHeader(context, url, R.mipmap.photo_male_defult, imageView);
    }

    private static void displayHeader(Context context, String url, int defaultRes, ImageView imageView) {
        // With no url the default is set directly and Glide is not involved.
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        // The default resource serves as both placeholder and error image; dontAnimate avoids a
        // crossfade when swapping into the avatar view.
        Glide.with(context)
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .dontAnimate()
                .into(imageView);
    }
}
