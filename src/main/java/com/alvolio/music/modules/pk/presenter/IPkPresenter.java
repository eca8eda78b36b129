/*
 * Defines the presenter entry point for requesting the PK game list.
 */
package com.alvolio.music.modules.pk.presenter;

import com.alvolio.music.modules.pk.vo.GetPkGameListRequest;

public interface IPkPresenter {
    void getPkGameList(GetPkGameListRequest getPkGameListRequest);
}
