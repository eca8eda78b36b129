/*
 * Lets a student answer a short-answer homework question by attaching up to MAX_IMAGE photos,
 * shown in a two-column draggable grid below the question's HTML title, which is rendered in a
 * WebView. initData restores earlier photos from a local HomeWorkEntity row keyed by student,
 * homework and question id. New photos come from the camera or a multi-select picker through
 * onActivityResult and are queued in upList, then uploaded one at a time: upLoadFile starts an
 * ImageAsy that compresses a thumbnail, realUpload sends it, and each success or failure advances
 * upPosition and chains to the next path. Each upload, delete or finished drag ends in saveToDb,
 * which rewrites the row from shortAnswerQueationModels. Delete and enlarge events carrying
 * another questionId are ignored.
 */
package com.dalvovel.presentation.modules.homework.views;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.webkit.WebSettings;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.easyrecyclerview.manager.NoScroolGridManager;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.cynotia.model.LocalMedia;
import com.cynotia.view.ImageSelectorActivity;
import com.dalvovel.data.db.entity.HomeWorkEntity;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.response.GetTaskResponse;
import com.dalvovel.data.net.vo.response.UploadPhotoResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.constants.TakePhotoType;
import com.dalvovel.presentation.common.rxevents.ClickImageEvent;
import com.dalvovel.presentation.common.rxevents.DelImageEvent;
import com.dalvovel.presentation.common.utils.ImageUtils;
import com.dalvovel.presentation.common.utils.MyItemTouchCallback;
import com.dalvovel.presentation.common.utils.OnRecyclerItemClickListener;
import com.dalvovel.presentation.common.utils.VibratorUtil;
import com.dalvovel.presentation.common.views.HomeWorkTakePhotoDialog;
import com.dalvovel.presentation.databinding.FragmentShortAnswerQuestionBinding;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.presentation.helpers.UIHelper;
import com.dalvovel.presentation.modules.examRelated.views.ExamPreviewPopActivity;
import com.dalvovel.presentation.modules.homework.models.ShortAnswerQueationModel;
import com.dalvovel.presentation.modules.homework.vm.ShortAnswerQuestionVm;
import com.dalvovel.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 简答题
 */

public class ShortAnswerQuestionFragment extends BaseFragment<ShortAnswerQuestionVm, FragmentShortAnswerQuestionBinding> implements MyItemTouchCallback.OnDragListener {

    /**
     * Question data read from the arguments; supplies the id, the title HTML and the type fields
     * that saveToDb writes.
     */
    private GetTaskResponse.DataBean.QuestionsBean questionsBean;
    private String homeworkId;
    private String questionId;
    /**
     * Database key built in initData from the student, homework and question ids joined by
     * underscores, so student "s1", homework "h2" and question "q3" give "s1_h2_q3"; initData
     * loads by it and saveToDb writes or deletes by it.
     */
    private String id;
    private String studentId;
    public int position;
    /**
     * Upper bound on attached photos, checked before the source dialog opens and also passed to
     * the picker as its selection limit.
     */
    public int MAX_IMAGE = 4;
    ItemTouchHelper itemTouchHelper;
    /**
     * Attached photos in display order, each with a local path and a server url; saveToDb
     * serialises this list, not the adapter, and the adapter is refilled from it after each
     * upload.
     */
    List<ShortAnswerQueationModel> shortAnswerQueationModels;

    /**
     * Used both as a camera/album choice and as the startActivityForResult request code;
     * onActivityResult handles these two codes in one branch.
     */
    public static final int ACTION_TYPE_ALBUM = 0;
    public static final int ACTION_TYPE_PHOTO = 1;
    public final static int IMAGE_REQUEST_CODE = 1000;

    public final static int DOWNLOAD_REQUEST_CODE = 1001;

    /**
     * theLarge is the absolute path the camera writes its photo to; onSaveInstanceState keeps it
     * so the result can still be found if the fragment is recreated while the camera is open.
     */
    private String theLarge, theThumbnail;
    /**
     * Media of the current upload batch, cleared whenever onActivityResult starts a new batch.
     */
    private List<LocalMedia> upList = new ArrayList<LocalMedia>();
    /**
     * Index into upList of the item being compressed or uploaded; ImageAsy and both realUpload
     * callbacks read it, and the chain moves to the next item only after the current one ends.
     */
    private int upPosition = 0;
    /**
     * Message 0 hides the progress dialog; the skip-and-advance paths send it when the failed item
     * was the last in the batch.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideProgress();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Wraps the bundle as fragment arguments; initData expects the keys "questionsBean",
     * "position" and "homeworkId".
     */
    public static ShortAnswerQuestionFragment newInstance(Bundle bundle) {
        ShortAnswerQuestionFragment shortAnswerExamFragment = new ShortAnswerQuestionFragment();
        shortAnswerExamFragment.setArguments(bundle);
        return shortAnswerExamFragment;
    }

