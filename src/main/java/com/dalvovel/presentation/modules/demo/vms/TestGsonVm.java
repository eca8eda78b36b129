/*
 * View model for TestGsonActivity that handles its two button callbacks. The user-entity button
 * shows a toast and calls getUserModel, and the school-list button calls getSchoolList. userObs is
 * an observable holder that data binding can watch for a TestUserModel.
 */
package com.dalvovel.presentation.modules.demo.vms;

import android.databinding.ObservableField;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.demo.TestGsonActivity;
import com.dalvovel.presentation.modules.demo.handler.TestUserEntityHandlers;
import com.dalvovel.presentation.modules.demo.models.TestUserModel;

public class TestGsonVm extends BaseViewModel<TestGsonActivity> implements TestUserEntityHandlers {

    public final ObservableField<TestUserModel> userObs = new ObservableField<>();

    public TestGsonVm(TestGsonActivity testGsonActivity) {
        super(testGsonActivity);
    }

    @Override
    public void onGetUserEntityBtnClick() {
        t.showToast("按钮被点击了");
        getUserModel();
    }

    @Override
    public void onGetSchoolListBtnClick() {
        getSchoolList();
    }

    public void getUserModel() {
    }

    public void getSchoolList() {
    }

	/**
	 * Standalone entry point that only prints a line and uses no Android classes.
	 */
	public static void main(String[] args){
		System.out.println("test");
	}
}
