/*
 * Lets a user write a post of text and images, pick one of two sub types and one of two tags, and
 * send it through CreateArchivesPresenterImpl; creatSuccess then closes the screen. Images come
 * from the camera or from ImageSelectorActivity. onActivityResult fills upList and starts a chain
 * that compresses each file on an AsyncTask, uploads it, and then moves upPosition on to the next
 * entry. Each successful upload inserts an ImageBean at index 0 of imageBeanList, so the
 * placeholder added in initData stays at the end, and the adapter is rebuilt from that list.
 * Delete, add and preview requests arrive as Otto @Subscribe events.
 */
package com.alvolio.music.modules.archive.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.cynotia.model.LocalMedia;
import com.cynotia.view.ImageSelectorActivity;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.evlavo.manager.NoScroolGridManager;
import com.squareup.otto.Subscribe;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.views.MyEasyRecycleView;
import com.alvolio.music.event.AddImageClickEvent;
import com.alvolio.music.event.ImageClickEvent;
import com.alvolio.music.event.ImageDelEvent;
import com.alvolio.music.modules.archive.adapter.ImageAdapter;
import com.alvolio.music.modules.archive.baseview.CreatArchivesView;
import com.alvolio.music.modules.archive.beans.ImageBean;
import com.alvolio.music.modules.archive.presenter.CreateArchivesPresenterImpl;
import com.alvolio.music.modules.archive.vo.CreateArchivesRequest;
import com.alvolio.music.utils.DialogHelp;
import com.alvolio.music.utils.StatusBarCompat;
import com.alvolio.music.utils.StringUtils;
import com.alvolio.music.utils.UIHelper;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.response.UploadPhotoResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.rxevents.ClickImageEvent;
import com.dalvovel.presentation.common.utils.ImageUtils;
import com.dalvovel.presentation.common.views.HomeWorkTakePhotoDialog;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.presentation.modules.examRelated.views.ExamPreviewPopActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

