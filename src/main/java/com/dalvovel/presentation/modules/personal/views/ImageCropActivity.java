/*
 * Lets the user crop a square avatar. startCrop opens the screen with the source path, onCreate
 * loads a downsampled bitmap and places a CropView in the container, and the OK button has
 * CropView return the pixels under its square frame, scaled to at most 400 px, which saveAndFinish
 * writes as a JPEG into the cache dir. CropView keeps one Matrix from bitmap to view coordinates.
 * Layout, drag and pinch change that matrix, and keepCovering pulls it back after each change so
 * the image always fills the frame. getCroppedBitmap inverts the same matrix to find the source
 * pixels.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalvovel.presentation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪：图片铺在正方形裁剪框下，可拖动、双指缩放；点确定把框内部分（最大 400x400）存成 jpg，
 * 以 REQUEST_CROP 返回，extra "outputPath" 是裁剪后的文件路径。
 */
public class ImageCropActivity extends AppCompatActivity {

    /** 裁剪结果的请求码 */
    public static final int REQUEST_CROP = 69;
    /**
     * Extra key for the source file path.
     */
    public static final String INPUT_PATH = "inputPath";
    /**
     * Extra key for the saved result path in the returned intent.
     */
    public static final String OUTPUT_PATH = "outputPath";

    /** 输出图片最大边长 */
    private static final int OUTPUT_SIZE = 400;
    /** 载入图片的最大边长，避免大图占满内存 */
    private static final int MAX_LOAD_SIZE = 2048;

    private CropView cropView;

    public static void startCrop(Activity activity, String path) {
        // The result goes to this activity's onActivityResult with REQUEST_CROP.
        activity.startActivityForResult(new Intent(activity, ImageCropActivity.class).putExtra(INPUT_PATH, path), REQUEST_CROP);
    }

    /**
     * 从 Fragment 打开，结果回到该 Fragment 的 onActivityResult
     */
    public static void startCrop(Fragment fragment, String path) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImageCropActivity.class).putExtra(INPUT_PATH, path),
                REQUEST_CROP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        // A missing extra, a missing file or a failed decode gives null and ends the screen as
        // cancelled.
        Bitmap bitmap = loadBitmap(getIntent().getStringExtra(INPUT_PATH));
        if (bitmap == null) {
            Toast.makeText(this, "图片无法打开", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropView = new CropView(this, bitmap);
        ((FrameLayout) findViewById(R.id.crop_container)).addView(cropView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        findViewById(R.id.crop_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.crop_ok).setOnClickListener(v -> saveAndFinish());
    }

    private static Bitmap loadBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size, with no pixels allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size doubles until the longest side fits, e.g. 5000x3000 stops at 4 (5000 <=
        // 8192) and decodes to about 1250x750.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) > MAX_LOAD_SIZE * sample) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void saveAndFinish() {
        Bitmap cropped = cropView.getCroppedBitmap();
        // Falls back to internal cache when external storage is not available.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // A time-based name gives each crop its own file.
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(out);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                // The stream is closed even if compress or flush throws.
                fos.close();
            }
        } catch (IOException e) {
            // On a write error the screen stays open so the user can try again.
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(OUTPUT_PATH, out.getAbsolutePath()));
        finish();
    }

    /**
     * 裁剪视图：矩阵把图片映射到视图上，图片始终盖满居中的正方形裁剪框。
     */
    static class CropView extends View {

        private final Bitmap bitmap;
        /**
         * Maps bitmap pixels to view pixels; every gesture changes this one matrix.
         */
        private final Matrix matrix = new Matrix();
        /**
         * The square frame in view coordinates; it stays empty until the first layout.
         */
        private final RectF cropRect = new RectF();
        private final Paint maskPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ScaleGestureDetector scaleDetector;
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            maskPaint.setColor(Color.argb(150, 0, 0, 0));
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setColor(Color.WHITE);
            framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Scales around the pinch focus point, then keepCovering undoes any zoom-out
                    // that would leave the frame partly empty.
                    matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    keepCovering();
                    invalidate();
                    return true;
                }
            });
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The frame side is 80% of the shorter view side; e.g. 1080x1920 gives 864, so the
            // frame is 108..972 by 528..1392.
            float side = Math.min(w, h) * 0.8f;
            cropRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            // 刚好盖满裁剪框并居中
            float scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
            matrix.reset();
            matrix.postScale(scale, scale);
            // Centres the scaled image in the view; in the example that is a shift of (-180, 528).
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every event goes to the scale detector first, so pinch state is known before the
            // move is handled.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Drags only with a single finger and not during a pinch, so the two gestures
                    // do not fight over the matrix.
                    if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        keepCovering();
                        invalidate();
                    }
                    // The last point is updated even when no drag happened, so the image does not
                    // jump when a pinch ends.
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                default:
                    break;
            }
            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        }

        /**
         * 缩放不小于裁剪框，平移不露出框内空白
         */
        private void keepCovering() {
            RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
            // When the image has become smaller than the frame on either side, it is scaled back
            // up around the frame centre and its bounds are mapped again.
            if (image.width() < cropRect.width() || image.height() < cropRect.height()) {
                float scale = Math.max(cropRect.width() / image.width(), cropRect.height() / image.height());
                matrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
                image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                matrix.mapRect(image);
            }
            float dx = 0;
            float dy = 0;
            // Once the image is at least as large as the frame, at most one of the left/right
            // fixes and one of the top/bottom fixes can apply.
            if (image.left > cropRect.left) dx = cropRect.left - image.left;
            if (image.right < cropRect.right) dx = cropRect.right - image.right;
            if (image.top > cropRect.top) dy = cropRect.top - image.top;
            if (image.bottom < cropRect.bottom) dy = cropRect.bottom - image.bottom;
            matrix.postTranslate(dx, dy);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, null);
            // Four bands (above, below, left, right) darken everything but the frame, which stays
            // clear.
            canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
            canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);
            canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
            canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);
            canvas.drawRect(cropRect, framePaint);
        }

        /**
         * 取裁剪框内的图片；还没布局时取图片中间最大的正方形
         */
        Bitmap getCroppedBitmap() {
            Rect src;
            if (cropRect.isEmpty()) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                int left = (bitmap.getWidth() - side) / 2;
                int top = (bitmap.getHeight() - side) / 2;
                src = new Rect(left, top, left + side, top + side);
            } else {
                Matrix inverse = new Matrix();
                // The inverse matrix maps the frame back into bitmap pixels; the result is clamped
                // to the bitmap bounds.
                matrix.invert(inverse);
                RectF mapped = new RectF(cropRect);
                inverse.mapRect(mapped);
                src = new Rect(Math.max(0, Math.round(mapped.left)), Math.max(0, Math.round(mapped.top)),
                        Math.min(bitmap.getWidth(), Math.round(mapped.right)),
                        Math.min(bitmap.getHeight(), Math.round(mapped.bottom)));
            }
            // A size of at least 1 keeps createBitmap from getting a zero width or height.
            Bitmap cropped = Bitmap.createBitmap(bitmap, src.left, src.top, Math.max(1, src.width()), Math.max(1, src.height()));
            int side = Math.max(cropped.getWidth(), cropped.getHeight());
            if (side > OUTPUT_SIZE) {
                // E.g. a 750x750 crop scales by 400/750 to 400x400; a 300x300 crop is left as is.
                float scale = (float) OUTPUT_SIZE / side;
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                        Math.max(1, Math.round(cropped.getHeight() * scale)), true);
            }
            return cropped;
        }
    }
}
