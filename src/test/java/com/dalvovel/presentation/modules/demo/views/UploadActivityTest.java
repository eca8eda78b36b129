/*
 * Drives the upload demo screen from pick to upload. A click on the pick button must start a
 * chooser for a result. The test answers that request with a temp file holding known UTF-8 bytes
 * and checks that the file's path is shown. It then presses upload and polls until the same label
 * holds a URL under /files/uploads/. Reading that URL back and comparing byte for byte shows the
 * uploaded content came back unchanged; readAll collects the response stream for that check.
 */
package com.dalvovel.presentation.modules.demo.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalvovel.presentation.databinding.ContentUploadBinding;
import com.dalvovel.testing.AppTest;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Demo: pick a file, see its path, upload it; the stand-in keeps it and the screen shows where. */
public class UploadActivityTest extends AppTest {

    @Test
    public void picksAFileAndUploadsIt() throws Exception {
        UploadActivity screen = launch(UploadActivity.class, null);
        ContentUploadBinding content = screen.getViewDatabinding().content;
        content.btnPick.performClick();
        // The chooser's intent is kept because receiveResult must be handed the same request so
        // the reply is routed back to this screen.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        File file = File.createTempFile("notes", ".txt");
        byte[] bytes = "期中复习提纲".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertEquals(file.getPath(), content.tvFilename.getText().toString());

        content.btnUpload.performClick();
        // The upload finishes asynchronously, so the label is polled; the filename label is reused
        // to show the server location once the upload is done.
        assertTrue(waitFor(() -> content.tvFilename.getText().toString().contains("/files/uploads/")));
        try (InputStream in = new URL(content.tvFilename.getText().toString()).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at end of stream and returns 0 only for an empty buffer, which this
        // 4096-byte buffer never is, so the loop ends only at end of data.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
