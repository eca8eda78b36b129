/*
 * Both tagged callbacks hand back the tag, so one view can tell apart uploads started with
 * different tags.
 */
package com.alvolio.music.interfaces;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.vo.UploadPhotoResponse;

/**
 * 上传结果：不带标记的上传，以及按标记区分的成功和失败
 */
public interface IUploadView extends IBaseView {
    void uploadCallback(UploadPhotoResponse uploadPhotoResponse);

    void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag);

    void uploadWithTagCallbackError(Object tag);
}
