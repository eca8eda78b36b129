/*
 * View callback that receives the StudentArchivesScoreResponse once the archive score request has
 * returned.
 */
package com.alvolio.music.modules.archive.baseview;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.archive.vo.StudentArchivesScoreResponse;

public interface GetArchivesScoreView extends IBaseView{
    public void getArchivesCallBack(StudentArchivesScoreResponse response);
}
