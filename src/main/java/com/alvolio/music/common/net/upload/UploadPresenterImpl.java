/*
 * Presenter that creates its upload model in initModel and runs untagged and tagged uploads
 * through it. Each upload deserializes the JSON response into an UploadPhotoResponse and hands it
 * to the view. The tagged path returns the tag with both success and failure, so a view that runs
 * several uploads can tell which one finished. Cancellation forwards the same tag to the model.
 */
package com.alvolio.music.common.net.upload;

import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.interfaces.IUploadModel;
import com.alvolio.music.interfaces.IUploadPresenter;
import com.alvolio.music.interfaces.IUploadView;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.vo.UploadPhotoResponse;
import com.dalvovel.utils.MyLogUtil;

import java.io.File;

public class UploadPresenterImpl extends BasePresenter<IUploadView> implements IUploadPresenter {

    /**
     * This field is assigned only in initModel, which must run before upload, uploadWithTag or
     * cancleUploadTag.
     */
    private IUploadModel iUploadModel;

    public UploadPresenterImpl(IUploadView iUploadView) {
        super(iUploadView);
    }

    @Override
    public void initModel() {
        iUploadModel = new UploadModelImpl();
    }

    @Override
    public void upload(File file, ProgressListener progressListener) {
        // Here the listener receives the view through its constructor. The tagged path below uses
        // the no-argument constructor instead.
        iUploadModel.upload(file, progressListener, new TransactionListener(mView) {
            @Override
            public void onSuccess(String t) {
                MyLogUtil.e(t);
                mView.uploadCallback(JsonUtils.deserialize(t, UploadPhotoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }

    @Override
    public void uploadWithTag(File file, ProgressListener progressListener,Object tag) {
        iUploadModel.uploadWithTag(file, progressListener, new TransactionListener(){
            @Override
            public void onSuccess(String t, Object tag) {
                super.onSuccess(t, tag);
                mView.uploadWithTagCallback(JsonUtils.deserialize(t,UploadPhotoResponse.class),tag);
            }

            @Override
            public void onFailure(NetWorkException e, Object tag) {
                super.onFailure(e, tag);
                // The view learns which upload failed only from the tag; no exception is passed
                // on.
                mView.uploadWithTagCallbackError(tag);
            }
        },tag);
    }

    @Override
    public void cancleUploadTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        iUploadModel.cancleTag(onTagCalcelListener,tag);
    }
}
