/*
 * Starts the app under Robolectric as a launcher would. After registering a media content provider
 * and checking the Application singleton, it resolves the package's launch intent to an activity
 * class and runs that activity until visible. It idles the main looper, draws the whole window
 * into a bitmap, and checks the home buttons and one pixel of that drawing.
 */
package alsadex.autocutpaste.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreProvider;

/**
 * The app starts as the README says: the manifest's launcher starts with its Application, lays out, and
 * its drawn window is written to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsToDrawnHomeScreen() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        QZApp app = (QZApp) RuntimeEnvironment.getApplication();
        assertEquals(app, QZApp.sInstance);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher comes from the manifest rather than being named here, so the later
        // MainActivity assert checks the manifest entry.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        ShadowLooper.idleMainLooper();

        View window = home.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this step also fails if the window was
        // never laid out.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(MainActivity.class, launcher);
        for (int id : new int[]{R.id.im_open, R.id.im_album, R.id.im_more, R.id.share, R.id.rate_us}) {
            View button = home.findViewById(id);
            assertTrue(button.isShown() && button.getWidth() > 0 && button.hasOnClickListeners());
        }
        // The open button's placeholder colour is drawn at its centre.
        View open = home.findViewById(R.id.im_open);
        int[] at = new int[2];
        open.getLocationInWindow(at);
        // getLocationInWindow gives window coordinates, the same ones as the screenshot's. For
        // example, a 200 by 100 button at (40, 300) is sampled at (140, 350).
        assertEquals(0xFF2196F3, shot.getPixel(at[0] + open.getWidth() / 2, at[1] + open.getHeight() / 2));
    }
}
