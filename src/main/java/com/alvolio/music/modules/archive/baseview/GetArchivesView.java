package com.alvolio.music.modules.archive.baseview;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.archive.vo.StudentArchivesResponse;

public interface GetArchivesView extends IBaseView {
    /**
     * Delivers one page of growth records; the response may be null when the body could not be
     * parsed.
     */
    public void getArchivesCallBack(StudentArchivesResponse response);

    public void getArchivesCallBackError();
}
