/*
 * Declares the callbacks a question-testing screen receives after deleting a wrong question,
 * collecting or uncollecting a question, fetching a single test result, and finishing an upload.
 */
package com.alvolio.music.modules.practice.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.myLibrary.vo.response.SingleTestResultResponse;
import com.alvolio.music.modules.practice.vo.response.CollectionResponse;
import com.alvolio.music.modules.practice.vo.response.DelErrorQuestionResponse;
import com.alvolio.music.vo.UploadPhotoResponse;

public interface ITestingView extends IBaseView{
    void delErrorQuestionCallback(DelErrorQuestionResponse response);

    /**
     * Success and failure of an upload both carry the same untyped tag, and on failure that tag is
     * the only context passed in.
     */
    void lastUpload(UploadPhotoResponse response, Object tag);

    void questionCollectionCallback(CollectionResponse response);

    void questionCancleCollectionCallback(CollectionResponse response);

    void singleTestResultCallback(SingleTestResultResponse response);

    void lastUploadErrorCallback(Object tag);
}
