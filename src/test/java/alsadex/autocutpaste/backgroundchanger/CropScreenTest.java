/*
 * Robolectric tests of the crop screen. Each test puts a photo in the shared static
 * MainActivity.croppedImage, builds CropImageActivity, waits for the preview to get a drawable,
 * then drives the screen's buttons. With a lasso drawn on the crop view, done must hand
 * EraseActivity a bitmap that keeps only the lasso's inside. Without a lasso, done must pass the
 * very same photo object. Rotate must turn the main frame a quarter turn per click.
 */
package alsadex.autocutpaste.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CropScreenTest {

    /** The crop screen on a red photo, once Glide has put it in the preview. */
    private CropImageActivity openCrop() throws InterruptedException {
        // A solid red photo makes the result easy to read: a pixel kept from the photo is red, and
        // a dropped one has alpha 0.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        MainActivity.croppedImage = photo;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        // The preview is filled asynchronously, so this polls up to 300 times at 10 ms each (about
        // 3 seconds), idling the main looper each pass so posted callbacks run. It stops as soon
        // as the drawable is set; on timeout the activity is returned anyway.
        for (int i = 0; i < 300 && crop.imageBeforeCrop.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return crop;
    }

    private EraseActivity done(CropImageActivity crop) {
        // Done starts the next screen by intent; that intent is checked to target EraseActivity
        // and is then used to build it, so the erase screen gets whatever the crop screen put in
        // it.
        crop.doneImage.performClick();
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(EraseActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EraseActivity.class, next).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        // A single-pointer event with down time, event time and meta state all 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void doneWithLassoKeepsOnlyItsInside() throws Exception {
        CropImageActivity crop = openCrop();
        // After this click and an idle, croppedBitmap holds the snapshot the lasso is drawn over.
        // The width check means touch x on the crop view maps one to one onto snapshot pixels.
        crop.cropLayout.performClick();
        ShadowLooper.idleMainLooper();
        Bitmap snapshot = CropImageActivity.croppedBitmap;
        int cx = snapshot.getWidth() / 2, cy = snapshot.getHeight() / 2;
        assertEquals(snapshot.getWidth(), crop.cropView.getWidth());

        // A square lasso of side 160 around the centre.
        touch(crop.cropView, MotionEvent.ACTION_DOWN, cx - 80, cy - 80);
        touch(crop.cropView, MotionEvent.ACTION_MOVE, cx + 80, cy - 80);
        touch(crop.cropView, MotionEvent.ACTION_MOVE, cx + 80, cy + 80);
        touch(crop.cropView, MotionEvent.ACTION_UP, cx - 80, cy + 80);
        assertTrue(CropImageActivity.lassoClosed);

        Bitmap cut = done(crop).sourceBitmap;
        // cx + 145 lies outside the lasso, which spans cx - 80 to cx + 80, yet the snapshot is red
        // there, so the alpha 0 at that point below can only come from the cut.
        assertEquals(Color.RED, snapshot.getPixel(cx + 145, cy));
        assertEquals(Color.RED, cut.getPixel(cx, cy));
        assertEquals(0, Color.alpha(cut.getPixel(cx + 145, cy)));
        // Between the preview's corner and the lasso, where the path must not reach.
        int wx = (cx - 80) / 4, wy = cy / 4;
        assertEquals(Color.RED, snapshot.getPixel(wx, wy));
        assertEquals(0, Color.alpha(cut.getPixel(wx, wy)));
    }

    @Test
    public void doneWithoutLassoTakesTheWholePhoto() throws Exception {
        CropImageActivity crop = openCrop();
        // assertSame requires the identical object, not just equal pixels.
        assertSame(MainActivity.croppedImage, done(crop).sourceBitmap);
    }

    @Test
    public void rotateStepsByQuarterTurns() throws Exception {
        CropImageActivity crop = openCrop();
        // Four clicks expect 90, 180, 270 and then 360, not 0, so the rotation keeps adding up
        // rather than wrapping.
        for (int degrees = 90; degrees <= 360; degrees += 90) {
            crop.rotateLayout.performClick();
            assertEquals(degrees, crop.mainFrame.getRotation(), 0.01);
        }
    }
}
