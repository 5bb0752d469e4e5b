/*
 * Robolectric tests drive the text screen TextnewActivity. An empty entry raises a toast and keeps
 * the screen open. Styled text is drawn into a static result bitmap, and the editor ImageEditNew
 * turns that into one new sticker layer. The shadow buttons do nothing until the shadow tab is
 * open, and the opacity bar sets alpha. The editor case first sets the static
 * MainActivity.croppedImage so the editor has an image.
 */
package alsadex.autocutpaste.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {

    /**
     * Takes the cell view from the adapter and fires the grid's item click with the position also
     * used as the id, so the click listener runs without any layout pass.
     */
    private static void pick(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * Counts the pixels exactly equal to the given ARGB colour.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void emptyTextGivesToastAndStays() {
        TextnewActivity text = Robolectric.buildActivity(TextnewActivity.class).setup().get();
        text.findViewById(R.id.imgTextOk).performClick();
        assertEquals("Please Enter Some Text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
    }

    @Test
    public void styledTextBecomesAnEditorLayer() {
        MainActivity.croppedImage = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ImageEditNew editor = Robolectric.buildActivity(ImageEditNew.class).setup().get();
        editor.findViewById(R.id.lltext).performClick();
        // The text screen gets the editor's own request Intent, so receiveResult below can answer
        // that same request.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        TextnewActivity text = Robolectric.buildActivity(TextnewActivity.class, request).setup().get();

        // Each tab shows only its own panel.
        text.findViewById(R.id.txtColor).performClick();
        assertEquals(View.VISIBLE, text.colorPanel.getVisibility());
        assertEquals(View.GONE, text.fontPanel.getVisibility());
        text.findViewById(R.id.txtBg).performClick();
        assertEquals(View.VISIBLE, text.bgPanel.getVisibility());
        assertEquals(View.GONE, text.colorPanel.getVisibility());

        text.textInput.setText("Hello");
        pick(text.fontGrid, 1);
        pick(text.colorGrid, 2);
        pick(text.bgGrid, 5);
        assertNotSame(Typeface.DEFAULT, text.textInput.getTypeface());
        // Drains work queued on the main looper so that it has run before OK is tapped.
        ShadowLooper.idleMainLooper();
        text.findViewById(R.id.imgTextOk).performClick();

        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap result = TextnewActivity.resultBitmap;
        // More than 100 pixels in background colour 5 shows a filled area, and any pixel in text
        // colour 2 shows the text was drawn.
        assertTrue(count(result, TextnewActivity.bgColors[5]) > 100);
        assertTrue(count(result, TextnewActivity.textColors[2]) > 0);

        int layers = editor.topFrame.getChildCount();
        // Delivers the OK result to the editor by hand, and the editor must then add exactly one
        // child layer and one visible sticker view.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(layers + 1, editor.topFrame.getChildCount());
        assertEquals(1, editor.stickerViews.size());
        assertEquals(View.VISIBLE, editor.stickerViews.get(0).getVisibility());
    }

    @Test
    public void shadowButtonsWorkAfterTheShadowTabAndOpacityBarSetsAlpha() {
        TextnewActivity text = Robolectric.buildActivity(TextnewActivity.class).setup().get();
        // Before the shadow tab is opened, the yes button leaves the radius at 0.
        text.yesShadowButton.performClick();
        assertEquals(0f, text.textInput.getShadowRadius(), 0f);
        text.findViewById(R.id.txtShadow).performClick();
        assertEquals(View.VISIBLE, text.shadowPanel.getVisibility());
        text.yesShadowButton.performClick();
        assertEquals(3f, text.textInput.getShadowRadius(), 0f);
        assertEquals(Color.BLACK, text.textInput.getShadowColor());
        text.noShadowButton.performClick();
        assertEquals(0f, text.textInput.getShadowRadius(), 0f);

        // Progress 128 of 255 gives alpha 128/255, about 0.502.
        text.opacitySeekBar.setProgress(128);
        assertEquals(128 / 255f, text.textInput.getAlpha(), 0.001f);
    }
}
