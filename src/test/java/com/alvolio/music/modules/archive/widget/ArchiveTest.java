/*
 * Robolectric tests of the student archive screens against a local stub server. Each test signs in
 * by setting the Basic authorization value directly, launches a screen, drives its views through
 * shadows and checks toasts, dialogs, started intents and adapter state. Two tests publish a
 * growth record: one with two copied fixture photos, checking the record the server then lists,
 * and one with a missing file. The others create a record through the raw HTTP helpers and check
 * timeline order and the photo preview, or check the semester grades derived from scores.
 */
package com.alvolio.music.modules.archive.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolio.music.utils.MD5;
import com.cynotia.model.LocalMedia;
import com.cynotia.view.ImageSelectorActivity;
import com.dalvovel.app.AppConfig;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.views.ExamPreviewPopActivity;
import com.dalvovel.stub.StubServer;
import com.dalvovel.testing.AppTest;
import com.dalvovel.utils.AuthorHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The growth timeline, publishing a growth record with photos, the archive score chart. */
public class ArchiveTest extends AppTest {

    /** Student 2018001 (李明, id 101) is signed in, as the login leaves it. */
    @Before
    public void signIn() {
        // Sets the shared credential value, with the password hashed by MD5 first; the HTTP
        // helpers below send the same header.
        AppConfig.BASIC = AuthorHelper.createBasicValue("2018001", MD5.getMD5Code("123456"));
    }

    @Test
    public void publishRefusesEmptyTextAndPublishesTextWithTwoPhotos() throws Exception {
        // Storage permissions are granted up front so the photo path runs without a permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishGrawRecordActivity publish = launch(PublishGrawRecordActivity.class, null);
        // Publishing with no text and no photo must be refused with a toast.
        publish.findViewById(R.id.text_publish).performClick();
        assertEquals("请输入内容或者选择图片", ShadowToast.getTextOfLatestToast());

        // the add tile, then "from the album" in the photo dialog, then two photos from the selector
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        // The grid starts with a single tile, the one clicked next.
        assertTrue(waitFor(() -> grid.getChildCount() == 1));
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_take_photo_album).performClick();
        // The album choice starts the selector for a result; the test answers that request itself
        // instead of running the selector.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.REQUEST_IMAGE, pick.requestCode);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String name : new String[]{"record_1.png", "record_2.png"}) {
            File photo = new File(app().getCacheDir(), name);
            // Fixture photos are copied into the app cache so the chosen paths point at real
            // files.
            Files.copy(new File(StubServer.dataDir(), "files/archive/" + name).toPath(), photo.toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            chosen.add(new LocalMedia(photo.getPath()));
        }
        // outputList carries the chosen LocalMedia list back in the result intent.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        // The list is expected to hold three entries once both uploads finish with the success
        // toast.
        assertTrue(waitFor(() -> publish.imageBeanList.size() == 3 && ShadowToast.showedToast("上传成功")));

