/*
 * Fetches a student's score records for `GetArchivesScoreView`. The call takes no request object.
 * `initModel` creates the model that the fetch method calls. On success the reply is parsed into
 * `StudentArchivesScoreResponse` and passed to the view. On failure only the progress indicator is
 * hidden.
 */
package com.alvolio.music.modules.archive.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.archive.baseview.GetArchivesScoreView;
import com.alvolio.music.modules.archive.model.GetStudentArchivesScoreModelImpl;
import com.alvolio.music.modules.archive.vo.StudentArchivesScoreResponse;
import com.alvolio.music.utils.JsonUtils;

public class GetStudentArchivesScorePresenterImpl extends BasePresenter<GetArchivesScoreView> {

  private GetStudentArchivesScoreModelImpl getStudentArchivesScoreModel;



  public GetStudentArchivesScorePresenterImpl(GetArchivesScoreView view) {
    super(view);
  }

  /**
   * `getStudentArchivesScoreModel` exists only after `initModel` has run.
   */
  public void getStudentArchivesScore() {
    getStudentArchivesScoreModel.getStudentArchivesScore(new TransactionListener() {
      @Override public void onSuccess(String data) {
        super.onSuccess(data);
        mView.hideProgress();
        mView.getArchivesCallBack(JsonUtils.deserializeWithNull(data, StudentArchivesScoreResponse.class));
      }

      // The view gets no callback here, so in `AcademicRecordsActivity` the placeholder rows built
      // before the request stay as they were.
      @Override public void onFailure(NetWorkException e) {
        super.onFailure(e);
        mView.hideProgress();
      }
    });
  }

  @Override public void initModel() {
    getStudentArchivesScoreModel = new GetStudentArchivesScoreModelImpl();
  }

}
