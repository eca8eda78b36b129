/*
 * Lets the user pick local images from a grid: several up to a limit, or exactly one, which can
 * optionally be cropped or freshly photographed. onCreate reads the options, restores the
 * selection and camera path, then loads paths on a worker thread into images. The adapter renders
 * those images plus an optional leading camera cell and routes taps to toggle, preview or the
 * camera. All selection changes go through toggle, and each successful choice ends in
 * onSelectDone, which wraps the paths in LocalMedia and finishes with RESULT_OK.
 */
package com.cynotia.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cynotia.model.LocalMedia;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.personal.views.ImageCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 本地图片选择器：按时间倒序列出手机里的图片，可多选（MODE_MULTIPLE）或单选（MODE_SINGLE，可先裁剪），
 * 可在第一格拍照，点图片可预览。结果以 REQUEST_IMAGE 返回，extra "outputList" 是所选的 LocalMedia 列表。
 */
public class ImageSelectorActivity extends AppCompatActivity {

    /**
     * Callers receive REQUEST_IMAGE; REQUEST_CAMERA and REQUEST_CROP come back to this activity's
     * onActivityResult.
     */
    public static final int REQUEST_IMAGE = 66;
    public static final int REQUEST_CAMERA = 67;
    public static final int REQUEST_CROP = 69;

    public static final String REQUEST_OUTPUT = "outputList";

    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";
    public static final String EXTRA_ALREADY_SELECTED = "AlreadySelected";

    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private static final String FILE_PROVIDER = "com.dalvovel.presentation.fileprovider";
    /**
     * Lowercase extensions, compared by collectImages against lowercased file names.
     */
    private static final List<String> IMAGE_SUFFIXES = Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp");

    /**
     * The picks left for this session, already reduced by the caller's count.
     */
    private int maxSelectNum;
    private int selectMode;
    private boolean showCamera;
    private boolean enablePreview;
    private boolean enableCrop;

    /**
     * Paths shown in the grid, newest first. The list is replaced only on the main thread, where
     * the adapter reads it.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Chosen paths in tap order; saved across recreation together with cameraPath.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private String cameraPath;

    private TextView tvDone;
    private ImageGridAdapter adapter;

    /**
     * 从 Activity 打开选择器
     *
     * @param maxSelectNum    最多能选的张数（含已选）
     * @param mode            MODE_MULTIPLE 或 MODE_SINGLE
     * @param enableCamera    第一格是否为拍照
     * @param enablePreview   点图片是否打开大图预览
     * @param enableCrop      单选时是否先裁剪
     * @param alreadySelected 调用方已经选了的张数
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera,
                             boolean enablePreview, boolean enableCrop, int alreadySelected) {
        activity.startActivityForResult(buildIntent(activity, maxSelectNum, mode, enableCamera, enablePreview,
                enableCrop, alreadySelected), REQUEST_IMAGE);
    }

    /**
     * 从 Fragment 打开选择器，结果回到该 Fragment 的 onActivityResult
     */
    public static void start(Fragment fragment, int maxSelectNum, int mode, boolean enableCamera,
                             boolean enablePreview, boolean enableCrop, int alreadySelected) {
        fragment.startActivityForResult(buildIntent(fragment.getActivity(), maxSelectNum, mode, enableCamera,
                enablePreview, enableCrop, alreadySelected), REQUEST_IMAGE);
    }

