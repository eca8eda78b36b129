/*
 * Covers the personal tab of the signed-in shell and the screens its rows open: gender and avatar
 * editing, phone binding, password change, feedback, about, nickname, logout and the update check.
 * Tests that change the stub's School records or published versions put them back in finally
 * blocks. The helpers return the latest dialog, fetch a stub path as UTF-8 text, and read a stream
 * fully into bytes.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvolio.music.common.service.UdpService;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.views.CountDownButton;
import com.dalvovel.presentation.databinding.ActivityPersonalBinding;
import com.dalvovel.presentation.databinding.ContentFindPwdBinding;
import com.dalvovel.presentation.databinding.ContentResetPwdBinding;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.presentation.modules.login.views.FindPwdActivity;
import com.dalvovel.presentation.modules.login.views.LoginActivity;
import com.dalvovel.presentation.modules.login.views.ResetPwdActivity;
import com.dalvovel.stub.LoginRoutes;
import com.dalvovel.stub.PersonalRoutes;
import com.dalvovel.stub.School;
import com.dalvovel.stub.StubServer;
import com.dalvovel.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student's "我的" tab and the screens its rows open. */
public class PersonalActivityTest extends PersonalTabTest {

    private static AlertDialog dialog() {
        // Returns the last dialog Robolectric recorded, or null before any dialog was shown, as
        // the update test's wait allows.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(StubServer.url(path)).openStream()) {
            return new String(readAll(in), "UTF-8");
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads in 8 KB chunks until read returns -1 at end of stream; with a non-empty buffer
        // read does not return 0.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The gender confirmed unchanged stays; a new gender and a cropped picture from the device go
     * to the server, the shell's header follows, and both come back at the next start.
     */
    @Test
    public void genderAndCroppedAvatarAreSavedAndShownAfterRestart() throws Exception {
        // Student 103 is the stub record behind account 2018003; its fields are changed and
        // restored below.
        School.Student st = School.student("103");
        try {
            ActivityPersonalBinding b = openPersonal("2018003").getViewDatabinding();
            assertEquals("男", b.tvSex.getText().toString());
            // The stub's sex is changed to 0 while the screen still shows 男; confirming without
            // choosing sends the screen's value, so the stub goes back to 1.
            st.sex = "0";
            b.rlSex.performClick();
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(waitFor(() -> !"0".equals(st.sex)));
            assertEquals("1", st.sex);
            idle();
            assertEquals("男", b.tvSex.getText().toString());

            b.rlSex.performClick();
            // Item 0 of the gender list picks 女, stored on the stub as 2.
            dialog().getListView().performItemClick(null, 0, 0);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(waitFor(() -> "女".contentEquals(b.tvSex.getText())));
            assertEquals("2", st.sex);
            idle();
            // With the gender female and no picture yet, the shell's header shows the female
            // default image.
            assertEquals(R.mipmap.photo_female_default, shadowOf(main.getViewDatabinding().photo.getDrawable()).getCreatedFromResId());

            // A blank 300 by 200 PNG is written where the gallery result will point.
            File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/head.png");
            picture.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            b.flPhoto.performClick();
            // Item 0 of the photo dialog starts a gallery pick for a result on the shell.
            dialog().getListView().performItemClick(null, 0, 0);
            // the device's gallery answers with the picture
            ShadowActivity shell = shadowOf(main);
            // The results are fed back by hand: the picture's file URI answers the gallery, the
            // app then starts a crop, whose intent is launched as ImageCropActivity and confirmed,
            // and the cropper's own code and data go back to the shell.
            Intent gallery = shell.getNextStartedActivityForResult().intent;
            shell.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            Intent crop = shell.getNextStartedActivityForResult().intent;
            ImageCropActivity cropper = launch(ImageCropActivity.class, crop);
            cropper.findViewById(R.id.crop_ok).performClick();
            shell.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            // The upload is done once the stub's head_img points under /files/uploads/.
            assertTrue(waitFor(() -> st.head_img.contains("/files/uploads/")));
            // the header shows the new picture instead of the placeholder
            assertTrue(waitFor(() -> shadowOf(main.getViewDatabinding().photo.getDrawable()).getCreatedFromResId() == -1));
            // In the wait above, a resource id of -1 means the header drawable was not made from a
            // resource; here the uploaded file must be served with content.
            try (InputStream in = new URL(st.head_img).openStream()) {
                assertTrue(readAll(in).length > 0);
            }

            // Finishing the shell and opening the tab again signs in afresh, so the gender and
            // picture must come from the stub.
            main.finish();
            assertEquals("女", openPersonal("2018003").getViewDatabinding().tvSex.getText().toString());
            assertEquals(st.head_img, BaseApplication.sStudentLoginResponse.data.student.head_img);
        } finally {
            // Restores sex 1, shown as 男 at the start, and clears the picture.
            st.sex = "1";
            st.head_img = "";
        }
    }

    /** A permission request that is interrupted, with no results, counts as refused. */
    @Test
    public void anInterruptedPermissionRequestIsRefused() {
        // Empty permission and result arrays, as an interrupted request delivers, must show the
        // authorization-failed message.
        openPersonal("2018003").onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(texts(main).contains("授权失败"));
    }

    /** The phone is bound with the code texted to it; a wrong code is refused. */
    @Test
    public void phoneIsBoundWithItsSmsCodeAndAWrongCodeIsRefused() {
        School.Student st = School.student("103");
        String phone = "13912340021";
        try {
            PersonalActivity personal = openPersonal("2018003");
            // The phone row opens FindPwdActivity, titled for phone binding.
            personal.getViewDatabinding().rlPhone.performClick();
            FindPwdActivity bind = next(FindPwdActivity.class);
            idle();
            assertEquals("绑定手机", bind.getViewDatabinding().toolbarTitle.getText().toString());
            ContentFindPwdBinding form = bind.getViewDatabinding().content;
            form.etPhone.setText(phone);
            // The countdown button asks the stub to text a code to the phone typed above.
            find(form.getRoot(), CountDownButton.class, null).performClick();
            assertTrue(waitFor(() -> LoginRoutes.smsCode(phone) != null));
            EditText code = find(form.getRoot(), EditText.class, form.etPhone);
            code.setText("000000");
            form.btnBind.performClick();
            assertTrue(waitFor(() -> texts(bind).contains("验证码错误")));
            assertFalse(bind.isFinishing());
            // A refused code leaves the stub's bound phone empty.
            assertEquals("", st.bind_phone);

            code.setText(LoginRoutes.smsCode(phone));
            form.btnBind.performClick();
            assertTrue(waitFor(bind::isFinishing));
            assertEquals(phone, st.bind_phone);
            // After the bind, the personal screen's tvStuNumber1 shows the new phone.
            assertEquals(phone, personal.getViewDatabinding().tvStuNumber1.getText().toString());
        } finally {
            st.bind_phone = "";
        }
    }

    /** The password changes only with the right old one, then the login screen comes. */
    @Test
    public void passwordChangesOnlyWithTheRightOldOne() {
        School.Account account = School.account("2018004");
        // The stub password is kept for the finally block; after a change it holds an MD5 hex
        // digest, compared below without case.
        String saved = account.password;
        try {
            openPersonal("2018004").getViewDatabinding().rlClassroom.performClick();
            ResetPwdActivity reset = next(ResetPwdActivity.class);
            ContentResetPwdBinding form = reset.getViewDatabinding().content;
            form.etOldPwd.setText("654321");
            form.etNewPwd.setText("abcdef");
            form.etNewRePwd.setText("abcdef");
            // A wrong old password is refused on the screen, and the stub's password stays
            // unchanged.
            form.button.performClick();
            idle();
            assertTrue(texts(reset).contains("原密码输入错误"));
            assertEquals(saved, account.password);

            form.etOldPwd.setText("123456");
            form.button.performClick();
            // A successful change opens the login screen and empties the saved password.
            next(LoginActivity.class);
            assertTrue(MD5.getMD5Code("abcdef").equalsIgnoreCase(account.password));
            assertEquals("", appSp().getString("password", null));
        } finally {
            account.password = saved;
        }
    }

    /** Feedback is stored on the server; an empty one is refused on the phone. */
    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        openPersonal("2018001").getViewDatabinding().rlSettings.performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // The click handler sits on the parent of the submit view, so that parent is clicked.
        View submit = (View) feedback.findViewById(R.id.submit).getParent();
        // The size is taken first so the check holds however many entries the stub already has.
        int before = PersonalRoutes.feedback().size();
        submit.performClick();
        idle();
        // An empty form is refused on the phone with a prompt to enter content.
        assertTrue(texts(feedback).contains("请输入内容"));

        feedback.getViewDatabinding().etContent.setText("希望增加错题本");
        submit.performClick();
        assertTrue(waitFor(() -> PersonalRoutes.feedback().size() == before + 1));
        // The new entry lands at index before, the end of the list, and the screen finishes after
        // sending.
        assertEquals("希望增加错题本", PersonalRoutes.feedback().get(before));
        assertTrue(waitFor(feedback::isFinishing));
    }

