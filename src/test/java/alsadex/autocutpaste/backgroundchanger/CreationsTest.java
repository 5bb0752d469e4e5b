/*
 * Robolectric tests of saved pictures. writeJpeg puts a noise JPEG in the app's album folder under
 * public Pictures. The three tests drive the share screen, the album's permission handling and
 * banner, and the route from the home screen through the album grid to the viewer's share and
 * delete. The tests share static state in ImageEditNew and AppConstant, so each one sets or clears
 * the statics it reads. The @Before step resets the storage paths and the provider cache.
 */
package alsadex.autocutpaste.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

import unnamed.AppConstant;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /**
     * As on a device, public Pictures lies under external storage, which the FileProvider exposes.
     * FileProvider keeps its roots in a static cache that outlives each test's temp directory.
     */
    @Before
    public void picturesUnderExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sCache is a private static field, so it is reached by reflection. Once it is cleared,
        // the next URI request rebuilds the roots from this test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private File writeJpeg() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstant.album_name);
        dir.mkdirs();
        // Random pixels with a fixed seed make the file the same on every run. Noise also
        // compresses poorly enough to pass the size check, even as a 64 by 64 JPEG.
        int[] noise = new int[64 * 64];
        Random random = new Random(1);
        // OR with 0xFF000000 makes every pixel fully opaque.
        for (int i = 0; i < noise.length; i++) noise[i] = 0xFF000000 | random.nextInt();
        File file = new File(dir, "saved.jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(noise, 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        assertTrue(file.length() > 1024);
        return file;
    }

    /** The chooser's SEND intent must carry the file through this app's FileProvider. */
    private void assertSharesFile(Activity activity, File file) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The real SEND intent travels inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", stream.getScheme());
        // The authority is the package name plus .provider, so the stream must come from this
        // app's FileProvider, not from a file path.
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        assertEquals(file.getName(), stream.getLastPathSegment());
    }

    @Test
    public void shareScreenSharesSavedFileOrToastsMissingApp() throws Exception {
        File file = writeJpeg();
        // These statics are set before the screen is built, so its setup finds both a file and a
        // picture.
        ImageEditNew.savedImagePath = file.getAbsolutePath();
        ImageEditNew.croppedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();

        share.findViewById(R.id.iv_Share_More).performClick();
        assertSharesFile(share, file);

        // With checkActivities on, starting an intent that nothing resolves throws, as on a device
        // without the target app. That is what leads the button to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());

        // With no saved path (a recreated process), back still closes the screen.
        ImageEditNew.savedImagePath = null;
        ShareActivity fresh = Robolectric.buildActivity(ShareActivity.class).setup().get();
        fresh.findViewById(R.id.ic_back).performClick();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void albumWaitsForThePermissionAndKeepsOneBanner() throws Exception {
        File file = writeJpeg();
        // imagePaths is static and can hold paths from an earlier test; clearing it lets index 0
        // be this file.
        AppConstant.imagePaths.clear();
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class).setup();
        MyCreationActivity creations = controller.get();
        assertFalse(creations.isFinishing());
        // An empty result for request 5, as when the request is cancelled, must not close the
        // screen.
        creations.onRequestPermissionsResult(5, new String[0], new int[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Result 0 is PERMISSION_GRANTED.
        creations.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        // Pausing and resuming reruns the resume path, which must list the file and still leave a
        // single child in adContainer.
        controller.pause().resume();
        assertEquals(file.getAbsolutePath(), AppConstant.imagePaths.get(0));
        assertEquals(1, creations.adContainer.getChildCount());
        assertFalse(creations.isFinishing());
    }

    @Test
    public void albumListsSharesAndDeletesAfterConfirmation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.im_album).performClick();
        // With no file saved yet, the album button only toasts and starts nothing.
        assertEquals("No any images created!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(home).getNextStartedActivity() == null);

        File file = writeJpeg();
        home.findViewById(R.id.im_album).performClick();
        Intent album = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), album.getComponent().getClassName());

        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, album).setup().get();
        // Runs queued main-thread work so the grid has laid out its cells before they are counted.
        ShadowLooper.idleMainLooper();
        GridView grid = creations.findViewById(R.id.lstList);
        assertEquals(1, grid.getChildCount());
        assertFalse(creations.isFinishing());
        // The cell shows the decoded file at full size, so its width matches writeJpeg's 64.
        assertEquals(64, ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        grid.getChildAt(0).performClick();
        Intent view = shadowOf(creations).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), view.getStringExtra("imgUri"));

        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, view).setup().get();
        viewer.findViewById(R.id.shareView).performClick();
        assertSharesFile(viewer, file);

        viewer.findViewById(R.id.deleteView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only closes the dialog: the file and the viewer both remain.
        dialog.findViewById(R.id.delete_no).performClick();
        assertTrue(file.exists() && !dialog.isShowing() && !viewer.isFinishing());

        viewer.findViewById(R.id.deleteView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertTrue(!file.exists() && viewer.isFinishing());
    }
}
