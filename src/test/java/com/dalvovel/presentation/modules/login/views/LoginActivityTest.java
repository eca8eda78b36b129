/*
 * Logs in through the login screen and checks where each case lands. A student goes to the
 * real-name screen as role 2, and a parent with children goes home as role 4 with the first child
 * chosen. A wrong password, a failing server and an empty password each leave the login screen in
 * place. The server-error case swaps one handler in the stub's private route table and puts it
 * back in a finally block.
 */
package com.dalvovel.presentation.modules.login.views;

import com.dalvovel.app.AppConfig;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.modules.login.LoginTestBase;
import com.dalvovel.stub.StubServer;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logging in as a student and as a parent; a wrong password, a server error and an empty field stay
 * on the screen.
 */
public class LoginActivityTest extends LoginTestBase {

    @Test
    public void studentLogsInAndIsAskedForTheRealNameFirst() {
        login("2018001", "123456");
        started(EnsureNameActivity.class.getName());
        // Role 2 marks a student login; the parent test below expects 4.
        assertEquals(2, BaseApplication.loginRole);
        assertEquals("李明", BaseApplication.sStudentLoginResponse.data.student.name);
        assertEquals("123456", appSp().getString("password", ""));
    }

    @Test
    public void parentWithChildrenGoesHomeWithTheFirstChildChosen() {
        LoginActivity login = login("13800000001", "123456");
        started(HOME);
        // For a parent, student_id is taken from the first child, 101, whose name fills the shared
        // login response.
        assertEquals(4, BaseApplication.loginRole);
        assertEquals("101", AppConfig.student_id);
        assertEquals("李明", BaseApplication.sStudentLoginResponse.data.student.name);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = login("2018001", "654321");
        assertTrue(waitFor(() -> texts(login).contains("帐号或密码错误")));
        assertTrue(startedIntents().isEmpty());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aServerErrorShowsItsStatus() throws Exception {
        // The route table is private, so it is read by reflection from the instance that
        // StubServer.start() returns.
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, StubServer.Handler> routes = (Map<String, StubServer.Handler>) field.get(StubServer.start());
        // put hands back the previous /newLogin handler, which is kept in login so the finally
        // block can restore it.
        StubServer.Handler login = routes.put("/newLogin", call -> {
            // A handler that throws is expected to reach the app as status 500, which the screen
            // shows inside its network-error text.
            throw new IllegalStateException("the server fails");
        });
        try {
            LoginActivity screen = login("2018001", "123456");
            assertTrue(waitFor(() -> texts(screen).contains("网络错误(500)")));
            assertTrue(startedIntents().isEmpty());
        } finally {
            // Without this the throwing handler would stay in the table and answer every later
            // /newLogin request.
            routes.put("/newLogin", login);
        }
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        // The empty password is refused on the phone, so nothing is started and no server answer
        // is awaited; idle alone is enough.
        LoginActivity login = login("2018001", "");
        idle();
        assertTrue(texts(login).contains("密码不能为空"));
        assertTrue(startedIntents().isEmpty());
    }
}
