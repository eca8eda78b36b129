/*
 * Launches ImagePreviewActivity with two image URLs and a start index of 1, then checks the
 * pager's page count and current page. It then calls the second page's photo-tap listener directly
 * and expects the toolbar to be hidden.
 */
package com.alvolio.music.utils.imagePreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.stub.StubServer;
import com.dalvovel.testing.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The image preview pages through its urls from the given one; a tap on the photo hides the bar. */
public class ImagePreviewActivityTest extends AppTest {

    @Test
    public void pagesTheImagesAndATapHidesTheBar() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageUrls", new ArrayList<>(Arrays.asList(
                StubServer.url("/files/archive/record_1.png"), StubServer.url("/files/archive/record_2.png"))));
        // "curr" is zero-based, so 1 opens on the second URL.
        bundle.putInt("curr", 1);
        ImagePreviewActivity screen = launch(ImagePreviewActivity.class,
                new Intent(app(), ImagePreviewActivity.class).putExtra("bundle", bundle));
        idle();
        assertEquals(2, screen.vp_preview.getAdapter().getCount());
        assertEquals(1, screen.vp_preview.getCurrentItem());

        // Fragment index 1 is taken as the second pager page; the tap listener is invoked with
        // centre coordinates instead of a touch event.
        ImagePreviewFragment page = (ImagePreviewFragment) screen.getSupportFragmentManager().getFragments().get(1);
        page.pv_preview.getOnPhotoTapListener().onPhotoTap(page.pv_preview, 0.5f, 0.5f);
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar).getVisibility());
    }
}