public class PublishGrawRecordActivity extends StudentBaseActivity implements View.OnClickListener, CreatArchivesView, MyToolBar.OnBackNavigationIconClickListener {

    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    @Bind(R.id.text_music)
    TextView text_music;
    @Bind(R.id.text_paint)
    TextView text_paint;
    @Bind(R.id.text_xinshang)
    TextView text_xinshang;
    @Bind(R.id.text_techang)
    TextView text_techang;
    @Bind(R.id.text_num)
    TextView text_num;
    @Bind(R.id.text_publish)
    TextView text_publish;
    @Bind(R.id.edit_content)
    EditText edit_content;
    ImageAdapter adapter;
    /**
     * Backing list for the image grid. Uploaded images go in at index 0, so the placeholder from
     * initData stays last. Preview, album selection and publishing all rely on that by dropping or
     * skipping the final element.
     */
    List<ImageBean> imageBeanList = new ArrayList<>();
    private String content;
    private String files;
    /**
     * 类型 1.我的音乐成长 2.我的美术成长
     */
    private String sub_type = "1";
    /**
     * 标签id 1.心赏 2.技能
     */
    private String tag_id = "1";
    /**
     * Passed to ImageSelectorActivity and compared in subcribeAddImage against
     * imageBeanList.size(), which counts the placeholder too.
     */
    public int MAX_IMAGE = 6;
    private CreateArchivesPresenterImpl presenter;
    /**
     * Absolute path the camera is told to write to. It is saved in onSaveInstanceState and
     * restored in onCreate, so the ACTION_TYPE_PHOTO branch of onActivityResult can still read it
     * if the activity was recreated while the camera app ran.
     */
    private String theLarge;
    private String theThumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            theLarge = savedInstanceState.getString("theLarge");
        }
        mToolbar.setFitsSystemWindows(false);
        StatusBarCompat.setStatusBarColor(this, StatusBarCompat.COLOR_STATUS_BAR_COLOR);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("theLarge", theLarge);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new ImageAdapter(this);
        // Seeds the list with an entry that has an empty path and del set to false. It stays last
        // and is the tile that the preview, album and publish code leave out.
        imageBeanList.add(new ImageBean("", false));
    }

    @Override
    protected void initView() {
        super.initView();
        // Lays the images out in a grid of five columns.
        NoScroolGridManager gridLayoutManager = new NoScroolGridManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Depends on initData having already created adapter and seeded imageBeanList.
        adapter.addAll(imageBeanList);
    }


    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(this);
        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);
        text_techang.setOnClickListener(this);
        text_xinshang.setOnClickListener(this);
        text_publish.setOnClickListener(this);

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current character count over 100; for example, 37 characters displays
                // 37/100.
                int length = s.toString().length();
                text_num.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageBean imageBean = adapter.getItem(position);
                if (imageBean.del) {

                }
            }
        });
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish_graw_record);
    }

    @Override
    public void initPresenter() {
        presenter = new CreateArchivesPresenterImpl(this);
    }

    private void readLocationImage() {
        // Requests storage read and write only when not already granted. On grant it opens the
        // photo source dialog; any denied permission shows the settings toast instead.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                handleSelectPicture();
            }

            @Override
            public void onDenied(String permission) {
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被取消时结果数组为空
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handleSelectPicture();
        } else {
            showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
        }
    }


    private void handleSelectPicture() {
        HomeWorkTakePhotoDialog.Builder builder = new HomeWorkTakePhotoDialog.Builder(this);
        // The dialog reports 1 for camera and 2 for album. These differ from the request codes
        // they map to (ACTION_TYPE_PHOTO is 1, ACTION_TYPE_ALBUM is 0), and any other value only
        // dismisses the dialog.
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 1:// 拍摄照片
                        goToSelectPicture(ACTION_TYPE_PHOTO);
                        break;
                    case 2:// 上传图片
                        goToSelectPicture(ACTION_TYPE_ALBUM);
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void goToSelectPicture(int position) {
        switch (position) {
            case ACTION_TYPE_ALBUM:
                // picture
                List<LocalMedia> localMediaList = new ArrayList<>();
                // Builds a LocalMedia for every entry except the last one, the placeholder. For
                // example, two images plus the tile give size 3 and a list of 2, and with only the
                // tile the list is empty. Only the list's size reaches
                // ImageSelectorActivity.start.
                int length = imageBeanList.size();
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (i < length - 1) {
                        localMediaList.add(new LocalMedia(imageBeanList.get(i).image_path));
                    }
                }
                ImageSelectorActivity.start(this, MAX_IMAGE, 1, false, true, true, localMediaList.size());
                break;
            case ACTION_TYPE_PHOTO:
                // 拍照
                /************ Camera ***********/
                String fileSavePath = "";
                // The save directory is set only when external storage is mounted. Otherwise
                // fileSavePath stays empty, and the check below stops with a toast before any
                // intent is built.
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {

                    fileSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dalvovel/Camera/";

                    File savedir = new File(fileSavePath);
                    if (!savedir.exists()) {
                        savedir.mkdirs();
                    }
                }
                if (StringUtils.isEmpty(fileSavePath)) {
                    UIHelper.showToast(this, "无法保存照片，请检查SD卡是否挂载");
                    return;
                }
                // Names the file from the local time down to seconds, with a dalvovel_ prefix and
                // a .jpg suffix.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String fileName = "dalvovel_" + timeStamp + ".jpg";// 照片命名

                Uri imageUri;
                File out = new File(fileSavePath, fileName);
                // 7.0 FileProvider
                if (Build.VERSION.SDK_INT < 24) {
                    imageUri = Uri.fromFile(out);
                } else {
                    imageUri = FileProvider.getUriForFile(this, "com.dalvovel.presentation.fileprovider", out);
                }
                // 该照片的绝对路径
                theLarge = fileSavePath + fileName;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The request code ACTION_TYPE_PHOTO routes the result to the camera branch of
                // onActivityResult.
                startActivityForResult(intent, ACTION_TYPE_PHOTO);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled capture, are ignored.
        if (resultCode == RESULT_OK) {
            String imagePath = "";
            Uri imageUri;
            switch (requestCode) {
                case ACTION_TYPE_ALBUM: // 通过相册选择照片并获取该图片绝对路径
                // Album and camera results share one path. Either one yields a single image path,
                // which becomes the only entry of upList and starts the upload chain at index 0.
                case ACTION_TYPE_PHOTO:
                    // 获取该图片uri
                    if (requestCode == ACTION_TYPE_ALBUM) {
                        imageUri = data.getData();
                        // 获取该图片绝对路径
                        if (imageUri != null) {
                            imagePath = ImageUtils.getImagePath(imageUri, this);

                        }
                    } else if (requestCode == ACTION_TYPE_PHOTO) {
                        imagePath = this.theLarge;

                    }
                    // upPosition and upList are reset before each batch, since every step of the
                    // upload chain reads the current entry by index.
                    upPosition = 0;
                    upList.clear();
                    upList.add(new LocalMedia(imagePath));
                    showProgress("正在上传图片...");
                    upLoadFile(imagePath);
                    break;
                // ImageSelectorActivity returns the chosen images as a serializable list under
                // outputList. Upload starts only when that list has at least one entry.
                case ImageSelectorActivity.REQUEST_IMAGE:
                    /* 获取选择的图片 */
                    List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    upPosition = 0;
                    upList.clear();
                    for (LocalMedia localMedia : list) {
                        upList.add(localMedia);
                    }
                    if (upList.size() > 0) {
                        showProgress("正在上传图片...");
                        upLoadFile(upList.get(0).getPath());
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Batch being uploaded and the index of its current entry. upLoadFile, ImageAsy and realUpload
     * each add one to upPosition after a success or a failure, and they stop when it reaches
     * upList.size(). With three entries, the indices run 0, 1, 2, and reaching 3 ends the batch.
     */
    private List<LocalMedia> upList = new ArrayList<>();
    private int upPosition = 0;

    //删除图片
    @Subscribe
    public void subcribeDelImage(ImageDelEvent event) {
        // Removes the same index from both the list and the adapter, so the two stay in step.
        imageBeanList.remove(event.position);
        adapter.remove(event.position);
    }

    //添加图片
    @Subscribe
    public void subcribeAddImage(AddImageClickEvent event) {
        // The size includes the placeholder, so with MAX_IMAGE at 6 the toast appears only once
        // the list holds 7 or more entries.
        if (imageBeanList.size() > MAX_IMAGE) {
            showToast("最多上传6张图片");
        } else {
            readLocationImage();
        }
    }

    //点击图片
    @Subscribe
    public void subcribeClickImage(ImageClickEvent event) {
        Bundle bundle = new Bundle();
        ArrayList<String> sheet_list = new ArrayList<>();
        // Collects every path and then drops the last one, the placeholder, so the preview gets
        // only real images. event.position indexes this shorter list, which lines up with the grid
        // because the images come before the placeholder.
        for (ImageBean imageBean : imageBeanList) {
            sheet_list.add(imageBean.image_path);
        }
        sheet_list.remove(sheet_list.size() - 1);
        bundle.putStringArrayList("sheetList", sheet_list);
        bundle.putInt("position", event.position);
        Intent intent = new Intent(this, ExamPreviewPopActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Subscribe
    public void showPopEvent(ClickImageEvent clickImageEvent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_publish:
                // A post needs text or at least one image, and size() > 1 means the list holds
                // something besides the placeholder.
                content = edit_content.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    if (imageBeanList.size() > 1) {

                    } else {
                        showToast("请输入内容或者选择图片");
                        return;
                    }

                }
                CreateArchivesRequest request = new CreateArchivesRequest();
                request.content = content;
                request.sub_type = sub_type;
                request.tag_id = tag_id;
                // Joins the server URLs of uploaded images with commas and cuts the trailing
                // comma, so "a,b," becomes "a,b". Entries without a URL, such as the add tile, are
                // skipped. With no images, files is null.
                files = null;
                if (imageBeanList.size() > 1) {
                    StringBuilder images = new StringBuilder();
                    for (ImageBean imageBean : imageBeanList) {
                        if (!StringUtils.isEmpty(imageBean.image_url)) {
                            images.append(imageBean.image_url).append(",");
                        }
                    }
                    files = images.toString().substring(0, images.length() - 1);
                }
                request.files = files;
                showProgress("正在上传");
                presenter.createArchives(request);
                break;
            case R.id.text_music:
                // Sub type and tag are kept as the strings "1" or "2" and sent unchanged. Each
                // pair of buttons acts as a two-way toggle: setBlue draws the chosen button and
                // setWhite draws the other.
                sub_type = "1";
                setBlue(text_music);
                setWhite(text_paint);
                break;
            case R.id.text_paint:
                sub_type = "2";
                setBlue(text_paint);
                setWhite(text_music);
                break;
            case R.id.text_xinshang://心赏
                tag_id = "1";
                setBlue(text_xinshang);
                setWhite(text_techang);
                break;
            case R.id.text_techang://技能
                tag_id = "2";
                setBlue(text_techang);
                setWhite(text_xinshang);
                break;
        }

    }

    /**
     * Selected style: the checked border drawable with white text.
     */
    public void setBlue(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_item_checked);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Unselected style: the unchecked border drawable with grey text.
     */
    public void setWhite(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_item_no_checked);
        textView.setTextColor(Color.parseColor("#808080"));
    }

    /**
     * Request codes used with startActivityForResult and in the cases of goToSelectPicture and
     * onActivityResult.
     */
    public static final int ACTION_TYPE_ALBUM = 0;
    public static final int ACTION_TYPE_PHOTO = 1;

    /**
     * Starts each step of the upload chain. An existing file goes to ImageAsy for compression. A
     * missing file is reported by its 1-based number and skipped, and the chain moves to the next
     * entry or, if it was the last, sends message 0 to hide the progress dialog. For example, with
     * two entries and the first missing, it shows a toast for image 1, sets upPosition to 1 and
     * uploads the second.
     */
    public void upLoadFile(String image_path) {
        File file = new File(image_path);
        if (file != null && file.exists()) {
            ImageAsy imageAsy = new ImageAsy(image_path);
            imageAsy.execute();
        } else {
            showToast("上传第" + (upPosition + 1) + "张图片失败");
            upPosition++;
            if (upPosition >= upList.size()) {
                handler.sendEmptyMessage(0);
            } else {
                upLoadFile(upList.get(upPosition).getPath());
            }
        }
    }

    public void realUpload(File file) {
        // The label uses the 1-based position, so upPosition 0 reads as image 1.
        showProgress("正在上传第" + (upPosition + 1) + "张图片");
        // Uploads the compressed file to the G.upload endpoint. Both the error and success
        // callbacks go on to the next entry of the chain.
        NetWorks.getInstance().uploadFile(file, G.upload).subscribe(new DefaultSubscriberOnView<Result<UploadPhotoResponse>>() {
            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                showToast("上传第" + (upPosition + 1) + "张图片失败");
                upPosition++;
                if (upPosition >= upList.size()) {
                    handler.sendEmptyMessage(0);
                } else {
                    upLoadFile(upList.get(upPosition).getPath());
                }
            }

            @Override
            public void onNext(Result<UploadPhotoResponse> uploadPhotoResponseResult) {
                super.onNext(uploadPhotoResponseResult);
                // Deletes the compressed copy made by ImageAsy once it has been sent. The new
                // ImageBean keeps the original local path for display and the returned img_path as
                // its server URL, which onClick later joins into files.
                String thumbnailpath = upList.get(upPosition).getThumbnailpath();
                File file = new File(thumbnailpath);
                if (file.exists()) {
                    file.delete();
                }
                String image_path = uploadPhotoResponseResult.response().body().img_path;
                // Inserting at 0 puts the newest image first and keeps the placeholder last. The
                // adapter is cleared and refilled so the grid shows the new order.
                imageBeanList.add(0, new ImageBean(upList.get(upPosition).getPath(), image_path, true));
                adapter.clear();
                adapter.addAll(imageBeanList);
                upPosition++;
                // After the last entry this hides the dialog directly and shows a success toast.
                // Before that, it calls upLoadFile for the next entry.
                if (upPosition >= upList.size()) {
                    hideProgress();
                    showToast("上传成功");
                } else {
                    upLoadFile(upList.get(upPosition).getPath());
                }
            }
        });
    }

    /**
     * 压缩图片并上传
     */
    private class ImageAsy extends AsyncTask<String, String, String> {
        public String imagePath;

        public ImageAsy(String imagePath) {
            super();
            this.imagePath = imagePath;
        }

        /**
         * Runs off the main thread. It writes a compressed copy under a name stamped in
         * milliseconds and records that path on the current upList entry. On FileNotFoundException
         * the path is never set.
         */
        @Override
        protected String doInBackground(String... params) {
            String thumbnail_file_path = null;
            try {
                long timeStamp = System.currentTimeMillis();
                String thumbnail_name = "dalvovel_thumbnail" + timeStamp + ".jpg";
                thumbnail_file_path = ImageUtils.compressImage(imagePath, thumbnail_name, 60);
                upList.get(upPosition).setThumbnailpath(thumbnail_file_path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return thumbnail_file_path;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            String thumbnailpath = upList.get(upPosition).getThumbnailpath();
            if (!StringUtils.isEmpty(thumbnailpath)) {
                File file = new File(thumbnailpath);
                realUpload(file);
            } else {
                showToast("上传第" + (upPosition + 1) + "张图片失败");
                upPosition++;
                if (upPosition >= upList.size()) {
                    handler.sendEmptyMessage(0);
                } else {
                    upLoadFile(upList.get(upPosition).getPath());
                }
            }
        }
    }

    /**
     * Handles only message 0, which hides the progress dialog when a batch ends on a failed step.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideProgress();
                    break;
            }
        }
    };

    @Override
    public void creatSuccess() {
        showToast("发布成功");
        finish();
    }

    @Override
    public void onBackNavigationIconClick() {
        showDialog();
    }

    /**
     * The toolbar back icon and the system back button both come here. Only the positive button
     * finishes the activity; the negative listener does nothing further.
     */
    private void showDialog() {
        DialogHelp.getConfirmDialog(this, "是否确定退出？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back always goes through the confirmation dialog instead of
        // closing the screen.
        showDialog();
    }
}
