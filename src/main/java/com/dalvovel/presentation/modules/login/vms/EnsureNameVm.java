/*
 * Checks the real name a user types on first login against the student name in the stored login
 * response. The name comes from the bound EnsureNameModel. On a match it caches a
 * FirstLoginWithAccount record and routes to the home screen; otherwise it shows an error alert
 * and stays put.
 */
package com.dalvovel.presentation.modules.login.vms;

import android.databinding.ObservableField;

import com.fenbevel.router.RouterManager;
import com.dalvovel.data.db.cache.FirstLoginWithAccount;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.login.handlers.IEnsureNameHandler;
import com.dalvovel.presentation.modules.login.models.EnsureNameModel;
import com.dalvovel.presentation.modules.login.views.EnsureNameActivity;
import com.dalvovel.utils.StringUtils;

public class EnsureNameVm extends BaseViewModel<EnsureNameActivity> implements IEnsureNameHandler {
    public final ObservableField<EnsureNameModel> mEnsureNameModel = new ObservableField<>();

    public EnsureNameVm(EnsureNameActivity mView) {
        super(mView);
        mEnsureNameModel.set(new EnsureNameModel());
    }

    @Override
    public void onEnsureClick() {
        // An empty name is rejected before any comparison, so no lookup into the stored login
        // response happens for blank input.
        if (StringUtils.isEmpty(mEnsureNameModel.get().realName)) {
            t.showErrorAlert("", "姓名不能为空");
        } else {
            // String.equals makes this an exact match, so a name that differs only by case or by
            // surrounding spaces counts as wrong.
            if (BaseApplication.sStudentLoginResponse.data.student.name.equals(mEnsureNameModel.get().realName)) {
                //jump
                FirstLoginWithAccount firstLogin = new FirstLoginWithAccount(BaseApplication.loginUser);
                // The record is built from BaseApplication.loginUser and saved under that same
                // value as its cache key.
                DBUtil.saveCacheByKey(t, BaseApplication.loginUser, firstLogin);
                RouterManager.getService(t).toHomeActivity();
                // Finishing after routing removes this screen, so going back from home does not
                // return here.
                t.finish();

            } else {
                t.showErrorAlert("", "输入的姓名不正确");
            }
        }
    }

}
