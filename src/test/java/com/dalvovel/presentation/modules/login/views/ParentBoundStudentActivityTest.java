/*
 * A parent account with no child is sent to the binding screen after login. A mismatched name and
 * student number are refused there. The matching pair binds child 104 and makes it the current
 * student before the home screen starts.
 */
package com.dalvovel.presentation.modules.login.views;

import com.dalvovel.app.AppConfig;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.modules.login.LoginTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent with no child binds one by name and student number and goes home. */
public class ParentBoundStudentActivityTest extends LoginTestBase {

    @Test
    public void parentBindsAFirstChildAndGoesHome() {
        login("13800000004", "123456");
        ParentBoundStudentActivity bind = next(ParentBoundStudentActivity.class);
        type(bind, "请输入孩子的姓名", "赵丽");
        type(bind, "请输入孩子的学号", "2018003");
        click(bind, "绑定");
        assertTrue(waitFor(() -> texts(bind).contains("学号或姓名不正确")));

        // Only the number is retyped and the name field keeps its text, so the first refusal came
        // from number 2018003 not matching that name.
        type(bind, "请输入孩子的学号", "2018004");
        click(bind, "绑定");
        started(HOME);
        assertEquals("104", AppConfig.student_id);
        assertEquals("赵丽", BaseApplication.sStudentLoginResponse.data.student.name);
    }
}
