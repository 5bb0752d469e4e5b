/*
 * Robolectric tests of the erase screen. A 200x100 photo in three colour bands is put in
 * MainActivity.croppedImage, and results are read from drawingView.getFinalBitmap(). One test
 * covers manual erase with a radius and a finger offset, restore, two undos and redos run on a
 * worker behind a progress dialog, and saving into ImageEditNew through croppedImage. The other
 * covers auto erase of colours near the touched one, and zoom gestures that move and scale the
 * layout without drawing.
 */
package alsadex.autocutpaste.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EraseScreenTest {

    /**
     * NEAR is A plus 20 on each channel; FAR is A plus 60, 60 and 55.
     */
    static final int A = Color.rgb(100, 150, 200), NEAR = Color.rgb(120, 170, 220), FAR = Color.rgb(160, 210, 255);

    /** The erase screen on a 200x100 photo: left half A, then NEAR (within 30 of A), then FAR. */
    private EraseActivity openErase() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(A);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, x < 150 ? NEAR : FAR);
            }
        }
        MainActivity.croppedImage = photo;
        // The screen's input is chosen through these shared statics, so they are set each time;
        // this keeps values left by other tests from changing what it loads.
        CropImageActivity.eraseRequested = true;
        CropImageActivity.croppedBitmap = null;
        return Robolectric.buildActivity(EraseActivity.class).setup().get();
    }

    /** One event; xy holds a point per finger. */
    private static MotionEvent ev(int action, float... xy) {
        // Each pair in xy becomes one finger with id equal to its index. The obtain call sets both
        // times to 0, x and y precision to 1, and device, edge flags, source and flags to 0.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void stroke(View v, float x1, float y1, float x2, float y2) {
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x1, y1));
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x2, y2));
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x2, y2));
    }

    /** Clicks undo or redo and waits for its worker thread to dismiss the progress dialog. */
    private static void clickAndWait(EraseActivity erase, int id) throws InterruptedException {
        erase.findViewById(id).performClick();
        // Polls up to 300 times at 10 ms each, idling the looper, then fails if the dialog is
        // still showing.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void manualEraseRestoreUndoRedoAndSave() throws Exception {
        EraseActivity erase = openErase();
        Bitmap start = erase.drawingView.getFinalBitmap();
        int w = start.getWidth(), h = start.getHeight(), y = h / 2;

        erase.findViewById(R.id.iv_Manual).performClick();
        erase.radiusSeekBar.setProgress(10);    // radius 20
        // A drag by the user is shifted by 300 as progress set from code is.
        SeekBar bar = erase.offsetSeekBar;
        ShadowLooper.idleMainLooper();
        // A real drag of the thumb from 10% to 50% of the bar's width. The resulting progress must
        // land between 200 and 400, and the view's offset must equal progress minus 300, the same
        // mapping used when progress is set from code.
        stroke(bar, bar.getWidth() * 0.1f, bar.getHeight() / 2f, bar.getWidth() / 2f, bar.getHeight() / 2f);
        assertTrue(bar.getProgress() > 200 && bar.getProgress() < 400);
        assertEquals(bar.getProgress() - 300, erase.drawingView.getOffset());
        erase.offsetSeekBar.setProgress(350);   // from code: offset 50
        // The finger moves along row y + 50 from 10% to 40% of the width. With offset 50 the erase
        // lands on row y, which becomes transparent. Row y - 30 is beyond the radius of 20, the
        // finger's own row, and a point 25 px past the stroke's end all stay A.
        stroke(erase.drawingView, w * 0.1f, y + 50, w * 0.4f, y + 50);
        Bitmap erased = erase.drawingView.getFinalBitmap();
        assertEquals(0, Color.alpha(erased.getPixel((int) (w * 0.25f), y)));
        assertEquals(A, erased.getPixel((int) (w * 0.25f), y - 30));
        assertEquals(A, erased.getPixel((int) (w * 0.25f), y + 50));
        assertEquals(A, erased.getPixel((int) (w * 0.4f) + 25, y));

        erase.findViewById(R.id.iv_Restore).performClick();
        // Restoring over 10% to 20% brings back A at 15%, while 35%, erased before but outside
        // this stroke, stays transparent.
        stroke(erase.drawingView, w * 0.1f, y + 50, w * 0.2f, y + 50);
        Bitmap restored = erase.drawingView.getFinalBitmap();
        assertEquals(A, restored.getPixel((int) (w * 0.15f), y));
        assertEquals(0, Color.alpha(restored.getPixel((int) (w * 0.35f), y)));

        // The first undo returns the erased state, and the second returns the start.
        clickAndWait(erase, R.id.iv_Undo);
        assertTrue(erase.drawingView.getFinalBitmap().sameAs(erased));
        clickAndWait(erase, R.id.iv_Undo);
        assertTrue(erase.drawingView.getFinalBitmap().sameAs(start));
        // Nothing left to undo: the undo button is off until a redo.
        assertFalse(erase.undoButton.isEnabled());
        // Two redos reapply both strokes; afterwards undo is on and redo is off.
        clickAndWait(erase, R.id.iv_Redo);
        clickAndWait(erase, R.id.iv_Redo);
        assertTrue(erase.drawingView.getFinalBitmap().sameAs(restored));
        assertTrue(erase.undoButton.isEnabled() && !erase.redoButton.isEnabled());

        // Save must start ImageEditNew and leave the edited bitmap in croppedImage for it.
        erase.findViewById(R.id.iv_save).performClick();
        Intent next = shadowOf(erase).getNextStartedActivity();
        assertEquals(ImageEditNew.class.getName(), next.getComponent().getClassName());
        assertTrue(MainActivity.croppedImage.sameAs(restored));
    }

    @Test
    public void autoEraseWithinThresholdAndZoomDoesNotDraw() {
        EraseActivity erase = openErase();
        int w = erase.drawingView.getFinalBitmap().getWidth(), h = erase.drawingView.getFinalBitmap().getHeight();

        erase.findViewById(R.id.iv_Auto).performClick();
        erase.autoOffsetSeekBar.setProgress(300);   // from code: offset 0
        // A stroke that starts and ends at the same point in the A band. It must clear A at (1, 1)
        // and NEAR near the bottom at 60% of the width, but leave FAR at 80% untouched.
        stroke(erase.drawingView, w * 0.1f, h / 2f, w * 0.1f, h / 2f);
        Bitmap auto = erase.drawingView.getFinalBitmap();
        assertEquals(0, Color.alpha(auto.getPixel(1, 1)));
        assertEquals(0, Color.alpha(auto.getPixel((int) (w * 0.6f), h - 2)));
        assertEquals(FAR, auto.getPixel((int) (w * 0.8f), h / 2));

        // Zoom: a drag and a pinch over the picture move and scale the layout and erase nothing.
        erase.findViewById(R.id.iv_Zoom).performClick();
        View layout = erase.mainLayout;
        // A one-finger drag by (40, 30) must translate the layout by exactly that much.
        layout.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, w * 0.8f, h / 2f));
        layout.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, w * 0.8f + 40, h / 2f + 30));
        assertEquals(40, layout.getTranslationX(), 0.01);
        assertEquals(30, layout.getTranslationY(), 0.01);
        // A second finger at index 1 goes down 100 px from the first; moving it to 200 doubles the
        // distance, which must give scale 2.
        layout.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        layout.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 0, 0, 200, 0));
        layout.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 0, 0));
        assertEquals(2, layout.getScaleX(), 0.01);
        // Zooming must not change the erased bitmap.
        assertTrue(erase.drawingView.getFinalBitmap().sameAs(auto));
    }
}
