/*
 * Sends the two mock exam GET requests through BaseModel, one for the paper list and one for a
 * single paper's questions. Raw results go to the caller's TransactionListener, with no parsing
 * here.
 */
package com.alvolio.music.modules.simulation.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.simulation.vo.request.GetExamRequest;
import com.alvolio.music.modules.simulation.vo.request.GetExamResourceRequest;

/**
 * 模拟考试的试卷列表与试卷题目
 */
public class GetExamPackageModelImpl extends BaseModel {

    public void getExamPackage(GetExamRequest request, TransactionListener transactionListener) {
        get(URLs.GETPACKAGEPAPER, request, transactionListener);
    }

    public void getExamPackageResource(GetExamResourceRequest request, TransactionListener transactionListener) {
        get(URLs.GETPACKAGEPAPERDETAIL, request, transactionListener);
    }
}
