/*
 * Fetches the PK game list through BaseModel's get at the GETPKGAMELIST URL. The request object
 * supplies the parameters, and the listener receives the raw outcome.
 */
package com.alvolio.music.modules.pk.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.pk.vo.GetPkGameListRequest;

public class PkModelImpl extends BaseModel implements IPkModel {
    @Override
    public void getPkGameList(GetPkGameListRequest getPkGameListRequest, TransactionListener transactionListener) {
        get(URLs.GETPKGAMELIST, getPkGameListRequest, transactionListener);
    }
}
