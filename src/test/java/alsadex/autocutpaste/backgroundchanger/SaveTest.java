/*
 * Robolectric tests of saving from the editor. MediaStoreProvider is registered under the "media"
 * authority so the insert made while saving can be inspected. The editor is built on a cut-out in
 * MainActivity.croppedImage and its save button is clicked. The main looper is then advanced 3
 * seconds so delayed saving work completes. The checks cover the file's folder and name, the
 * cleared pending flag, trimming to the cut-out, the save button hiding and coming back, the
 * ShareActivity start and the album listing; the second test checks that saving still goes on
 * after a denied permission answer.
 */
package alsadex.autocutpaste.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import mediastore.MediaStoreProvider;
import unnamed.AppConstant;

/** The editor's save writes the trimmed picture to Pictures/<album>, then the share screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    @Test
    public void saveWritesTrimmedJpegIntoAlbumAndOpensShare() {
        // Both storage permissions are granted up front, so this test saves without waiting on a
        // permission answer.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Bitmap cutOut = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < 100; x++) {
                // A gradient where nearly every pixel differs: red is x * 2, green is y * 4 and
                // blue is x * y mod 256.
                cutOut.setPixel(x, y, Color.rgb(x * 2, y * 4, (x * y) % 256));
            }
        }
        MainActivity.croppedImage = cutOut;
        // visible() attaches the window, which the isShown check right after the click depends on.
        ImageEditNew editor = Robolectric.buildActivity(ImageEditNew.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.save).performClick();
        // The button is already hidden right after the click, before any idling.
        assertFalse(editor.saveButton.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        File saved = new File(ImageEditNew.savedImagePath);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstant.album_name);
        assertEquals(album, saved.getParentFile());
        assertTrue(saved.getName().matches("T_\\d+\\.jpg"));
        // Row 1 is the first row inserted into the provider; it must end with is_pending false.
        assertEquals(Boolean.FALSE, media.rows.get(1L).getAsBoolean("is_pending"));
        // Trimmed to the cut-out as drawn (fitted into the frame, 5:3), not the whole frame.
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        // The written image must be smaller than the frame in at least one dimension and keep the
        // cut-out's ratio, 100 / 60 = 1.667, within 0.05.
        assertTrue(written.getWidth() < editor.topFrame.getWidth() || written.getHeight() < editor.topFrame.getHeight());
        assertEquals(100f / 60f, (float) written.getWidth() / written.getHeight(), 0.05f);
        assertEquals(editor.findViewById(R.id.save).getVisibility(), android.view.View.VISIBLE);
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // The album screen lists what was saved.
        Robolectric.buildActivity(MyCreationActivity.class).setup();
        // Building the album screen fills AppConstant.imagePaths, and the new file must come
        // first.
        assertEquals(saved.getPath(), AppConstant.imagePaths.get(0));
    }

    @Test
    public void saveGoesOnAfterThePermissionAnswerFromApi29() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MainActivity.croppedImage = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        MainActivity.croppedImage.eraseColor(Color.RED);
        // Cleared so that the isFile check below can only pass for a file written in this run.
        ImageEditNew.savedImagePath = null;
        ImageEditNew editor = Robolectric.buildActivity(ImageEditNew.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.save).performClick();
        // With nothing granted, the click asks for WRITE_EXTERNAL_STORAGE. The test answers denied
        // with the editor's own request code, and saving must still write the file, show the
        // button again and open ShareActivity.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        editor.onRequestPermissionsResult(editor.permissionRequestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(new File(ImageEditNew.savedImagePath).isFile());
        assertEquals(android.view.View.VISIBLE, editor.saveButton.getVisibility());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
