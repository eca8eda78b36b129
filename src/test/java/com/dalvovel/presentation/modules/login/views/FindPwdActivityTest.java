/*
 * Drives the parent password reset from the login screen. A wrong SMS code is refused. The right
 * code leads to the new-password screen, which returns to login with the saved password emptied.
 * After that only the new password logs in.
 */
package com.dalvovel.presentation.modules.login.views;

import com.dalvovel.presentation.modules.login.LoginTestBase;
import com.dalvovel.stub.LoginRoutes;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A forgotten password is reset with an SMS code; the old one no longer works, the new one does. */
public class FindPwdActivityTest extends LoginTestBase {

    @Test
    public void parentResetsThePasswordWithAnSmsCode() {
        String phone = "13800000003";
        click(login("", "").getViewDatabinding().getRoot(), "忘记密码？");
        FindPwdActivity find = next(FindPwdActivity.class);
        click(find, "家长");
        type(find, "请输入手机号码", phone);
        click(find, "获取验证码");
        assertTrue(waitFor(() -> LoginRoutes.smsCode(phone) != null));
        // Picks a code certain to be wrong: 000000 unless the stub issued exactly 000000, in which
        // case 111111.
        type(find, "请输入短信验证码", "000000".equals(LoginRoutes.smsCode(phone)) ? "111111" : "000000");
        click(find, "下一步");
        assertTrue(waitFor(() -> texts(find).contains("验证码错误或已过期")));

        type(find, "请输入短信验证码", LoginRoutes.smsCode(phone));
        click(find, "下一步");
        ParentSettingActivity setting = next(ParentSettingActivity.class);
        type(setting, "请输入新密码（不少于6位）", "newpass1");
        type(setting, "请再次输入新密码", "newpass1");
        click(setting, "确定");
        started(LoginActivity.class.getName());
        // The "?" default would come back only if the key were missing, so this proves the saved
        // password was overwritten with an empty string rather than removed.
        assertEquals("", appSp().getString("password", "?"));

        LoginActivity old = login(phone, "123456");
        assertTrue(waitFor(() -> texts(old).contains("帐号或密码错误")));
        login(phone, "newpass1");
        started(HOME);
    }
}
