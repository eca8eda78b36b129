/*
 * Shows the signed-in student's profile and lets the user change sex and avatar, open related
 * screens, and follow an APK download. Profile data comes from the shared
 * BaseApplication.sStudentLoginResponse, copied into studentLoginResponse by initVms; every update
 * writes both references and then redraws. The avatar path runs takePhoto, then a storage
 * permission request, then a picker dialog, then the gallery or camera, then onActivityResult,
 * then ImageCropActivity, then onActivityResult again with REQUEST_CROP, then uploadPhoto, which
 * chains an upload with a profile update. Download progress arrives as DownLoadEvent values on
 * RxBus, where -1 means success, -2 means failure, and any other value is a percentage for the
 * progress dialog.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.interfaces.IDownloadProgressListener;
import com.dalvovel.data.net.vo.request.SetStudentInfoRequest;
import com.dalvovel.data.net.vo.response.SetStudentInfoResponse;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.common.dialog.DialogHelp;
import com.dalvovel.presentation.common.rxevents.BindPhoneSuccessEvent;
import com.dalvovel.presentation.common.rxevents.ChangeHeadEvent;
import com.dalvovel.presentation.common.rxevents.DownLoadEvent;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.common.utils.ImageUtils;
import com.dalvovel.presentation.databinding.ActivityPersonalBinding;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.presentation.helpers.UIHelper;
import com.dalvovel.presentation.modules.login.views.FindPwdActivity;
import com.dalvovel.presentation.modules.login.views.ResetPwdActivity;
import com.dalvovel.presentation.modules.personal.handles.PersonalHandler;
import com.dalvovel.presentation.modules.personal.vms.PersonalVm;
import com.dalvovel.utils.StringUtils;
import com.dalvovel.utils.TDevice;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.adapter.rxjava.Result;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A fragment that acts as the PersonalHandler for its own layout, so click bindings in
 * activity_personal land on the overridden handler methods below.
 */
