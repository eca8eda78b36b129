/*
 * Registers a new parent from the login screen. A wrong image code is refused. The right image
 * code and SMS code lead to the password screen, which reports success, returns to login and saves
 * the phone as username. Logging in with the new account then opens the child-binding screen.
 */
package com.dalvovel.presentation.modules.login.views;

import com.dalvovel.app.AppConfig;
import com.dalvovel.presentation.modules.login.LoginTestBase;
import com.dalvovel.stub.LoginRoutes;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent registers with the image code and the SMS code, sets a password and logs in with it. */
public class ParentRegistActivityTest extends LoginTestBase {

    @Test
    public void parentRegistersAndLogsInWithTheNewAccount() {
        String phone = "13912340005";
        // The cookie is cleared first so the wait below succeeds only once the registration
        // screen's request has set a cookie the stub holds an image code for.
        AppConfig.cookie = null;
        click(login("", "").getViewDatabinding().getRoot(), "家长注册");
        ParentRegistActivity reg = next(ParentRegistActivity.class);
        assertTrue(waitFor(() -> LoginRoutes.imageCode(AppConfig.cookie) != null));
        type(reg, "请输入手机号码", phone);
        type(reg, "请输入图片中的验证码", "XXXX");
        click(reg, "获取验证码");
        assertTrue(waitFor(() -> texts(reg).contains("图片验证码错误")));

        // The right image code is looked up under the cookie the app now holds, then sent with the
        // same phone.
        type(reg, "请输入图片中的验证码", LoginRoutes.imageCode(AppConfig.cookie));
        click(reg, "获取验证码");
        assertTrue(waitFor(() -> LoginRoutes.smsCode(phone) != null));
        type(reg, "请输入短信验证码", LoginRoutes.smsCode(phone));
        click(reg, "下一步");

        ParentSettingActivity setting = next(ParentSettingActivity.class);
        type(setting, "请输入新密码（不少于6位）", "abc12345");
        type(setting, "请再次输入新密码", "abc12345");
        click(setting, "确定");
        assertTrue(waitFor(() -> texts(setting).contains("注册成功")));
        started(LoginActivity.class.getName());
        // The registered phone is stored as the saved username.
        assertEquals(phone, appSp().getString("username", ""));

        login(phone, "abc12345");
        started(ParentBoundStudentActivity.class.getName());
    }
}
