package com.alvolio.music.modules.archive.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;

public class GetStudentArchivesScoreModelImpl extends BaseModel {

  public GetStudentArchivesScoreModelImpl() {
    super();
  }

  /**
   * Issues a GET to URLs.getStudentArchivesScore without parameters; the listener gets the
   * response body as a string.
   */
  public void getStudentArchivesScore(TransactionListener transactionListener) {
    get(URLs.getStudentArchivesScore, transactionListener);
  }
}
