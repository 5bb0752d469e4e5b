/*
 * Robolectric tests of the home screen's extra actions, checked through the intents MainActivity
 * starts. Share must wrap a plain-text send in a chooser, and rate and more-apps must open store
 * pages. For back presses, the first shows a toast and the second shows an exit dialog. Its rate
 * button stores preference markers, opens the store page and finishes the activity.
 */
package alsadex.autocutpaste.backgroundchanger;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstant;

@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

    private Intent clickHome(MainActivity home, int id) {
        home.findViewById(id).performClick();
        // Advances the main looper 200 ms so that work posted with a short delay runs before the
        // started intent is read.
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void shareRateAndMoreAppsOpenTheStore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String store = "http://play.google.com/store/apps/details?id=" + home.getPackageName();

        Intent chooser = clickHome(home, R.id.share);
        // The chooser carries the actual send intent in EXTRA_INTENT, and its text must end with
        // app_url followed by the package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstant.app_url + home.getPackageName()));

        Intent rate = clickHome(home, R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate must view the store page for this package.
        assertEquals(Uri.parse(store), rate.getData());

        Intent more = clickHome(home, R.id.im_more);
        assertEquals(MoreAppActivity.class.getName(), more.getComponent().getClassName());
        MoreAppActivity moreApps = Robolectric.buildActivity(MoreAppActivity.class, more).setup().get();
        // The entry on the more-apps screen must view app_url followed by the package name.
        moreApps.findViewById(R.id.more_app_entry).performClick();
        Intent view = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(AppConstant.app_url + home.getPackageName()), view.getData());
    }

    @Test
    public void backTwiceShowsRateDialogAndRateStoresMarkers() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertEquals("Please click Again", ShadowToast.getTextOfLatestToast());
        // The first press only shows a toast; no dialog is created yet.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tvExit) != null);
        dialog.findViewById(R.id.tvRateit).performClick();

        // The rate button must write both markers into the AutoBgChangerPref preferences before
        // opening the store.
        SharedPreferences prefs = home.getSharedPreferences("AutoBgChangerPref", 0);
        assertEquals("rateThisApp", prefs.getString("rate", null));
        assertEquals("noThisApp", prefs.getString("no", null));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()), store.getData());
        // Leaving for the store also finishes the home screen.
        assertTrue(home.isFinishing());
    }
}
