/*
 * Fetches one page of a student's archive entries for `GetArchivesView`. `initModel` creates the
 * model, and `getStudentArchivesScore` passes the caller's request to it. Replies come back
 * through an anonymous listener, which hides progress and then hands the view either the parsed
 * response or an error signal.
 */
package com.alvolio.music.modules.archive.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.archive.baseview.GetArchivesView;
import com.alvolio.music.modules.archive.model.GetStudentArchivesModelImpl;
import com.alvolio.music.modules.archive.vo.GetStudentArchivesRequest;
import com.alvolio.music.modules.archive.vo.StudentArchivesResponse;
import com.alvolio.music.utils.JsonUtils;

public class GetStudentArchivesPresenterImpl extends BasePresenter<GetArchivesView> {

  private GetStudentArchivesModelImpl getStudentArchivesModel;



  public GetStudentArchivesPresenterImpl(GetArchivesView view) {
    super(view);
  }

  /**
   * `getStudentArchivesModel` is set only in `initModel`, so that must run first. Paging is driven
   * by fields on the request, which the caller owns and changes between calls.
   */
  public void getStudentArchivesScore(GetStudentArchivesRequest request) {
    getStudentArchivesModel.getStudentArchives(request, new TransactionListener() {
      @Override public void onSuccess(String data) {
        super.onSuccess(data);
        mView.hideProgress();
        // The reply text is parsed into `StudentArchivesResponse` and passed on unchecked. The
        // activity tests both the response and its data for null before using them.
        mView.getArchivesCallBack(
            JsonUtils.deserializeWithNull(data, StudentArchivesResponse.class));
      }

      @Override public void onFailure(NetWorkException e) {
        super.onFailure(e);
        mView.hideProgress();
        // Unlike the score presenter, a failure here does notify the view, so it can stop a
        // pending load-more.
        mView.getArchivesCallBackError();
      }
    });
  }

  @Override public void initModel() {
    getStudentArchivesModel = new GetStudentArchivesModelImpl();
  }

}