public class PersonalActivity extends BaseFragment<PersonalVm, ActivityPersonalBinding>
        implements PersonalHandler
{

    /**
     * Index order matters: changeSex checks index 1 when the stored sex is "1" and index 0
     * otherwise, and changeSexRequest turns index 0 into sex 2 and index 1 into sex 1.
     */
    final private String[] sexLabels = {"女", "男"};
    public static final int IMAGE_REQUEST_CODE = 1000;
    public static final int DOWNLOAD_REQUEST_CODE = 1001;
    /**
     * 选择本地图片与相机拍照
     */
    public static final int ACTION_TYPE_ALBUM = 0;
    /**
     * These values are used twice: as positions in the choose_picture dialog and as request codes
     * for startActivityForResult. onActivityResult therefore switches on them directly, and the
     * string array must list the album first and the camera second.
     */
    public static final int ACTION_TYPE_PHOTO = 1;

    /** 裁剪结果的请求码 */
    private static final int REQUEST_CROP = 69;


    /**
     * Set in initVms to whatever BaseApplication.sStudentLoginResponse holds at that moment; the
     * update paths write both references so they stay in agreement even if the static one has been
     * replaced since.
     */
    private StudentLoginResponse studentLoginResponse;
    /**
     * theLarge is the full path of the camera output file, kept across instance-state saves
     * because the camera result intent does not carry it. curImgUrl carries the uploaded image
     * path from the flatMap step to the final subscriber.
     */
    private String theLarge,theThumbnail,curImgUrl;


    private String apk_url;

    @Override
    public void initVms() {
        viewModel = new PersonalVm(this);
        // Every later screen update dereferences data.student and data.school on this object, so a
        // login response must already be stored before the fragment is shown.
        studentLoginResponse = BaseApplication.sStudentLoginResponse;
    }

    @Override
    public void setViewModel2Binding() {
        // Both the handler and the view model must be set before the layout's bound clicks and
        // fields work.
        viewDatabinding.setPersonalHandle(this);
        viewDatabinding.setPersonalVm(viewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        // The text is refilled on every resume, so edits made on other screens, such as a new
        // bound phone, show up on return; roles other than 4 and 2 leave the layout untouched.
        super.onResume();
        // Role 4 hides the sex, phone and nickname rows with their dividers and shows the
        // student's name with a fixed suffix; role 2 hides the child row instead and shows the
        // bare name.
        if (BaseApplication.loginRole == 4)
        {
            viewDatabinding.rlSex.setVisibility(View.GONE);
            viewDatabinding.line1.setVisibility(View.GONE);
            viewDatabinding.rlPhone.setVisibility(View.GONE);
            viewDatabinding.line2.setVisibility(View.GONE);
            viewDatabinding.rlNickname.setVisibility(View.GONE);
            viewDatabinding.tvName.setText(studentLoginResponse.data.student.name + "的家长");
            disPlayStudentInfo();
        } else if (BaseApplication.loginRole == 2)
        {
            viewDatabinding.rlMyChild.setVisibility(View.GONE);
            viewDatabinding.tvName.setText(studentLoginResponse.data.student.name);
            disPlayStudentInfo();
        }
    }

    private void disPlayStudentInfo()
    {
        // The grade string is parsed to an int for CommonUtil.getGradeName, and room_name is
        // appended with no separator; the school name and a space come before the result in
        // tvSchoolAccount.
        String gradeRoom = CommonUtil.getGradeName(StringUtils.parseInt(studentLoginResponse.data.student.grade))
                + studentLoginResponse.data.student.room_name;
        viewDatabinding.tvSchoolAccount.setText(studentLoginResponse.data.school.name + " " + gradeRoom);
        // Only the exact string "1" gives the male label; "2", an empty string or any other value
        // gives the female label.
        if (studentLoginResponse.data.student.sex.equals("1"))
        {
            viewDatabinding.tvSex.setText("男");

        } else
        {
            viewDatabinding.tvSex.setText("女");
        }
        viewDatabinding.textStudentNo.setText("学号：" + studentLoginResponse.data.student.student_no);
        viewDatabinding.textAccount.setText("帐号：" + studentLoginResponse.data.student.system_no);
        // A bound phone is shown only when it is non-empty and not "0"; otherwise tvStuNumber1
        // keeps its previous or layout text.
        if (!StringUtils.isEmpty(studentLoginResponse.data.student.bind_phone) && !studentLoginResponse.data.student.bind_phone.equals("0"))
        {
            viewDatabinding.tvStuNumber1.setText(studentLoginResponse.data.student.bind_phone);
        }
        disPlayPhoto();
    }


    /**
     * Role 2 passes sex to the loader along with head_img, which is why a sex change calls this
     * method again to redraw the avatar.
     */
    private void disPlayPhoto()
    {
        //----------------------显示头像--------------------------------
        if (BaseApplication.loginRole == 4)
        {
            ImageUtils.displayParentHeaderByGlide(mActivity, studentLoginResponse.data.head_img, viewDatabinding.photo);
        } else if (BaseApplication.loginRole == 2)
        {
            ImageUtils.displayFriendHeaderByGlide(mActivity,
                                                  studentLoginResponse.data.student.head_img,
                                                  studentLoginResponse.data.student.sex,
                                                  viewDatabinding.photo);
        }
    }

    @Override
    public void takePhoto()
    {
        // For role 4 a tap on the avatar does nothing; every other role starts the permission,
        // picker and crop chain.
        if (BaseApplication.loginRole == 4)
        {
        } else
        {
            readLocationImage();
        }
    }


    @Override
    public void changeSex()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("请选择性别");
        int item;
        // The dialog opens with the current sex checked, and sexItem is seeded with the same
        // index, so pressing confirm without a tap resends the current value.
        if (studentLoginResponse.data.student.sex.equals("1"))
        {
            item = 1;
        } else
        {
            item = 0;
        }
        sexItem = item;
        builder.setSingleChoiceItems(sexLabels, item,
                                     (dialog, which) -> sexItem = which);
        builder.setPositiveButton("确定", (dialog, which) -> changeSexRequest(sexItem));
        builder.setNegativeButton("取消", (dialog, which) ->
        {
        });
        builder.show();
    }

    /**
     * 设置性别
     */
    int sexItem;

    /**
     * Inside the subscriber below, sexItem refers to this parameter, captured at call time, and
     * not to the field of the same name.
     */
    public void changeSexRequest(int sexItem)
    {
        final SetStudentInfoRequest request = new SetStudentInfoRequest();
        // The request carries the current head image and name as well as the new sex; a null or
        // empty name is sent as "".
        request.setHead_img(studentLoginResponse.data.student.head_img);
        if (StringUtils.isEmpty(studentLoginResponse.data.student.name))
        {
            request.setName("");
        } else
        {
            request.setName(studentLoginResponse.data.student.name);
        }
        // The dialog index is mapped to the stored code: index 0 (first label) sends 2, and index
        // 1 sends 1.
        if (sexItem == 0)
        {
            request.setSex(2);
        } else
        {
            request.setSex(1);
        }
        NetWorks.getInstance()
                .setStudentInfo(request)
                .subscribe(new Subscriber<Result<SetStudentInfoResponse>>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                    }

                    @Override
                    public void onNext(Result<SetStudentInfoResponse> result)
                    {
                        // On a response, the label and both copies of the login data are set to
                        // the new code, the avatar is redrawn because the role-2 loader takes sex,
                        // and a ChangeHeadEvent tells other subscribers to refresh.
                        if (sexItem == 0)
                        {
                            viewDatabinding.tvSex.setText("女");
                            BaseApplication.sStudentLoginResponse.data.student.sex = "2";
                            studentLoginResponse.data.student.sex = "2";
                        } else
                        {
                            viewDatabinding.tvSex.setText("男");
                            BaseApplication.sStudentLoginResponse.data.student.sex = "1";
                            studentLoginResponse.data.student.sex = "1";
                        }
                        disPlayPhoto();
                        RxBus.get().post(new ChangeHeadEvent()); //通知头像已更改
                    }
                });
    }


    /**
     * 手机绑定
     */
    @Override
    public void bindPhone()
    {
        Bundle bundle = new Bundle();
        // FindPwdActivity is opened in its TYPE_BIND mode; the new phone comes back to
        // bindPhoneSuccess as a BindPhoneSuccessEvent, not as an activity result.
        bundle.putInt("type", FindPwdActivity.TYPE_BIND);
        toActivity(FindPwdActivity.class, bundle);
    }

    /**
     * 昵称设置
     */
    @Override
    public void setNickName()
    {
        toActivity(SetNickNameActivity.class);
    }

    /**
     * 修改密码
     */
    @Override
    public void changePassword()
    {
        Intent intent = new Intent(mActivity, ResetPwdActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 关于
     */
    @Override
    public void gotoAbout()
    {
        toActivity(AboutActivity.class);
    }

    /**
     * 意见反馈
     */
    @Override
    public void gotoFeedback()
    {
        toActivity(FeedbackActivity.class);
    }

    /**
     * 绑定孩子
     */
    @Override
    public void gotobindchild()
    {
        toActivity(MyChildActivity.class);
    }

    @Override
    public void gotoSetting()
    {
    }

    private void readLocationImage()
    {
        // The Grant PermissionsManager asks for READ_EXTERNAL_STORAGE only if it is not already
        // held; if granted, the picker dialog opens, and if refused, an alert points to the app
        // settings.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getBaseActivity(),
                                                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                                                                new PermissionsResultAction()
                                                                                {
                                                                                    @Override
                                                                                    public void onGranted()
                                                                                    {
                                                                                        handleSelectPicture();
                                                                                    }

                                                                                    @Override
                                                                                    public void onDenied(String permission)
                                                                                    {
                                                                                        showErrorAlert("授权失败",
                                                                                                       "没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                                                                                    }
                                                                                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked, and a success or failure alert is shown
        // for any permission result delivered to this fragment.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            showSuccessAlert("", "授权成功");
        } else
        {
            showErrorAlert("授权失败", "没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
        }
    }

    private void handleSelectPicture()
    {
        // The index i of the tapped item goes straight to goToSelectPicture, where it is matched
        // against ACTION_TYPE_ALBUM and ACTION_TYPE_PHOTO.
        DialogHelp.getSelectDialog(mActivity, getResources().getStringArray(R.array.choose_picture), (dialogInterface, i) ->
        {
            goToSelectPicture(i);
        }).show();
    }


    private void goToSelectPicture(int position)
    {
        Intent intent;
        Uri uri;
        switch (position)
        {
            case ACTION_TYPE_ALBUM:
                // Below KitKat the generic ACTION_GET_CONTENT is used; from KitKat on, ACTION_PICK
                // targets MediaStore's external images. Both go through a chooser and return under
                // ACTION_TYPE_ALBUM.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "选择图片"), ACTION_TYPE_ALBUM);
                } else
                {
                    intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "选择图片"), ACTION_TYPE_ALBUM);
                }
                break;
            case ACTION_TYPE_PHOTO:
                String savePath = "";
                // savePath stays empty unless external storage is mounted. When it is mounted, the
                // camera folder is created on demand, and an empty path aborts with a toast before
                // any intent starts.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dalvovel/Camera/";
                    File savedir = new File(savePath);
                    if (!savedir.exists())
                    {
                        savedir.mkdirs();
                    }
                }
                if (StringUtils.isEmpty(savePath))
                {
                    UIHelper.showToast(mActivity, "无法保存照片，请检查SD卡是否挂载");
                    return;
                }
                // The file name uses a second-resolution yyyyMMddHHmmss timestamp between a fixed
                // prefix and the .jpg suffix.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String fileName = "dalvovel_" + timeStamp + ".jpg";// 照片命名
                File out = new File(savePath, fileName);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                {
                    uri = Uri.fromFile(out);
                } else
                {
                    uri = FileProvider.getUriForFile(mActivity, "com.dalvovel.presentation.fileprovider", out);
                }
                // The path is stored before launch because a camera result with EXTRA_OUTPUT is
                // read back from theLarge, not from the returned intent.
                theLarge = savePath + fileName;
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, ACTION_TYPE_PHOTO);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The saved camera path is restored so a camera result still resolves after the fragment
        // is recreated while the camera app is in front.
        if (savedInstanceState != null)
        {
            theLarge = savedInstanceState.getString("theLarge");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("theLarge", theLarge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick, capture or crop leaves the profile as it
        // was.
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                switch (requestCode)
                {
                    case ACTION_TYPE_ALBUM:
                    case ACTION_TYPE_PHOTO:
                        String imagePath = "";
                        // A gallery result gives a content URI that ImageUtils.getImagePath turns
                        // into a file path; a camera result uses the path stored in theLarge
                        // before launch.
                        if (requestCode == ACTION_TYPE_ALBUM)
                        {
                            Uri imageUri = data.getData();
                            if (imageUri != null)
                            {
                                imagePath = ImageUtils.getImagePath(imageUri, mActivity);
                            }
                        } else if (requestCode == ACTION_TYPE_PHOTO)
                        {
                            imagePath = theLarge;
                        }
                        // Both sources go through cropping; the crop result comes back in the
                        // REQUEST_CROP branch, which reads the cropped file path from the
                        // outputPath extra.
                        ImageCropActivity.startCrop(this, imagePath);
                        break;
                    case REQUEST_CROP:
                        String imagePth = data.getStringExtra("outputPath");
                        // The cropped file is uploaded only if it exists on disk; otherwise the
                        // user is asked to retry.
                        File file = new File(imagePth);
                        if (file.exists())
                        {
                            uploadPhoto(file);
                        } else
                        {
                            showErrorAlert("", "文件不存在,请重试");
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void uploadPhoto(File file)
    {
        // Two requests run in sequence: the upload to G.upload returns img_path, and flatMap uses
        // it to build a setStudentInfo request with the current name and sex. The result is
        // observed on the main thread because the subscriber updates views.
        NetWorks.getInstance()
                .uploadFile(file, G.upload)
                .flatMap(uploadPhotoResponseResult ->
                {
                    SetStudentInfoRequest request = new SetStudentInfoRequest();
                    request.setHead_img(uploadPhotoResponseResult.response().body().img_path);

                    // The path is kept in a field because the final subscriber only receives the
                    // setStudentInfo result, not the upload response.
                    curImgUrl = uploadPhotoResponseResult.response().body().img_path;
                    if (StringUtils.isEmpty(studentLoginResponse.data.student.name))
                    {
                        request.setName("");
                    } else
                    {
                        request.setName(studentLoginResponse.data.student.name);
                    }
                    // The stored sex string is parsed back to the int code so the profile update
                    // keeps the current sex.
                    request.setSex(StringUtils.parseInt(studentLoginResponse.data.student.sex));
                    return NetWorks.getInstance().setStudentInfo(request);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                           {
                               // Both copies of the login data get the new URL before the redraw,
                               // and the ChangeHeadEvent lets other subscribers reload the avatar.
                               BaseApplication.sStudentLoginResponse.data.student.head_img = curImgUrl;
                               studentLoginResponse.data.student.head_img = curImgUrl;
                               disPlayPhoto();
                               RxBus.get().post(new ChangeHeadEvent()); //通知头像已更改
                           }, throwable -> showErrorAlert("", "上传失败,请重试"));
    }

    @Subscribe
    public void bindPhoneSuccess(BindPhoneSuccessEvent event)
    {
        // The new phone is written to the shared login response so onResume's later refill shows
        // it too.
        BaseApplication.sStudentLoginResponse.data.student.bind_phone = event.phone;
        viewDatabinding.tvStuNumber1.setText(event.phone);
    }

    @Subscribe
    public void downLoadApk(DownLoadEvent event)
    {
        // Events are ignored unless a progress dialog exists, which realDownLoad ensures by
        // showing one before it starts.
        if (mProgressDialog != null)
        {
            // -1 means the download finished: the dialog closes and the APK at
            // G.UPDATE_APP_SAVE_PATH is handed to the installer. -2 means failure; any other value
            // is set as the dialog's progress.
            if (event.progress == -1)
            {
                dismissProgressDialog();
                TDevice.installAPK(mActivity, new File(G.UPDATE_APP_SAVE_PATH));
            } else if (event.progress == -2)
            {
                showErrorAlert("", "下载失败,请重试");
                dismissProgressDialog();
            } else
            {
                mProgressDialog.setProgress(event.progress);
            }
        }
    }

    /**
     * 下载前，先请求写文件权限
     */
    public void downLoad(final String apk_url)
    {
        // WRITE_EXTERNAL_STORAGE is requested first because the APK is saved to
        // G.UPDATE_APP_SAVE_PATH; the download starts only in onGranted.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getBaseActivity(),
                                                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                                                new PermissionsResultAction()
                                                                                {
                                                                                    @Override
                                                                                    public void onGranted()
                                                                                    {
                                                                                        realDownLoad(apk_url);
                                                                                    }

                                                                                    @Override
                                                                                    public void onDenied(String permission)
                                                                                    {
                                                                                        showErrorAlert("授权失败",
                                                                                                       "没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                                                                                    }
                                                                                });
    }

    /**
     * 真实的下载方法
     */
    private void realDownLoad(String apk_url)
    {
        // The dialog must exist before the download begins; otherwise downLoadApk would drop the
        // progress and end events.
        showProgressDialogNoCancle();
        NetWorks.getInstance().downloadWithDynamicUrl(apk_url, G.UPDATE_APP_SAVE_PATH, new IDownloadProgressListener()
        {
            @Override
            public void onProgress(float progress)
            {
                // The listener's float is truncated to an int, so 42.9 is shown as 42; progress
                // travels through RxBus so that downLoadApk applies it to the dialog.
                RxBus.get().post(new DownLoadEvent((int)progress));
            }

            @Override
            public void onDownloadSuccess()
            {
                // -1 and -2 share the progress channel as end markers, so no real progress value
                // may take either of them.
                RxBus.get().post(new DownLoadEvent(-1));
            }

            @Override
            public void onDownloadError()
            {
                RxBus.get().post(new DownLoadEvent(-2));
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