    /** About shows the app's version. */
    @Test
    public void aboutShowsTheAppVersion() {
        openPersonal("2018001").getViewDatabinding().rlCheckUpdate.performClick();
        AboutActivity about = next(AboutActivity.class);
        // The version text must come out as v 1.0.
        assertEquals("当前版本号：v 1.0", about.getViewDatabinding().tvVersion.getText().toString());
    }

    /** A student's nickname row opens the nickname screen. */
    @Test
    public void nicknameRowOpensTheNicknameScreen() {
        ActivityPersonalBinding b = openPersonal("2018001").getViewDatabinding();
        assertEquals(View.VISIBLE, b.rlNickname.getVisibility());
        b.rlNickname.performClick();
        assertTrue(texts(next(SetNickNameActivity.class)).contains("设置昵称"));
    }

    /** A confirmed logout stops the push service and returns to the login screen, which draws. */
    @Test
    public void logoutConfirmedReturnsToLogin() {
        PersonalActivity personal = openPersonal("2018001");
        Intent push;
        // Started services are read until the UDP one; its intent is then used to create and start
        // a real UdpService.
        while (!(push = shadowOf(app()).getNextStartedService()).getComponent().getClassName().equals(UdpService.class.getName())) {
        }
        ServiceController<UdpService> service = Robolectric.buildService(UdpService.class, push).create().startCommand(0, 1);
        startedIntents();
        ((View) withText(personal.getView(), "退出登录").getParent()).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<Intent> started = startedIntents();
        Intent login = started.get(started.size() - 1);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking the flags checks that the login intent carries FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Logout stops the UDP service and clears the shared login response.
        assertEquals(UdpService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertNull(BaseApplication.sStudentLoginResponse);
        // The service built above is destroyed by hand once its stop has been seen.
        service.destroy();
        // The login intent from logout is launched for real; its logo bitmap must not be recycled,
        // and draw renders the screen.
        LoginActivity screen = launch(LoginActivity.class, login);
        ImageView logo = find(screen.getWindow().getDecorView(), ImageView.class, null);
        assertFalse(((BitmapDrawable) logo.getDrawable()).getBitmap().isRecycled());
        draw(screen);
    }

    /** Up to date for the current build; a newer build on the server is offered and downloaded. */
    @Test
    public void updateCheckOffersANewerBuildAndDownloadsIt() throws Exception {
        ActivityPersonalBinding b = openPersonal("2018001").getViewDatabinding();
        b.rlUpdate.performClick();
        // With no newer build published, the check reports that the app is up to date.
        assertTrue(waitFor(() -> texts(main).contains("已是最新版本")));

        // Publishing build number 2, named 1.1, with an APK under files/personal makes the stub
        // offer a newer build; the finally block withdraws it.
        assertTrue(get("/stub/publishVersion?number=2&name=1.1&file=personal/dalvovel360-2.apk").contains("\"code\":0"));
        try {
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            startedIntents();
            b.rlUpdate.performClick();
            assertTrue(waitFor(() -> dialog() != null && dialog().isShowing()));
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A one-element array lets the lambda record the install intent, since captured locals
            // must be effectively final.
            Intent[] install = new Intent[1];
            // Each poll scans the started intents and keeps the last ACTION_VIEW seen.
            assertTrue(waitFor(() -> {
                for (Intent i : startedIntents()) {
                    if (Intent.ACTION_VIEW.equals(i.getAction())) {
                        install[0] = i;
                    }
                }
                return install[0] != null;
            }));
            // The install intent uses the APK MIME type.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The file at G.UPDATE_APP_SAVE_PATH must equal the published APK byte for byte.
            assertArrayEquals(Files.readAllBytes(new File(StubServer.dataDir(), "files/personal/dalvovel360-2.apk").toPath()),
                    Files.readAllBytes(new File(G.UPDATE_APP_SAVE_PATH).toPath()));
        } finally {
            get("/stub/withdrawVersion?number=2");
        }
    }
}
