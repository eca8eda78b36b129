/*
 * Loads the latest exam information and passes it to HomeFragment. The subscription is registered
 * with the fragment through addSubscription. A failure calls both getDataError and getNoData, and
 * a successful result sends the response body to setData.
 */
package com.dalvovel.presentation.modules.main.vms;

import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.request.GetLastExamInfoRequest;
import com.dalvovel.data.net.vo.response.GetLastExamInfoResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.modules.main.views.HomeFragment;

import retrofit2.adapter.rxjava.Result;

public class HomeVm extends BaseViewModel<HomeFragment> {
    public HomeVm(HomeFragment homeActivity) {
        super(homeActivity);
    }

    public void getLastExamInfo(){
        GetLastExamInfoRequest request = new GetLastExamInfoRequest();
        t.addSubscription(NetWorks.getInstance().getLastExamInfo(request).subscribe(new DefaultSubscriberOnView<Result<GetLastExamInfoResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                t.getDataError();
                t.getNoData();
            }

            @Override
            public void onNext(Result<GetLastExamInfoResponse> getLastExamInfoResponseResult) {
                super.onNext(getLastExamInfoResponseResult);
                    // A null result skips setData, so the fragment keeps what it was showing
                    // before.
                    if(null!=getLastExamInfoResponseResult) {
                        t.setData(getLastExamInfoResponseResult.response().body());
                    }
            }
        }));
    }
}
