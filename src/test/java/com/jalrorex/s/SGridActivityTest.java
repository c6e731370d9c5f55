/*
 * Robolectric tests of the sticker grid. They check how many cells it has, which cell shows text
 * and which show images, that a reused cell never shows another cell's image, that the download
 * strip opens a store page, and what TextAlign.getImage returns.
 */
package com.jalrorex.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import shree.ganesh.mms.bhkr.R;

@RunWith(RobolectricTestRunner.class)
public class SGridActivityTest {

    @Test
    public void gridShowsCellZeroTextAndDecodedStickers() {
        // Runs AsyncTask background work directly on the calling thread, so only the delivery of
        // the result waits for the main looper to idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SGridActivity activity = Robolectric.buildActivity(SGridActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.mm_grid);
        assertEquals(60, grid.getAdapter().getCount());

        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, first.findViewById(R.id.m_text).getVisibility());
        assertEquals("StickoText", ((TextView) first.findViewById(R.id.m_text)).getText().toString());
        // Cell 0 is the text cell. Its image is INVISIBLE rather than GONE, so the image still
        // takes up layout space.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.m_image).getVisibility());

        View sticker = grid.getAdapter().getView(59, null, grid);
        // Idling delivers the decoded bitmap. Sticker cells hide their text with GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, sticker.findViewById(R.id.m_text).getVisibility());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) sticker.findViewById(R.id.m_image)).getDrawable();
        assertEquals(48, image.getBitmap().getWidth());
    }

    @Test
    public void recycledCellShowsOnlyItsOwnSticker() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SGridActivity activity = Robolectric.buildActivity(SGridActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.mm_grid);
        View cell = grid.getAdapter().getView(58, null, grid);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = cell.findViewById(R.id.m_image);
        Bitmap own = ((BitmapDrawable) image.getDrawable()).getBitmap();

        grid.getAdapter().getView(57, cell, grid);
        // This is checked before idling: rebinding the cell to position 57 must clear the old
        // image at once, so cell 58's sticker never shows in 57's place.
        assertNull(image.getDrawable());
        grid.getAdapter().getView(58, cell, grid);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the very same Bitmap instance as the first bind, not just an equal
        // one.
        assertSame(own, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void downloadStripOpensMarketPage() {
        SGridActivity activity = Robolectric.buildActivity(SGridActivity.class).setup().get();
        activity.findViewById(R.id.stickotext_layout).performClick();
        // Clicking the strip must start a VIEW intent at the market details URI checked below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.stickotext.main", intent.getDataString());
    }

    @Test
    public void getImageDecryptsStickerAndGivesNullWithoutAsset() {
        // getImage returns null, rather than throwing, for a name that has no image.
        assertNotNull(TextAlign.getImage(RuntimeEnvironment.getApplication(), "1"));
        assertNull(TextAlign.getImage(RuntimeEnvironment.getApplication(), "60"));
    }
}
