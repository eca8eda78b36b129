/*
 * Declares the results a scantron screen receives: one success callback per submission kind, each
 * handed its parsed response, plus a failure callback for weekly homework that receives no
 * response.
 */
package com.alvolio.music.modules.practice.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.practice.vo.response.HomeworkResponse;
import com.alvolio.music.modules.practice.vo.response.PracticeSubmitResponse;
import com.alvolio.music.modules.practice.vo.response.ReviewResponse;

public interface IScantronView extends IBaseView{
    void weekHomeworkSubmitCallback(HomeworkResponse response);

    void homeworkSubmitCallback(HomeworkResponse response);

    void practiceSubmitCallback(PracticeSubmitResponse response);

    void reviewSubmitCallback(ReviewResponse response);

    void weekHomeworkSubmitError();
}