    @Override
    public void initData() {
        questionsBean = (GetTaskResponse.DataBean.QuestionsBean) getArguments().getSerializable("questionsBean");
        position = getArguments().getInt("position");
        homeworkId = getArguments().getString("homeworkId");
        // Student id comes from the logged-in session held by BaseApplication.
        studentId = BaseApplication.sStudentLoginResponse.data.student.id;
        questionId = questionsBean.getId();
        id = studentId + "_" + homeworkId + "_" + questionId;
        shortAnswerQueationModels = new ArrayList<>();
        HomeWorkEntity homeWorkEntity = DBUtil.daoSession.getHomeWorkEntityDao()
                .load(id);

        // With no saved row or an empty path string, the list stays empty and no models are built.
        if (homeWorkEntity == null ||
                StringUtils.isEmpty(homeWorkEntity.getImagePath())) return;

        // saveToDb stores paths and urls as parallel comma-joined strings, so entry i of each
        // belongs to the same photo; "a.jpg,b.jpg" with "u1,u2" gives two models (a.jpg,u1) and
        // (b.jpg,u2). The loop needs urls to have at least as many entries as lpaths.
        String[] lpaths = homeWorkEntity.getImagePath().split(",");
        String[] urls = homeWorkEntity.getImageUrl().split(",");
        for (int i = 0; i < lpaths.length; i++) {
            ShortAnswerQueationModel homeworkChiefModel = new ShortAnswerQueationModel();
            homeworkChiefModel.setImage_path(lpaths[i]);
            homeworkChiefModel.setImage_url(urls[i]);
            shortAnswerQueationModels.add(homeworkChiefModel);
        }
    }

