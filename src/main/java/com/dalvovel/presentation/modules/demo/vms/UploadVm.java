/*
 * pickFile delegates to t.showFileChooser, and doUpload sends the file at filePath through
 * NetWorks.uploadFile, reporting the result with toasts. The subscription is handed to
 * t.addSubscription. On success the returned img_path is stored in name, an ObservableField, so
 * views bound to it update.
 */
package com.dalvovel.presentation.modules.demo.vms;

import android.databinding.ObservableField;

import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.response.UploadPhotoResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.presentation.modules.demo.handler.IUploadHandler;
import com.dalvovel.presentation.modules.demo.views.UploadActivity;

import java.io.File;

import retrofit2.adapter.rxjava.Result;

/**
 * 上传示例: 选一个文件, 上传到 R.string.upload
 */
public class UploadVm extends BaseViewModel<UploadActivity> implements IUploadHandler {
    /** 选中文件的路径, 显示在界面上 */
    public final ObservableField<String> name = new ObservableField<>();
    public String filePath;

    public UploadVm(UploadActivity activity) {
        super(activity);
    }

    @Override
    public void pickFile() {
        t.showFileChooser();
    }

    @Override
    public void doUpload() {
        // Without a path no request is made; the user gets the please-choose-a-file toast instead.
        if (filePath == null) {
            t.showToast("请先选择文件");
            return;
        }
        t.addSubscription(NetWorks.getInstance().uploadFile(new File(filePath), G.upload)
                .subscribe(new DefaultSubscriberOnView<Result<UploadPhotoResponse>>() {
                    @Override
                    public void onNext(Result<UploadPhotoResponse> result) {
                        // Calls the base handler first, then reads img_path from the HTTP response
                        // body.
                        super.onNext(result);
                        name.set(result.response().body().img_path);
                        t.showToast("上传成功");
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // super is not called, so this toast is the only error handling.
                        t.showToast("上传失败");
                    }
                }));
    }
}
