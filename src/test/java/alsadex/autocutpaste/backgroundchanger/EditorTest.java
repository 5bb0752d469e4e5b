/*
 * Robolectric tests of the editor ImageEditNew, each started from a small cut-out placed in
 * MainActivity.croppedImage. Tests drive the editor with clicks and synthetic touches, then render
 * topFrame into a bitmap to read the result. The corner pixel shows whether a background, preset
 * or frame is drawn behind the cut-out. The centre pixel shows the cut-out itself, a sticker or an
 * effect. The cases cover asset backgrounds and the horizontal list's scrolling, a gallery pick
 * through the cropper, the sticker lifecycle, and effects, hue adjustment, presets and frames.
 */
package alsadex.autocutpaste.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import alsadex.autocutpaste.backgroundchanger.sticlerdemo.Maker_StickerView;
import alsadex.autocutpaste.backgroundchanger.view.HorizontalListView;
import unnamed.BackgroundListAdapter;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * The activity under test, rebuilt before every test by start.
     */
    private ImageEditNew a;

    @Before
    public void start() {
        // The cut-out: a red square in a transparent margin, so the frame's corners show the background.
        Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red square spans 10 to 30 and leaves a transparent 10-pixel band all round, so the
        // frame's corner reads 0 when nothing is drawn behind the cut-out.
        new Canvas(cut).drawRect(10, 10, 30, 30, red);
        MainActivity.croppedImage = cut;
        a = Robolectric.buildActivity(ImageEditNew.class).setup().get();
    }

    private Bitmap drawn() {
        // Idling first lets pending layout and posted work finish, so the render matches what the
        // user would see.
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap is sized to topFrame's laid-out size, and drawing the frame also draws its
        // children, so the background, the cut-out and any stickers all show.
        Bitmap b = Bitmap.createBitmap(a.topFrame.getWidth(), a.topFrame.getHeight(), Bitmap.Config.ARGB_8888);
        a.topFrame.draw(new Canvas(b));
        return b;
    }

    private int corner() {
        return drawn().getPixel(1, 1);
    }

    private int centre() {
        Bitmap b = drawn();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // Both event times are the current uptime. The event is recycled after dispatch because
        // nothing keeps it.
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A drag has a single move that jumps straight to the end point.
     */
    private static void drag(View v, float x, float y, float dx, float dy) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** A drawable's pixel at its corner, or in its middle. */
    private int colourOf(int drawable, boolean middle) {
        // Gives the decoded resource's middle pixel, or its (0, 0) pixel, to compare with what the
        // frame renders.
        Bitmap b = BitmapFactory.decodeResource(a.getResources(), drawable);
        return middle ? b.getPixel(b.getWidth() / 2, b.getHeight() / 2) : b.getPixel(0, 0);
    }

    @Test
    public void assetBackgroundIsShownBehindTheCutOutUntilNone() throws Exception {
        // With no background chosen, the corner is fully transparent.
        assertEquals(0, corner());
        click(R.id.backgrounds);
        HorizontalListView list = a.bgListView;
        // Every default background path is laid out as a child, so all of them fit in the list.
        assertEquals(a.backgroundPaths.size(), list.getChildCount());
        View item = list.getChildAt(1);
        // The touch goes to the list itself, at item 1's horizontal middle, so the list has to
        // work out which child is under the finger.
        tap(list, item.getLeft() + item.getWidth() / 2f, item.getHeight() / 2f);

        Bitmap shown = ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap();
        // The shown bitmap must match a fresh decode of the same asset, pixel for pixel.
        assertTrue(shown.sameAs(BitmapFactory.decodeStream(a.getAssets().open(a.backgroundPaths.get(1)))));
        // An opaque corner shows the background is drawn behind, and a red centre shows the
        // cut-out stays on top.
        assertEquals(255, Color.alpha(corner()));
        assertEquals(Color.RED, centre());

        click(R.id.img_non);
        assertEquals(0, corner());
    }

    @Test
    public void backgroundListScrollsBetweenItsEndsAndTapsTheItemUnderTheFinger() throws Exception {
        click(R.id.backgrounds);
        ArrayList<String> many = new ArrayList<>();
        // Repeats the asset paths modulo their count up to 7 entries; with 3 assets the order is
        // 0, 1, 2, 0, 1, 2, 0. Seven is enough that not all of them fit, as the check below
        // confirms.
        for (int i = 0; i < 7; i++) {
            many.add(a.backgroundPaths.get(i % a.backgroundPaths.size()));
        }
        a.backgroundPaths = many;
        HorizontalListView list = a.bgListView;
        list.setAdapter(new BackgroundListAdapter(many, a));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildCount() < many.size());

        // A swipe of -10000 overshoots by far. The list must clamp so the last child's right edge
        // meets the list's width and firstPosition plus the child count equals 7.
        swipe(list, -10000);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(many.size(), list.firstPosition + list.getChildCount());
        assertEquals(list.getWidth(), last.getRight());
        // A tap 5 px inside the last child picks entry 6.
        tap(list, last.getLeft() + 5, 5);
        Bitmap shown = ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeStream(a.getAssets().open(many.get(6)))));

        // Swiping back by +10000 must clamp at the start, with item 0 at left edge 0.
        swipe(list, 10000);
        assertEquals(0, list.firstPosition);
        assertEquals(0, list.getChildAt(0).getLeft());
    }

    /**
     * The swipe ends with CANCEL, not UP, so it scrolls without counting as a tap; the idle then
     * lets the relayout finish.
     */
    private static void swipe(View v, float dx) {
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, 5);
        touch(v, MotionEvent.ACTION_MOVE, v.getWidth() / 2f + dx, 5);
        touch(v, MotionEvent.ACTION_CANCEL, v.getWidth() / 2f + dx, 5);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryPictureGoesThroughTheCropperToTheBackground() {
        // The gallery button starts a picker for result with request code 4, and the test answers
        // it with a content Uri.
        click(R.id.img_gallary);
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(4, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The picked Uri must then go to the cropper, started with request code 203, inside its
        // bundle extra under CROP_IMAGE_EXTRA_SOURCE.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(picked, crop.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        // The cropper's output (Robolectric's MediaStore.Images.Media.getBitmap gives a blank bitmap for any Uri).
        Uri cropped = Uri.fromFile(new File(a.getCacheDir(), "cropped.png"));
        // The cropper's answer is an ActivityResult wrapping a file Uri. The editor must store
        // that Uri in pickedUri and show pickedBitmap itself as the background.
        Intent result = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(cropped));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, result);

        assertEquals(cropped, a.pickedUri);
        assertSame(a.pickedBitmap, ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap());
    }

    @Test
    public void stickerIsAddedMovedScaledDeselectedAndDeleted() {
        // The centre colour before any sticker, for the final check after deletion.
        int before = centre();
        click(R.id.llsticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        // Picking the first grid item must close the dialog, add a Maker_StickerView to topFrame
        // in edit mode, and put drawable s1's middle colour at the frame's centre.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        assertFalse(dialog.isShowing());
        Maker_StickerView sticker = (Maker_StickerView) a.stickerViews.get(0);
        assertSame(a.topFrame, sticker.getParent());
        assertTrue(sticker.inEdit);
        assertEquals(colourOf(R.drawable.s1, true), centre());

        // A copy, because dragging changes sticker.box in place.
        RectF box = new RectF(sticker.box);
        // Dragging from the box centre by (30, 20) must move the box by the same amount, within
        // half a pixel.
        drag(a.topFrame, box.centerX(), box.centerY(), 30, 20);
        assertEquals(box.left + 30, sticker.box.left, 0.5f);
        assertEquals(box.top + 20, sticker.box.top, 0.5f);
        // Dragging the scale handle outward by (20, 20) must make the box wider.
        drag(a.topFrame, sticker.scaleRect.centerX(), sticker.scaleRect.centerY(), 20, 20);
        assertTrue(sticker.box.width() > box.width());

        // A tap on the frame outside the sticker deselects it; a tap on the sticker selects it again.
        tap(a.mainFrame, 2, 2);
        assertFalse(sticker.inEdit);
        tap(a.topFrame, sticker.box.centerX(), sticker.box.centerY());
        assertTrue(sticker.inEdit);

        // A tap on the delete handle must remove the sticker from the list and from its parent,
        // and bring the centre back to its earlier colour.
        tap(a.topFrame, sticker.deleteRect.centerX(), sticker.deleteRect.centerY());
        assertTrue(a.stickerViews.isEmpty());
        assertNull(sticker.getParent());
        assertEquals(before, centre());
    }

    @Test
    public void effectsAdjustmentsPresetsAndFramesChangeThePicture() {
        click(R.id.lleffect);
        // Effect ef10 turns the red centre cyan, and ef_original undoes it.
        click(R.id.ef10);
        assertEquals(Color.CYAN, centre());
        click(R.id.ef_original);
        assertEquals(Color.RED, centre());

        RecyclerView presets = a.filterList;
        // The preset at adapter position 2 draws aaaaa2, whose corner pixel then shows at the
        // frame's corner; position 0 removes it again.
        presets.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivfilter).performClick();
        assertEquals(colourOf(R.drawable.aaaaa2, false), corner());
        presets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivfilter).performClick();
        assertEquals(0, corner());

        click(R.id.llFrames);
        // Choosing hue turns its label yellow and the brightness label white, and shows only the
        // hue seek bar.
        click(R.id.tvHue);
        assertEquals(Color.YELLOW, a.hueLabel.getCurrentTextColor());
        assertEquals(Color.WHITE, a.brightnessLabel.getCurrentTextColor());
        assertEquals(View.VISIBLE, a.hueSeek.getVisibility());
        assertEquals(View.GONE, a.brightnessSeek.getVisibility());
        // Three quarters of the range shifts the colour. Going back to half restores exact red, so
        // the midpoint leaves the picture unchanged.
        a.hueSeek.setProgress(a.hueSeek.getMax() * 3 / 4);
        assertNotEquals(Color.RED, centre());
        a.hueSeek.setProgress(a.hueSeek.getMax() / 2);
        assertEquals(Color.RED, centre());

        RecyclerView frames = a.framesList;
        // The frame at position 3 draws aaaaa3 at the corner; position 0 clears it.
        frames.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivfilter).performClick();
        assertEquals(colourOf(R.drawable.aaaaa3, false), corner());
        frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivfilter).performClick();
        assertEquals(0, corner());
    }
}
