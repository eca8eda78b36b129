/*
 * Sends a CompatibleStudentAccountRequest to URLs.compatibleStudentAccount through BaseModel's
 * get, with the TransactionListener receiving the outcome.
 */
package com.alvolio.music.vo;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;

public class CompatibleStudentAccountModelImpl extends BaseModel {

    public void compatibleStudentAccount(CompatibleStudentAccountRequest compatibleStudentAccountRequest, TransactionListener transactionListener) {
        get(URLs.compatibleStudentAccount, compatibleStudentAccountRequest, transactionListener);
    }
}
