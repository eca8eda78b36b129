package com.alvolio.music.modules.archive.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.archive.vo.CreateArchivesRequest;

public class CreateArchivesModelImpl extends BaseModel {

  public CreateArchivesModelImpl() {
    super();
  }

  /**
   * Posts the record's fields to URLs.createArchives; the listener gets the response body as a
   * string.
   */
  public void createArchives(CreateArchivesRequest request, TransactionListener transactionListener) {
    post(URLs.createArchives, request, transactionListener);
  }
}
