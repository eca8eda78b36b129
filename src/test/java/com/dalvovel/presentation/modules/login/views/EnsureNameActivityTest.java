/*
 * Runs the real-name check that follows a student's login. A name that differs by an inner space
 * is refused with no screen started, and the exact name opens the home screen and finishes this
 * one. A second login of the same account then goes straight home.
 */
package com.dalvovel.presentation.modules.login.views;

import com.dalvovel.presentation.modules.login.LoginTestBase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** A student confirms the real name once; the next login skips it. */
public class EnsureNameActivityTest extends LoginTestBase {

    @Test
    public void wrongNameIsRefusedRightNameGoesHomeAndIsNotAskedAgain() {
        login("2018002", "123456");
        EnsureNameActivity ensure = next(EnsureNameActivity.class);
        // The typed name differs from the stored one only by the space, so the refusal below shows
        // that the check compares the text as typed.
        type(ensure, "请输入真实姓名", "王 芳");
        click(ensure, "确定");
        idle();
        assertTrue(texts(ensure).contains("输入的姓名不正确"));
        assertTrue(startedIntents().isEmpty());

        type(ensure, "请输入真实姓名", "王芳");
        click(ensure, "确定");
        started(HOME);
        assertTrue(ensure.isFinishing());

        login("2018002", "123456");
        started(HOME);
    }
}
