/*
 * Defines the callbacks a PK screen implements: one receives the parsed game list, and the other
 * signals that the request failed.
 */
package com.alvolio.music.modules.pk.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.pk.vo.GetPkGameListResponse;

public interface IPkView extends IBaseView {
    void getPkGameListCallback(GetPkGameListResponse getPkGameListResponse);

    void getPkGameListError();
}