    @Override
    public void initView() {
        // Two columns per row; the manager class is supplied by the recycler library.
        GridLayoutManager gridLayoutManager = new NoScroolGridManager(getContext(), 2);
        viewDatabinding.recycleView.setLayoutManager(gridLayoutManager);
        viewDatabinding.recycleView.setItemAnimator(new DefaultItemAnimator());
        viewDatabinding.recycleView.setHasFixedSize(true);

        //设置拖拽调换
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(viewModel.adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(viewDatabinding.recycleView);

        final RecyclerView recyclerView = viewDatabinding.recycleView;
        // A long press starts the drag by hand and vibrates for 70 ms as feedback.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
                VibratorUtil.Vibrate(getActivity(), 70L);  //震动70ms
            }
        });


        // Hands the list restored by initData to the view model for display.
        viewModel.showList(shortAnswerQueationModels);

        viewDatabinding.textTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo flow only while fewer than MAX_IMAGE photos are attached;
                // otherwise it only shows a toast.
                if (shortAnswerQueationModels == null || shortAnswerQueationModels.size() >= MAX_IMAGE) {
                    showToast("最多添加4张照片");
                } else {
                    readLocationImage();
                }
            }
        });
        setWebView();
    }

    @Override
    public void initVms() {
        // The view model gets this fragment and questionId, so questionId must already be set when
        // this runs.
        viewModel = new ShortAnswerQuestionVm(this,questionId);
    }

    @Override
    public void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    public void onFinishDrag() {
        // Persists the list once a drag has finished rather than on every move.
        saveToDb();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_answer_question;
    }


    final void readLocationImage() {
        // Asks for READ_EXTERNAL_STORAGE through the permissions library; a grant opens the
        // camera/album dialog and a denial shows an alert pointing to the app settings.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                handleSelectPicture();
            }

            @Override
            public void onDenied(String permission) {
                showErrorAlert("授权失败", "没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == 0) {
            showSuccessAlert("", "授权成功");
            handleSelectPicture();
        } else {
            showErrorAlert("授权失败", "没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
        }

    }

    /**
     * 处理选择相册或者相机
     */
    private void handleSelectPicture() {
        // Builds a dialog whose click index is mapped through TakePhotoType to camera or album;
        // the dialog is dismissed whichever option is chosen.
        HomeWorkTakePhotoDialog.Builder builder = new HomeWorkTakePhotoDialog.Builder(getContext());

        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case TakePhotoType.TAKE_PHOTO://相机
                        goToSelectPicture(ACTION_TYPE_PHOTO);
                        break;
                    case TakePhotoType.CHOOSE_PHOTO://相册
                        goToSelectPicture(ACTION_TYPE_ALBUM);
                        break;

                }
                dialog.dismiss();
            }
        });
        HomeWorkTakePhotoDialog takePhotoDialog = builder.create();
        takePhotoDialog.show();
    }


    private void goToSelectPicture(int actionType) {


        // ACTION_TYPE_PHOTO launches the camera with a file to write into, and ACTION_TYPE_ALBUM
        // launches the multi-select picker.
        switch (actionType) {
            case ACTION_TYPE_PHOTO:
                String savePath = "";
                // 判断是否挂载了SD卡
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dalvovel/Camera/";
                    File savedir = new File(savePath);
                    if (!savedir.exists()) {
                        savedir.mkdirs();
                    }
                }

                if (StringUtils.isEmpty(savePath)) {
                    UIHelper.showToast(getContext(), "无法保存照片，请检查SD卡是否挂载");
                    return;
                }

                // Names photos by time to the second, so a photo taken on the 5th of a month at
                // 09:03:07 gets a 14-digit stamp ending in 05090307.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date());

                Uri imageUri;
                String fileName = "dalvovel_" + timeStamp + ".jpg";
                File out = new File(savePath, fileName);
                // 如果是7.0以上的版本
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(getContext(), "com.dalvovel.presentation.fileprovider",
                            out);
                } else {
                    imageUri = Uri.fromFile(out);
                }

                // onActivityResult reads the photo from this path rather than from the returned
                // Intent.
                theLarge = savePath + fileName;// 保存的地址和图片名字

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 制定启动相机拍照
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, ACTION_TYPE_PHOTO);
                break;

            case ACTION_TYPE_ALBUM:
                // Only the count of attached photos reaches the picker, as its last argument,
                // together with MAX_IMAGE; the picker replies with
                // ImageSelectorActivity.REQUEST_IMAGE.
                List<LocalMedia> selectMedia = new ArrayList<>();//我已选择的图片
                for (int i = 0; i < shortAnswerQueationModels.size(); i++) {
                    LocalMedia localMedia = new LocalMedia(shortAnswerQueationModels.get(i).image_path);
                    selectMedia.add(localMedia);
                }
                ImageSelectorActivity.start(this, MAX_IMAGE, ImageSelectorActivity.MODE_MULTIPLE, false, true, true, selectMedia.size());

                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path saved by onSaveInstanceState.
        if (savedInstanceState != null) {
            theLarge = savedInstanceState.getString("theLarge");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("theLarge", theLarge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, such as backing out of the camera, change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ACTION_TYPE_PHOTO:
            case ACTION_TYPE_ALBUM:
                // Camera and single-image album results become a one-item batch; for the album the
                // content Uri is turned into a file path by ImageUtils.getImagePath.
                String path = "";
                if (requestCode == ACTION_TYPE_ALBUM) {
                    Uri sourceUri = data.getData();
                    if (path != null) {
                        path = ImageUtils.getImagePath(sourceUri, getBaseActivity());
                    }

                } else if (requestCode == ACTION_TYPE_PHOTO) {
                    path = theLarge;
                }
                // Resetting upPosition and clearing upList starts a new batch and drops the state
                // of any earlier batch.
                upPosition = 0;
                upList.clear();
                upList.add(new LocalMedia(path));
                showProgress("正在上传图片...");
                upLoadFile(path);
                break;

            case ImageSelectorActivity.REQUEST_IMAGE:
                // Every picked item joins the batch; an empty selection starts no progress dialog
                // and no upload.
                List<LocalMedia> selectList = (List<LocalMedia>) data.getSerializableExtra("outputList");
                upPosition = 0;
                upList.clear();
                for (LocalMedia m : selectList) {
                    upList.add(m);
                }
                if (upList.size() > 0) {
                    showProgress("正在上传图片...");
                    upLoadFile(upList.get(upPosition).getPath());
                }
                break;

        }
    }


    /**
     * 上传
     *
     * @param image_path
     */
    public void upLoadFile(String image_path) {
        // A missing file is reported by its 1-based position and skipped. In a batch of three
        // where the second file is gone, the toast names image 2, upPosition becomes 2 and the
        // third is uploaded; if the missing file was last, the handler hides the progress.
        File file = new File(image_path);
        if (file != null && file.exists()) {
            ImageAsy imgAsy = new ImageAsy(image_path);
            imgAsy.execute();
        } else {
            showToast("上传第" + (upPosition + 1) + "张图片失败");
            upPosition++;
            if (upPosition >= upList.size()) {//上传完毕
                handler.sendEmptyMessage(0);
            } else {
                upLoadFile(upList.get(upPosition).getPath());
            }
        }

    }

    /**
     * Compresses the image off the main thread, then hands the result back on it. doInBackground
     * passes the original path, a timestamped thumbnail name and 60 to ImageUtils.compressImage,
     * and stores the returned path on the current upList item.
     */
    private class ImageAsy extends AsyncTask<String, String, String> {
        public String imagePath;

        public ImageAsy(String path) {
            this.imagePath = path;
        }

        @Override
        protected String doInBackground(String... params) {
            String thumbnail_file_path = null;
            try {
                long timeStamp = System.currentTimeMillis();// 当前时间的毫秒数
                String fileName = "dalvovel_" + "thumbnail" + timeStamp + ".jpg";
                thumbnail_file_path = ImageUtils.compressImage(imagePath, fileName, 60);
                upList.get(upPosition).setThumbnailpath(thumbnail_file_path);
            } catch (FileNotFoundException e) {
                // On FileNotFoundException the thumbnail path stays unset, which onPostExecute
                // treats as a failed item.
                e.printStackTrace();
            }
            return thumbnail_file_path;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Reads the thumbnail path from the upList item rather than from the task result; a
            // non-empty path goes to realUpload, and anything else goes through the same
            // skip-and-advance step as upLoadFile.
            String tpath = upList.get(upPosition).getThumbnailpath();
            if (!StringUtils.isEmpty(tpath)) {
                File file = new File(tpath);
                realUpload(file);
            } else {
                showToast("上传第" + (upPosition + 1) + "张图片失败");
                upPosition++;
                if (upPosition >= upList.size()) {//上传完毕
                    handler.sendEmptyMessage(0);
                } else {
                    upLoadFile(upList.get(upPosition).getPath());
                }
            }

        }
    }

    public void realUpload(File file) {
        // Uploads the compressed thumbnail, not the original, to the G.upload endpoint. A failed
        // item is skipped, and a successful one adds a photo whose local path is the original
        // file.
        showProgress("正在上传第" + (upPosition + 1) + "张图片");
        NetWorks.getInstance()
                .uploadFile(file, G.upload)
                .subscribe(new DefaultSubscriberOnView<retrofit2.adapter.rxjava.Result<UploadPhotoResponse>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // A failed upload shows a toast naming the image by its 1-based position,
                        // then moves on to the next item or hides the progress after the last one.
                        super.onError(ex);
                        showToast("上传第" + (upPosition + 1) + "张图片失败");
                        upPosition++;
                        if (upPosition >= upList.size()) {//上传完毕
                            handler.sendEmptyMessage(0);
                        } else {
                            upLoadFile(upList.get(upPosition).getPath());
                        }
                    }

                    @Override
                    public void onNext(retrofit2.adapter.rxjava.Result<UploadPhotoResponse> uploadPhotoResponseResult) {
                        super.onNext(uploadPhotoResponseResult);
                        //若上传缩略图成功，则删除缩略图
                        String tpath = upList.get(upPosition).getThumbnailpath();
                        File tHeadFile = new File(tpath);
                        if (tHeadFile.exists()) tHeadFile.delete();
                        ShortAnswerQueationModel homeworkChiefModel = new
                                ShortAnswerQueationModel(upList.get(upPosition).getPath());
                        // The server's img_path becomes the model's image_url, while image_path
                        // keeps the original local file for preview.
                        homeworkChiefModel.image_url = uploadPhotoResponseResult.response().body().img_path;
                        shortAnswerQueationModels.add(homeworkChiefModel);
                        // Clearing and refilling the adapter from the list keeps its positions
                        // identical to shortAnswerQueationModels, which delImage depends on.
                        viewModel.adapter.clear();
                        viewModel.adapter.addAll(shortAnswerQueationModels);
                        // Saving after each success means photos already uploaded stay recorded if
                        // a later item in the batch fails.
                        saveToDb();
                        upPosition++;
                        // When the last item succeeds, the progress closes with a success toast;
                        // otherwise the next path is processed.
                        if (upPosition >= upList.size()) {//上传完毕
                            hideProgress();
                            showToast("上传成功");
                        } else {
                            upLoadFile(upList.get(upPosition).getPath());
                        }

                    }
                });
    }


    /**
     * 删除图片
     *
     * @param event
     */
    @Subscribe
    public void delImage(DelImageEvent event) {
        // Events for other questions are ignored; the same position is then removed from both the
        // list and the adapter so they stay aligned, and saveToDb deletes the row if no photo is
        // left.
        if (!event.questionId.equals(questionId)) return;
        shortAnswerQueationModels.remove(event.position);
        viewModel.adapter.remove(event.position);
        saveToDb();
    }

    /**
     * 查看大图
     *
     * @param event
     */
    @Subscribe
    public void clickImage(ClickImageEvent event) {
        // Sends the local paths of all attached photos plus the tapped index to the preview
        // activity under "sheetList" and "position".
        if (!event.questionId.equals(questionId)) return;

        Bundle bundle = new Bundle();
        ArrayList<String> strings = new ArrayList<>();
        for (ShortAnswerQueationModel h : shortAnswerQueationModels) {
            strings.add(h.image_path);
        }
        bundle.putStringArrayList("sheetList", strings);
        bundle.putInt("position", event.position);
        toActivity(ExamPreviewPopActivity.class, bundle);
    }

    private void setWebView() {
        //WebView加载web资源
        WebSettings webSettings = viewDatabinding.webHomeworkDes.getSettings();
        // JavaScript, file access and script-opened windows are enabled; caching and DOM storage
        // are off, so the content is not reused from the WebView cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);  //是否可以缩放
        webSettings.setBuiltInZoomControls(true);  //是否显示内置缩放工具
        webSettings.setDisplayZoomControls(false);  //隐藏缩放工具
        webSettings.setAppCacheEnabled(false);  //是否使用缓存
        webSettings.setDomStorageEnabled(false);   //不开启DOM storage API 功能
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //关闭webview中缓存
        webSettings.setAllowFileAccess(true);   //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);   //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);   //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");   //设置编码格式

        // The page is built in three parts: code_pre opens the head and a style block, code
        // supplies the CSS, and code_next closes the style and puts the question title into the
        // body as raw HTML.
        String code_pre =
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
                        "<html>" +
                        "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=\">" +  //charset = 不设置编码方式
                        "<style type=\"text/css\">";
        String code_next =
                "</style>" +
                        "</head>" +
                        "<body>" +
                        questionsBean.getTitle() +
                        "</body>" +
                        "</html>";

        // The CSS wraps long words and caps image width at the page width, so wide images in the
        // title are scaled down to fit the view.
        String code = "*{color:#123456;padding:0;margin:0;}\n" +
                "html{width:100%;}\n" +
                "body{width:100%;overflow:hidden;word-wrap:break-word;font-family:Arial;font-size:0.9rem;width:100%;}\n" +
                "img{max-width:100%;}";

        String webData = code_pre + code + code_next;

        // A null base URL and UTF-8 encoding are passed when the assembled string is loaded.
        viewDatabinding.webHomeworkDes.loadDataWithBaseURL(null, webData, "text/html", "utf-8", null);

    }


    public void saveToDb() {
        // Builds a complete entity under the same composite id each time, so insertOrReplace
        // overwrites the earlier row instead of adding a new one.
        HomeWorkEntity homeWorkEntity = new HomeWorkEntity();
        homeWorkEntity.setId(id);
        homeWorkEntity.setPosition(position);
        homeWorkEntity.setStudentId(studentId);
        homeWorkEntity.setHomeworkId(homeworkId);
        homeWorkEntity.setQuestionId(questionId);
        homeWorkEntity.setQuestionType(questionsBean.isQuestion_type_is_objective());
        homeWorkEntity.setQuestionTypeId(questionsBean.getQuestion_type());
        homeWorkEntity.setQuestionTypeName(questionsBean.getQuestion_type_name());
        StringBuilder stringBuilderpath = new StringBuilder();
        StringBuilder stringBuilderurl = new StringBuilder();

        //保存到DB中
        for (ShortAnswerQueationModel shortAnswerQueationModel : shortAnswerQueationModels) {
            // Paths and urls are joined in the same order and each is followed by a comma, which
            // keeps the two strings aligned for the split in initData.
            stringBuilderpath.append(shortAnswerQueationModel.getImage_path()).append(",");
            stringBuilderurl.append(shortAnswerQueationModel.getImage_url()).append(",");
        }

        // The trailing comma is cut, so two models "a" and "b" give "a,b". An empty list writes
        // nothing and deletes the row by its key instead.
        if (stringBuilderpath.length() > 0) {
            String imagePath = stringBuilderpath.substring(0, stringBuilderpath.length() - 1);
            String imageUrl = stringBuilderurl.substring(0, stringBuilderurl.length() - 1);
            homeWorkEntity.setImagePath(imagePath);
            homeWorkEntity.setImageUrl(imageUrl);

            DBUtil.daoSession.getHomeWorkEntityDao().insertOrReplace(homeWorkEntity);
        } else {
            //没有图片时删除记录
            DBUtil.daoSession.getHomeWorkEntityDao().delete(homeWorkEntity);
        }
    }
}
