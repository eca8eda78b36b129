/*
 * Defines the data-layer contract for fetching a page of PK games, with the result delivered to a
 * TransactionListener.
 */
package com.alvolio.music.modules.pk.model;

import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.pk.vo.GetPkGameListRequest;

public interface IPkModel {
    void getPkGameList(GetPkGameListRequest getPkGameListRequest, TransactionListener transactionListener);
}