        ((EditText) publish.findViewById(R.id.edit_content)).setText("合唱比赛得了二等奖");
        publish.findViewById(R.id.text_paint).performClick();
        publish.findViewById(R.id.text_publish).performClick();
        // The activity finishes after a successful publish.
        assertTrue(waitFor(publish::isFinishing));
        // The newest record, listed first for last_id 0, must carry sub_type 2, the typed text and
        // both uploaded photo URLs joined by a comma.
        String newest = get("/api2/getStudentArchives?last_id=0");
        // (?s) lets .* span newlines, and [^}]* keeps the match inside the first object of the
        // list.
        assertTrue(newest, newest.matches("(?s).*\"list\":\\[\\{[^}]*\"sub_type\":\"2\",\"contents\":\"合唱比赛得了二等奖\","
                + "\"img\":\"http://[^,\"]+/files/uploads/[^,\"]+,http://[^,\"]+/files/uploads/[^,\"]+\".*"));
    }

    @Test
    public void aMissingPhotoIsSkippedAndTheProgressCloses() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishGrawRecordActivity publish = launch(PublishGrawRecordActivity.class, null);
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> grid.getChildCount() == 1));
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_take_photo_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        // No file is ever created at this cache path, so its upload fails.
        chosen.add(new LocalMedia(new File(app().getCacheDir(), "deleted.png").getPath()));
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        idle();
        // The failure toast names the photo by its 1-based position, and the progress dialog must
        // be closed afterwards.
        assertEquals("上传第1张图片失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void timelineListsRecordsNewestFirstAndAPhotoEnlarges() throws Exception {
        // Two photo URLs joined by a comma, the form the create endpoint takes in files.
        String photos = StubServer.url("/files/archive/record_3.png") + "," + StubServer.url("/files/archive/record_1.png");
        // Created just before launch, so this record should be the newest one and first in the
        // timeline.
        post("/api2/createArchives", "content=" + URLEncoder.encode("学校艺术节上表演了古筝", "UTF-8")
                + "&sub_type=1&tag_id=2&files=" + URLEncoder.encode(photos, "UTF-8"));

        GrawUpRecordActivity timeline = launch(GrawUpRecordActivity.class, null);
        RecyclerView list = timeline.recyclerView.getRecyclerView();
        // Waits until the first row is bound and at least three records are loaded.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && timeline.adapter.getCount() >= 3));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("学校艺术节上表演了古筝", ((TextView) first.findViewById(R.id.text_content)).getText().toString());
        assertEquals("艺术特长-音乐", ((TextView) first.findViewById(R.id.text_type)).getText().toString());
        // create_time is parsed as a number, and each record must be no newer than the one before
        // it.
        for (int i = 1; i < timeline.adapter.getCount(); i++) {
            assertTrue(Long.parseLong(timeline.adapter.getItem(i - 1).create_time)
                    >= Long.parseLong(timeline.adapter.getItem(i).create_time));
        }
        assertEquals(View.VISIBLE, first.findViewById(R.id.image2).getVisibility());

        // Clicking the second image opens the preview at position 1 with the record's full photo
        // list, in the order posted.
        first.findViewById(R.id.image2).performClick();
        Intent preview = shadowOf(app()).getNextStartedActivity();
        assertEquals(ExamPreviewPopActivity.class.getName(), preview.getComponent().getClassName());
        Bundle bundle = preview.getBundleExtra("bundle");
        assertEquals(1, bundle.getInt("position"));
        assertEquals(java.util.Arrays.asList(photos.split(",")), bundle.getStringArrayList("sheetList"));
    }

    @Test
    public void archiveChartShowsTheSemesterScores() {
        AcademicRecordsActivity records = launch(AcademicRecordsActivity.class, null);
        RecyclerView grades = records.findViewById(R.id.recyclerView2);
        // Waits for exactly two grade rows.
        assertTrue(waitFor(() -> grades.getChildCount() == 2));
        idle();
        // 七年级上: (92 + 84 + 88) / 3 = 88; 七年级下: (70 + 66 + 71) / 3 = 69
        assertEquals(java.util.Arrays.asList("七年级上学期", "B", "七年级下学期", "C"), texts(grades));
        // Scores are whole numbers, so each semester's figure is an integer average; the third
        // entry is expected to be 0.
        assertEquals(88, records.statisticsBeanList.get(0).score);
        assertEquals(69, records.statisticsBeanList.get(1).score);
        assertEquals(0, records.statisticsBeanList.get(2).score);
    }

    /**
     * Sends the same Authorization header as the app, so the stub answers as it would for the
     * signed-in student.
     */
    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url(path)).openConnection();
        c.setRequestProperty("Authorization", AppConfig.BASIC);
        return read(c);
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url(path)).openConnection();
        c.setRequestProperty("Authorization", AppConfig.BASIC);
        // setDoOutput makes the connection a POST; the form is written as UTF-8 bytes with no
        // explicit content type.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream inside read sends the request and throws on an error status.
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            // Reads in 4 KB chunks until the end of the stream, then decodes the whole body as
            // UTF-8 at once, so multi-byte characters split across chunks stay intact.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
