/*
 * Declares two no-argument button-click callbacks for a screen to implement.
 */
package com.dalvovel.presentation.modules.demo.handler;

/**
 * 测试UserEntity接口
 */
public interface TestUserEntityHandlers {

	void onGetSchoolListBtnClick();

	void onGetUserEntityBtnClick();
}
