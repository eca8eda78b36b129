/*
 * Sends a request for a student's archive entries by passing the request object and listener to
 * the inherited `get` call for the archive-list URL, so the listener receives the raw reply.
 */
package com.alvolio.music.modules.archive.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.archive.vo.GetStudentArchivesRequest;

public class GetStudentArchivesModelImpl extends BaseModel {

  public GetStudentArchivesModelImpl() {
    super();
  }

  public void getStudentArchives(GetStudentArchivesRequest request,
      TransactionListener transactionListener) {
    get(URLs.getStudentArchives, request, transactionListener);
  }
}
