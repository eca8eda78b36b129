/*
 * Connects the PK view to the model. A request goes to PkModelImpl, and on success the JSON text
 * is deserialized into a GetPkGameListResponse and handed to the view. On failure the view gets an
 * error callback with no details.
 */
package com.alvolio.music.modules.pk.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.pk.model.IPkModel;
import com.alvolio.music.modules.pk.model.PkModelImpl;
import com.alvolio.music.modules.pk.view.IPkView;
import com.alvolio.music.modules.pk.vo.GetPkGameListRequest;
import com.alvolio.music.modules.pk.vo.GetPkGameListResponse;
import com.alvolio.music.utils.JsonUtils;

public class PkPresenterImpl extends BasePresenter<IPkView> implements IPkPresenter {
    /**
     * Null until initModel runs, so getPkGameList must not be called before that.
     */
    private IPkModel iPkModel;

    public PkPresenterImpl(IPkView iPkView) {
        super(iPkView);
    }


    @Override
    public void getPkGameList(GetPkGameListRequest getPkGameListRequest) {
        iPkModel.getPkGameList(getPkGameListRequest, new TransactionListener() {
            @Override
            public void onSuccess(String data, Object tag) {
                super.onSuccess(data, tag);
                // The data string is deserialized as a whole into GetPkGameListResponse, whose
                // data field holds the list of PkBean items.
                mView.getPkGameListCallback(JsonUtils.deserialize(data, GetPkGameListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPkGameListError();
            }
        });
    }

    @Override
    public void initModel() {
        iPkModel = new PkModelImpl();
    }
}
