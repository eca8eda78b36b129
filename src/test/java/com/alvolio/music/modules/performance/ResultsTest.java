/*
 * Shared helpers for tests that sign a student in, drive the app's screens and check what they
 * send to or read from the stub server. signIn logs the saved account in through the splash
 * screen, and fetch and stand send GET or form-POST requests to the server and return its answer.
 * practised uses them to fetch a music practice and upload answers for it, so that the record,
 * analysis and library screens find a submitted result. opened waits for the app to start an
 * activity and returns its "bundle" extra, and reviewed reads the question ids out of such a
 * bundle.
 */
package com.alvolio.music.modules.performance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.dalvovel.presentation.app.SplashActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.stub.StubServer;
import com.dalvovel.testing.AppTest;
import com.evlavo.EasyRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the results tests: the student signs in, and earlier answer sheets are handed to the
 * stand-in as the app submits them.
 */
public abstract class ResultsTest extends AppTest {

    /** Student 2018001 (李明, id 101, grade 7) signs in automatically at start. */
    protected static void signIn() {
        // The account is stored before the splash screen is launched, so the sign-in that runs
        // from the splash finds it.
        savedAccount("2018001", "123456");
        // The permission is granted before launch, so the splash screen runs with it already held.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
        // The static login response is set at the end of sign-in; asserting the wait makes a
        // failed login fail here instead of on a later screen.
        assertTrue(waitFor(() -> BaseApplication.sStudentLoginResponse != null));
        startedIntents();
    }

    /** Calls a path of the stand-in (form POST when form is given); its answer's text. */
    protected static String fetch(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url(path)).openConnection();
        // With no form the request stays a GET; setDoOutput turns it into a POST carrying the
        // form.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body must be written before getInputStream, which sends the request and reads
            // the answer.
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The answer is collected in 8 KB chunks and decoded only once it is complete, so a UTF-8
        // character split across two reads still decodes whole. A non-2xx status makes
        // getInputStream throw, which fails the test.
        try (InputStream in = c.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The answer must be a JSON object, or getAsJsonObject throws; tests use it both to change
     * server state and to read it back.
     */
    protected static JsonObject stand(String path, String form) throws Exception {
        return JsonParser.parseString(fetch(path, form)).getAsJsonObject();
    }

    /** The one text view of a screen that shows exactly this text. */
    protected static TextView cell(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // a search for "3" also finds "30" or "13"; the loop below keeps exact matches only.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        List<View> found = new ArrayList<>();
        for (View v : views) {
            if (((TextView) v).getText().toString().equals(text)) {
                found.add(v);
            }
        }
        // Exactly one exact match is required, so text shown twice fails the test instead of
        // picking one of the views at random.
        assertEquals("cell " + text, 1, found.size());
        return (TextView) found.get(0);
    }

    protected static RecyclerView.ViewHolder row(EasyRecyclerView list, int position) {
        // The wait's result is not checked; the holder is looked up again after it.
        waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    /** The bundle of the last activity of this class the app started. */
    protected static Bundle opened(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Every started intent is scanned and the last match kept, so when the class was
            // started several times the newest intent wins; intents without a component are
            // skipped.
            for (Intent i : startedIntents()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        assertNotNull("the app did not open " + type.getSimpleName(), found[0]);
        return found[0].getBundleExtra("bundle");
    }

    /** The questions a review opens, by question id in page order. */
    protected static List<String> reviewed() {
        Bundle bundle = opened(TestingActivity.class);
        // The bundle's type must be 5 before its questions are read.
        assertEquals(5, bundle.getInt("type"));
        LoadPracticesResponse.Data data = bundle.getParcelable("questions");
        List<String> qids = new ArrayList<>();
        // Questions sit in a map of maps of lists; walking outer values, inner values, then lists
        // in map order gives the page order, and qid is read rather than id.
        for (java.util.LinkedHashMap<Integer, ArrayList<PracticeBean>> byType : data.questions.values()) {
            for (ArrayList<PracticeBean> list : byType.values()) {
                for (PracticeBean p : list) {
                    qids.add(p.qid);
                }
            }
        }
        return qids;
    }

    /**
     * A music practice of the given question types handed out to student 101 and submitted with
     * the answers, in page order ("-1" unanswered); its id.
     */
    protected static String practised(String types, String... answers) throws Exception {
        JsonObject practice = stand("/api2/getSpecialQuestion?stu_id=101&stype=1&grade=7&type=" + types, null)
                .getAsJsonObject("data");
        List<String> ids = new ArrayList<>();
        // A TreeMap orders type keys numerically, so "2" comes before "10", unlike string order or
        // the JSON's own key order.
        TreeMap<Integer, JsonElement> byType = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : practice.getAsJsonObject("questions").entrySet()) {
            byType.put(Integer.parseInt(e.getKey()), e.getValue());
        }
        for (JsonElement list : byType.values()) {
            for (JsonElement q : list.getAsJsonArray()) {
                ids.add(q.getAsJsonObject().get("id").getAsString());
            }
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            // Each entry is id:10:answer, joined by "|"; ids 5001, 5002 and 5003 with answers "2",
            // "2" and "1" give "5001:10:2|5002:10:2|5003:10:1". There must be at least as many
            // answers as questions, or the array index throws.
            result.append(i == 0 ? "" : "|").append(ids.get(i)).append(":10:").append(answers[i]);
        }
        String id = practice.get("practice_id").getAsString();
        // The result goes into the form as it is, without URL encoding, together with the practice
        // id the server handed out.
        stand("/api2/uploadPracticeResult", "student_id=101&practice_id=" + id + "&result=" + result);
        return id;
    }
}