    /**
     * Packs the options into the extras that onCreate reads back.
     */
    private static Intent buildIntent(Activity activity, int maxSelectNum, int mode, boolean enableCamera,
                                      boolean enablePreview, boolean enableCrop, int alreadySelected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        intent.putExtra(EXTRA_SHOW_CAMERA, enableCamera);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        intent.putExtra(EXTRA_ALREADY_SELECTED, alreadySelected);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        Intent intent = getIntent();
        // 还能选的张数 = 上限 - 调用方已选的张数
        maxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9) - intent.getIntExtra(EXTRA_ALREADY_SELECTED, 0);
        selectMode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        enablePreview = intent.getBooleanExtra(EXTRA_ENABLE_PREVIEW, true);
        enableCrop = intent.getBooleanExtra(EXTRA_ENABLE_CROP, false);
        // Restoring cameraPath lets onActivityResult find the photo even if this activity was
        // recreated while the camera app ran.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
            ArrayList<String> saved = savedInstanceState.getStringArrayList("selected");
            if (saved != null) {
                selected.addAll(saved);
            }
        }

        tvDone = (TextView) findViewById(R.id.selector_done);
        tvDone.setVisibility(selectMode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        // A copy is passed, so the result is independent of later changes to selected.
        tvDone.setOnClickListener(v -> onSelectDone(new ArrayList<>(selected)));
        findViewById(R.id.selector_back).setOnClickListener(v -> finish());

        GridView gridView = (GridView) findViewById(R.id.selector_grid);
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        updateDoneText();
        loadImages();
    }

    /**
     * 在后台线程读取图片列表，读完回到主线程刷新
     */
    private void loadImages() {
        // The media query and directory walk can be slow, so they run off the main thread; the
        // results are swapped in on the main thread.
        new Thread(() -> {
            List<String> found = queryImages();
            runOnUiThread(() -> {
                images.clear();
                images.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * 先查媒体库；媒体库里没有图片（或没有媒体库）时扫描相册、图片和下载目录
     */
    private List<String> queryImages() {
        List<String> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows whose files no longer exist are skipped.
                    if (path != null && new File(path).exists()) {
                        result.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            // A failing query is logged and treated as an empty result, which triggers the
            // directory scan below.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (result.isEmpty()) {
            List<File> files = new ArrayList<>();
            for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                    Environment.DIRECTORY_DOWNLOADS}) {
                collectImages(Environment.getExternalStoragePublicDirectory(dir), files);
            }
            // Sorted newest-modified first, to match the DATE_ADDED DESC order of the query.
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                result.add(file.getAbsolutePath());
            }
        }
        return result;
    }

    private void collectImages(File dir, List<File> out) {
        // A null directory or an unreadable listing adds nothing; subdirectories are walked
        // recursively.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectImages(child, out);
            } else {
                String name = child.getName().toLowerCase();
                // Files with no dot or an unlisted extension are ignored; "Photo.JPG" matches as
                // ".jpg".
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && IMAGE_SUFFIXES.contains(name.substring(dot))) {
                    out.add(child);
                }
            }
        }
    }

    private void updateDoneText() {
        // The label shows the count against the remaining limit, e.g. 2 of 6, and Done stays
        // disabled until something is selected.
        tvDone.setText(getString(R.string.selector_done, selected.size(), maxSelectNum));
        tvDone.setEnabled(selected.size() > 0);
    }

    /**
     * 勾选/取消一张图；多选超过上限时提示
     */
    private void toggle(String path) {
        // A selected path can always be removed. In single mode, a tap on an unselected path goes
        // straight to pickSingle without changing the list.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selectMode == MODE_SINGLE) {
            pickSingle(path);
            return;
        } else if (selected.size() >= maxSelectNum) {
            Toast.makeText(this, getString(R.string.selector_max, maxSelectNum), Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDoneText();
    }

    private void pickSingle(String path) {
        if (enableCrop) {
            // The cropped image comes back under REQUEST_CROP and is returned from
            // onActivityResult.
            ImageCropActivity.startCrop(this, path);
        } else {
            onSelectDone(new ArrayList<>(Collections.singletonList(path)));
        }
    }

    private void onSelectDone(ArrayList<String> paths) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String path : paths) {
            medias.add(new LocalMedia(path));
        }
        // LocalMedia is Serializable, so the whole list fits in one extra.
        setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, medias));
        finish();
    }

    private void startCamera() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is based on the current time, which keeps successive photos from
        // overwriting each other.
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Stored before launching the camera, so onActivityResult knows which file to look for.
        cameraPath = out.getAbsolutePath();
        // From Android 7.0 a plain file URI cannot be handed to the camera app, so a FileProvider
        // content URI with a write grant is used instead.
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                ? Uri.fromFile(out)
                : FileProvider.getUriForFile(this, FILE_PROVIDER, out);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
        outState.putStringArrayList("selected", selected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera, crop or other results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The new photo is placed first in the grid and passed to toggle. In single mode it may
        // finish at once or go to cropping; in multiple mode it is selected if the limit allows.
        if (requestCode == REQUEST_CAMERA && cameraPath != null && new File(cameraPath).exists()) {
            images.add(0, cameraPath);
            toggle(cameraPath);
        } else if (requestCode == REQUEST_CROP && data != null) {
            // The cropped file's path is returned as the only result.
            onSelectDone(new ArrayList<>(Collections.singletonList(data.getStringExtra(ImageCropActivity.OUTPUT_PATH))));
        }
    }

    /**
     * 网格：拍照格（可选）+ 图片格，图片格右上角是勾选框
     */
    private class ImageGridAdapter extends BaseAdapter {

        /**
         * With the camera cell shown, grid positions shift by one: position 0 is the camera and
         * position 3 maps to images index 2.
         */
        private int cameraOffset() {
            return showCamera ? 1 : 0;
        }

        @Override
        public int getCount() {
            return images.size() + cameraOffset();
        }

        @Override
        public String getItem(int position) {
            // Returns null for the camera cell, which is how getView tells it apart.
            return position < cameraOffset() ? null : images.get(position - cameraOffset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views keep listeners and visibility from an earlier cell, so both branches
            // below set them again.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_image_selector, parent, false);
            ImageView image = (ImageView) view.findViewById(R.id.selector_image);
            CheckBox check = (CheckBox) view.findViewById(R.id.selector_check);
            String path = getItem(position);
            if (path == null) {
                image.setImageResource(android.R.drawable.ic_menu_camera);
                check.setVisibility(View.GONE);
                view.setOnClickListener(v -> startCamera());
                return view;
            }
            // Glide loads the file asynchronously and crops it to fill the cell.
            Glide.with(ImageSelectorActivity.this).load(new File(path)).centerCrop().into(image);
            check.setVisibility(selectMode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
            // The checked state is recomputed from selected on every bind, because
            // notifyDataSetChanged redraws from it.
            check.setChecked(selected.contains(path));
            check.setOnClickListener(v -> toggle(path));
            view.setOnClickListener(v -> {
                // A tap on the image opens the preview only in multiple mode with preview enabled;
                // otherwise it selects, the same as the checkbox.
                if (enablePreview && selectMode == MODE_MULTIPLE) {
                    // The preview gets a copy of the list and the tapped image's index, which does
                    // not count the camera cell.
                    ImagePreviewActivity.start(ImageSelectorActivity.this, new ArrayList<>(images), images.indexOf(path));
                } else {
                    toggle(path);
                }
            });
            return view;
        }
    }
}
