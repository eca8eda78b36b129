/*
 * Drives creation of an archive entry between its view and model. `initModel` builds the model,
 * and `createArchives` forwards the request to it. The anonymous listener hides the view's
 * progress on both outcomes but tells the view only about success.
 */
package com.alvolio.music.modules.archive.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.archive.baseview.CreatArchivesView;
import com.alvolio.music.modules.archive.model.CreateArchivesModelImpl;
import com.alvolio.music.modules.archive.vo.CreateArchivesRequest;

public class CreateArchivesPresenterImpl extends BasePresenter<CreatArchivesView> {

  private CreateArchivesModelImpl createArchivesModel;



  public CreateArchivesPresenterImpl(CreatArchivesView view) {
    super(view);
  }

  /**
   * `createArchivesModel` is assigned only in `initModel`, so that must run before this method. On
   * failure the view gets no call beyond hiding progress.
   */
  public void createArchives(CreateArchivesRequest request) {

    createArchivesModel.createArchives(request, new TransactionListener() {
      @Override public void onSuccess(String data) {
        super.onSuccess(data);
        mView.hideProgress();
        mView.creatSuccess();
      }

      @Override public void onFailure(NetWorkException e) {
        super.onFailure(e);
        mView.hideProgress();
      }
    });
  }

  @Override public void initModel() {
    createArchivesModel = new CreateArchivesModelImpl();
  }

}
