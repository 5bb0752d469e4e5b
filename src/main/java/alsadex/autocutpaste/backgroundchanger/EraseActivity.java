/*
 * Lets the user erase parts of a cropped image by switching a DrawingView between tool modes, then
 * passes the edited bitmap to the next screen through the static MainActivity.croppedImage.
 * onCreate finds the buttons and seek bars and wires them to this activity. It then posts
 * ImageSetupRunnable to mainLayout, which builds the source bitmap (optionally masked by the crop
 * lasso), scales it to fit the layout, and creates the main and overlay drawing views. onClick
 * switches tools by changing icons, visible seek-bar panels, the layout's touch listener and the
 * view's mode, and it drives undo and redo through the view's history list and currentIndex. A
 * banner ad is loaded on create, and a preloaded interstitial held by the shared app object may be
 * shown before leaving on save.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import alsadex.autocutpaste.backgroundchanger.view.DrawingView;

import unnamed.AdError;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AppConstant;
import unnamed.FrameTouchListener;
import unnamed.FullScreenContentCallback;
import unnamed.MainAdsInitListener;
import unnamed.MainBannerAdListener;

/**
 * Implements HistoryListener so the drawing view can enable or disable the undo and redo buttons;
 * ImageSetupRunnable registers this activity as the listener on the main drawing view.
 */
public class EraseActivity extends AppCompatActivity implements View.OnClickListener, DrawingView.HistoryListener {

    /**
     * Image before it is fitted to the layout; ImageSetupRunnable reads its width and height, so
     * it must be non-null by the time that runnable runs.
     */
    public Bitmap sourceBitmap;
    /**
     * Created in ImageSetupRunnable rather than in onCreate, yet the seek-bar listeners and
     * onClick all dereference it, so they rely on that setup having already run.
     */
    public DrawingView drawingView;
    public ImageView saveButton, backButton;
    public FrameLayout bottomLayer;
    public LinearLayout thresholdSeekLayout, offsetSeekLayout;
    public LinearLayout zoomButton, autoButton, restoreButton, manualButton;
    public RelativeLayout mainLayout;
    public SeekBar autoOffsetSeekBar;
    public SeekBar radiusSeekBar;
    public SeekBar offsetSeekBar;
    public SeekBar thresholdSeekBar;
    /**
     * Second drawing view, added to mainLayout before drawingView so it sits beneath it; it is put
     * in mode 5 with drawing disabled, and only the restore tool makes it visible.
     */
    public DrawingView overlayDrawingView;
    /**
     * Shared application object holding ad state across screens: the adAllowed flag kept as the
     * string "true" or "false", and the preloaded interstitial.
     */
    public QZApp app;
    public ImageView redoButton;
    public ImageView undoButton;

    public FrameLayout adContainer;
    public AdView adView;

    /**
     * One instance serves both the manual/restore offset bar and the auto offset bar, so moving
     * either one writes the same offset on drawingView.
     */
    public class OffsetListener implements SeekBar.OnSeekBarChangeListener {

        public OffsetListener() {
        }

        /**
         * Progress is shifted back by 300, whether set from code or dragged by the user, so a
         * value written as getOffset() + 300 by the tool buttons leaves the offset unchanged.
         */
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                // Worked example: the progress of 500 set during setup gives an offset of 200, and
                // a progress of 300 gives an offset of 0.
                EraseActivity.this.drawingView.setOffset(progress - 300);
                EraseActivity.this.drawingView.invalidate();
                return;
            }
            EraseActivity.this.drawingView.setOffset(progress - 300);
            EraseActivity.this.drawingView.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Maps progress to a brush radius 10 larger, so progress 0 still gives radius 10; the setup
     * value of 18 gives a radius of 28.
     */
    public class RadiusListener implements SeekBar.OnSeekBarChangeListener {

        public RadiusListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The view is invalidated at once so the new radius shows without waiting for a touch.
            EraseActivity.this.drawingView.setRadius(progress + 10);
            EraseActivity.this.drawingView.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Maps progress to a threshold 10 larger; the setup value of 20 gives a threshold of 30.
     */
    public class ThresholdListener implements SeekBar.OnSeekBarChangeListener {

        public ThresholdListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EraseActivity.this.drawingView.setThreshold(seekBar.getProgress() + 10);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Each tool branch calls this first, so at most the one panel that the chosen tool shows stays
     * visible afterwards.
     */
    public final void hideOffsetAndThresholdLayouts() {
        this.offsetSeekLayout.setVisibility(View.GONE);
        this.thresholdSeekLayout.setVisibility(View.GONE);
    }

    /**
     * Sets each of the four tool icons back to its default drawable before a tool branch sets the
     * icon for the chosen tool.
     */
    public final void resetToolIcons() {
        ((ImageView) findViewById(R.id.image_auto)).setImageResource(R.drawable.autoerase);
        ((ImageView) findViewById(R.id.image_manual)).setImageResource(R.drawable.erase);
        ((ImageView) findViewById(R.id.image_restore)).setImageResource(R.drawable.era_restore);
        ((ImageView) findViewById(R.id.image_zoom)).setImageResource(R.drawable.zoom);
    }

    /**
     * Dispatches on the clicked view's id: save, back and the four tool buttons are handled by the
     * if-chain, and undo and redo are handled by the switch inside it.
     */
    public void onClick(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 200.0f);
        // Slides the bottom layer up from 200 pixels below its place to its place; the tool
        // branches set a 500 ms duration and fillAfter so it stays where it ends.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        int id = view.getId();
        if (id == R.id.iv_save) {
            try {
                hideOffsetAndThresholdLayouts();
                // The final bitmap is stored before any navigation, so it is already in place when
                // ImageEditNew starts by either route below.
                MainActivity.croppedImage = this.drawingView.getFinalBitmap();
                this.overlayDrawingView.setVisibility(View.GONE);

                // The interstitial is shown only when ads are allowed and one is preloaded; in
                // that case navigation happens from the callback on dismissal or on failure,
                // otherwise the next screen starts directly.
                if (app.adAllowed.equals("true") && app.preloadedAd != null) {

                    app.preloadedAd.show(this);

                    app.preloadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // After a dismissed ad, ads are marked not allowed and
                            // scheduleAdEnable is called before moving on to ImageEditNew.
                            app.adAllowed = "false";
                            app.scheduleAdEnable();
                            startActivity(new Intent(EraseActivity.this, ImageEditNew.class));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError px) {
                            startActivity(new Intent(EraseActivity.this, ImageEditNew.class));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the reference means a later save takes the direct route,
                            // and the null test in onCreate requests a new interstitial the next
                            // time this screen is created.
                            app.preloadedAd = null;
                        }
                    });
                } else {
                    startActivity(new Intent(this, ImageEditNew.class));
                }

            } catch (Exception e) {
                // Any exception while saving is only logged, so the user stays on this screen.
                Log.e("Error", String.valueOf(e));
            }

        } else if (id == R.id.iv_Zoom) {
            resetToolIcons();
            ((ImageView) findViewById(R.id.image_zoom)).setImageResource(R.drawable.zoom);
            hideOffsetAndThresholdLayouts();
            this.overlayDrawingView.setVisibility(View.GONE);
            // Zoom turns drawing off and hands touches on mainLayout to a FrameTouchListener; mode
            // 0 is the same mode that setup starts in.
            this.drawingView.setDrawingEnabled(false);
            this.mainLayout.setOnTouchListener(new FrameTouchListener());
            this.drawingView.setMODE(0);
            this.drawingView.invalidate();
        } else if (id == R.id.iv_Restore) {
            resetToolIcons();
            ((ImageView) findViewById(R.id.image_restore)).setImageResource(R.drawable.era_restore);
            hideOffsetAndThresholdLayouts();
            // Restore is the only tool that makes the overlay view visible; the offset bar is
            // synced to the current offset before its panel is shown.
            this.overlayDrawingView.setVisibility(View.VISIBLE);
            this.offsetSeekBar.setProgress(this.drawingView.getOffset() + 300);
            this.offsetSeekLayout.setVisibility(View.VISIBLE);
            translateAnimation2.setDuration(500);
            translateAnimation2.setFillAfter(true);
            this.bottomLayer.startAnimation(translateAnimation2);
            this.drawingView.setDrawingEnabled(true);
            // Removes any touch listener that the zoom tool put on mainLayout.
            this.mainLayout.setOnTouchListener(null);
            this.drawingView.setMODE(4);
            this.drawingView.invalidate();
        } else if (id == R.id.iv_Back) {
            hideOffsetAndThresholdLayouts();
            this.overlayDrawingView.setVisibility(View.GONE);
            // Leaves without storing the drawing view's bitmap.
            finish();
        } else if (id == R.id.iv_Auto) {
            resetToolIcons();
            ((ImageView) findViewById(R.id.image_auto)).setImageResource(R.drawable.autoerase);
            hideOffsetAndThresholdLayouts();
            this.overlayDrawingView.setVisibility(View.GONE);
            // Auto syncs the auto offset bar, not the manual one, and shows the threshold panel
            // instead of the offset panel.
            this.autoOffsetSeekBar.setProgress(this.drawingView.getOffset() + 300);
            this.thresholdSeekLayout.setVisibility(View.VISIBLE);
            translateAnimation2.setDuration(500);
            translateAnimation2.setFillAfter(true);
            this.bottomLayer.startAnimation(translateAnimation2);
            this.drawingView.setDrawingEnabled(true);
            this.mainLayout.setOnTouchListener(null);
            this.drawingView.setMODE(2);
            this.drawingView.invalidate();
        } else if (id != R.id.iv_Manual) {
            switch (id) {
                case R.id.iv_Redo:
                    // A non-cancelable dialog is shown while a background thread posts the redo
                    // work to the UI thread and then sleeps 500 ms before dismissing, so the
                    // dialog stays up for about half a second; the redo itself runs on the UI
                    // thread.
                    final ProgressDialog redoDialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                    redoDialog.setCancelable(false);
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                EraseActivity.this.runOnUiThread(new RedoRunnable());
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            redoDialog.dismiss();
                        }

                        public class RedoRunnable implements Runnable {
                            public void run() {
                                DrawingView drawingView = EraseActivity.this.drawingView;
                                StringBuilder sb = new StringBuilder();
                                sb.append(drawingView.currentIndex + 1 >= drawingView.history.size());
                                sb.append(" Curindx ");
                                sb.append(drawingView.currentIndex);
                                sb.append(" ");
                                sb.append(drawingView.history.size());
                                Log.i("testings", sb.toString());
                                // Redo needs an entry after currentIndex. Example: with history
                                // size 3 and index 1, the index becomes 2, and since 2 + 1 >= 3
                                // the redo button is disabled.
                                if (drawingView.currentIndex + 1 < drawingView.history.size()) {
                                    // The view is reset to baseBitmap before restoreHistory is
                                    // called with the advanced index.
                                    drawingView.setImageBitmap(drawingView.baseBitmap);
                                    drawingView.currentIndex++;
                                    drawingView.restoreHistory();
                                    if (drawingView.currentIndex + 1 >= drawingView.history.size() && drawingView.historyListener != null) {
                                        drawingView.historyListener.setRedoEnabled(false);
                                    }
                                    if (drawingView.historyListener != null) {
                                        // After any successful redo there is at least one step to
                                        // undo, so undo is enabled.
                                        drawingView.historyListener.setUndoEnabled(true);
                                    }
                                }
                            }
                        }
                    }).start();
                    return;
                case R.id.iv_Undo:
                    // Same dialog-and-thread pattern as redo, with the undo work posted to the UI
                    // thread.
                    final ProgressDialog undoDialog = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                    undoDialog.setCancelable(false);
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                EraseActivity.this.runOnUiThread(new UndoRunnable());
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            undoDialog.dismiss();
                        }

                        public class UndoRunnable implements Runnable {
                            public void run() {
                                DrawingView drawingView = EraseActivity.this.drawingView;
                                // Here the reset to baseBitmap happens before the index check, so
                                // it runs even when there is nothing left to undo.
                                drawingView.setImageBitmap(drawingView.baseBitmap);
                                Log.i("testings", "Performing UNDO Curindx " + drawingView.currentIndex + "  " + drawingView.history.size());
                                // Example: undoing at index 0 moves the index to -1, which
                                // disables undo, and later undos at -1 skip the restore and button
                                // updates.
                                if (drawingView.currentIndex >= 0) {
                                    drawingView.currentIndex--;
                                    drawingView.restoreHistory();
                                    Log.i("testings", " Curindx " + drawingView.currentIndex + "  " + drawingView.history.size());
                                    if (drawingView.currentIndex < 0 && drawingView.historyListener != null) {
                                        drawingView.historyListener.setUndoEnabled(false);
                                    }
                                    if (drawingView.historyListener != null) {
                                        // After any successful undo there is a step to redo, so
                                        // redo is enabled.
                                        drawingView.historyListener.setRedoEnabled(true);
                                    }
                                }
                            }
                        }
                    }).start();
                    return;
                default:
                    return;
            }
        } else {
            resetToolIcons();
            ((ImageView) findViewById(R.id.image_manual)).setImageResource(R.drawable.erase);
            hideOffsetAndThresholdLayouts();
            this.overlayDrawingView.setVisibility(View.GONE);
            this.offsetSeekBar.setProgress(this.drawingView.getOffset() + 300);
            this.drawingView.setDrawingEnabled(true);
            this.mainLayout.setOnTouchListener(null);
            // Manual mode 1 hides the overlay, shows the offset panel and syncs the offset bar the
            // same way restore does.
            this.drawingView.setMODE(1);
            this.drawingView.invalidate();
            this.offsetSeekLayout.setVisibility(View.VISIBLE);
            translateAnimation2.setDuration(500);
            translateAnimation2.setFillAfter(true);
            this.bottomLayer.startAnimation(translateAnimation2);
        }
    }

    /**
     * Called by the drawing view and by the undo runnable when the history reaches its start or
     * gains an undoable step.
     */
    public void setUndoEnabled(boolean enabled) {
        undoButton.setEnabled(enabled);
    }

    /**
     * Called by the drawing view and by the redo runnable when the history reaches its end or
     * gains a redoable step.
     */
    public void setRedoEnabled(boolean enabled) {
        redoButton.setEnabled(enabled);
    }

    public void onDestroy() {
        super.onDestroy();

        if (this.adView != null) {
            // Releases the banner created in onCreate; the null test covers a destroy that happens
            // before the banner is assigned.
            this.adView.destroy();
        }
    }

    /**
     * Posted to mainLayout from onCreate, so it runs on the UI thread once the layout has been
     * measured and its width and height are known.
     */
    public class ImageSetupRunnable implements Runnable {

        public ImageSetupRunnable() {
        }

        public void run() {
            Bitmap scaledBitmap;
            EraseActivity eraseActivity = EraseActivity.this;
            // Only when the crop screen asked for erasing is sourceBitmap replaced here; otherwise
            // the value already held is used as it is.
            if (CropImageActivity.eraseRequested) {
                Bitmap bitmap = CropImageActivity.croppedBitmap;
                if (bitmap == null) {
                    // A null cropped bitmap falls back to the image already stored in
                    // MainActivity.croppedImage, with no masking.
                    eraseActivity.sourceBitmap = MainActivity.croppedImage;
                } else {
                    // the scaled copy is not used
                    Bitmap.createScaledBitmap(bitmap, 700, 500, true);

                    // The mask target has the source's size and config, so the crop points are
                    // used as source-bitmap coordinates.
                    Bitmap maskedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    Canvas maskCanvas = new Canvas(maskedBitmap);

                    Paint maskPaint = new Paint();
                    // A blur radius of 30 softens the lasso's edge, so the kept area fades out
                    // over its border instead of stopping sharply.
                    maskPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
                    maskPaint.setAntiAlias(true);
                    maskPaint.setAntiAlias(true);

                    // The path starts at the first crop point and runs through the others in
                    // order. An empty point list gives an empty path, so SRC_IN keeps nothing and
                    // SRC_OUT keeps the whole image.
                    android.graphics.Path lassoPath = new Path();
                    for (int i = 0; i < CropImageView.points.size(); i++) {
                        if (i == 0) {
                            lassoPath.moveTo(CropImageView.points.get(i).x, CropImageView.points.get(i).y);
                        } else {
                            lassoPath.lineTo(CropImageView.points.get(i).x, CropImageView.points.get(i).y);
                        }
                    }
                    // The path is filled with the default paint style, leaving alpha inside the
                    // lasso that the following blend mode tests against.
                    maskCanvas.drawPath(lassoPath, maskPaint);

                    // A closed lasso keeps the pixels inside the path with SRC_IN; otherwise
                    // SRC_OUT keeps the pixels outside it.
                    if (CropImageActivity.lassoClosed) {
                        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    } else {
                        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    }

                    // The source is drawn unscaled at the origin, so its pixels line up with the
                    // path drawn just before.
                    maskCanvas.drawBitmap(bitmap, 0.0f, 0.0f, maskPaint);

                    eraseActivity.sourceBitmap = maskedBitmap;
                }
            }

            Bitmap source = eraseActivity.sourceBitmap;
            eraseActivity.drawingView = new DrawingView(eraseActivity);
            eraseActivity.overlayDrawingView = new DrawingView(eraseActivity);
            // Registered before any edit, so the first history change can already update the undo
            // and redo buttons.
            eraseActivity.drawingView.historyListener = eraseActivity;
            DrawingView drawingView = eraseActivity.drawingView;
            float sourceWidth = (float) source.getWidth();
            float sourceHeight = (float) source.getHeight();
            // aspectRatio is width over height and inverseRatio is height over width; both feed
            // the fitting branches below.
            float aspectRatio = sourceWidth / sourceHeight;
            float inverseRatio = sourceHeight / sourceWidth;
            // createScaledBitmap throws on a width or height below 1, which is why onCreate posts
            // this setup to run after layout.
            float layoutWidth = (float) eraseActivity.mainLayout.getWidth();
            float layoutHeight = (float) eraseActivity.mainLayout.getHeight();
            Log.i("testings", layoutWidth + "  " + layoutHeight + "  and  " + sourceWidth + "  " + sourceHeight);
            // fit the bitmap into the layout keeping its aspect ratio
            if (sourceWidth > layoutWidth) {
                // Example: a 2000x1000 source in a 1000x1500 layout gives a height of 0.5 * 1000 =
                // 500, which fits, so the result is 1000x500.
                float temp = inverseRatio * layoutWidth;
                Log.i("testings", "if (wd > wr) " + layoutWidth + "  " + temp);
                // Example: a 1200x2400 source in a 1000x1500 layout gives a height of 2000, which
                // is too tall, so the width becomes 0.5 * 1500 = 750 and the result is 750x1500.
                if (temp > layoutHeight) {
                    float temp2 = aspectRatio * layoutHeight;
                    Log.i("testings", "  if (he > hr) " + temp2 + "  " + layoutHeight);
                    temp = temp2;
                } else {
                    layoutHeight = temp;
                    temp = layoutWidth;
                    Log.i("testings", " in else " + temp + "  " + layoutHeight);
                }
                scaledBitmap = Bitmap.createScaledBitmap(source, (int) temp, (int) layoutHeight, false);
            } else if (sourceHeight > layoutHeight) {
                float temp = aspectRatio * layoutHeight;
                Log.i("testings", "  if (he > hr) " + temp + "  " + layoutHeight);
                if (temp > layoutWidth) {
                    layoutHeight = inverseRatio * layoutWidth;
                } else {
                    Log.i("testings", " in else " + temp + "  " + layoutHeight);
                    layoutWidth = temp;
                }
                scaledBitmap = Bitmap.createScaledBitmap(source, (int) layoutWidth, (int) layoutHeight, false);
            } else if (aspectRatio > .75) {
                float temp = inverseRatio * layoutWidth;
                Log.i("testings", " if (rat1 > .75f) ");
                scaledBitmap = Bitmap.createScaledBitmap(source, (int) layoutWidth, (int) temp, false);
            } else if (inverseRatio > 1.5) {
                float temp = aspectRatio * layoutHeight;
                Log.i("testings", " if (rat2 > 1.5f) ");
                scaledBitmap = Bitmap.createScaledBitmap(source, (int) temp, (int) layoutHeight, false);
            } else {
                // The remaining ratios, between about 0.667 and 0.75, scale to the width; for
                // example, 700x1000 in 1000x1500 becomes 1000x1428.
                float temp = inverseRatio * layoutWidth;
                Log.i("testings", " in else ");
                scaledBitmap = Bitmap.createScaledBitmap(source, (int) layoutWidth, (int) temp, false);
            }
            drawingView.setImageBitmap(scaledBitmap);
            eraseActivity.drawingView.setDrawingEnabled(false);
            eraseActivity.drawingView.setMODE(0);
            eraseActivity.drawingView.invalidate();
            // When these values change the progress, the listeners turn them into an offset of
            // 200, a radius of 28 and a threshold of 30.
            eraseActivity.offsetSeekBar.setProgress(500);
            eraseActivity.radiusSeekBar.setProgress(18);
            eraseActivity.thresholdSeekBar.setProgress(20);
            RelativeLayout parentLayout = (RelativeLayout) eraseActivity.findViewById(R.id.main_rel_parent);
            // The parent is pinned to its current pixel size so that adding the new views does not
            // resize it.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(parentLayout.getWidth(), parentLayout.getHeight());
            // Old children are removed and any zoom scale is reset before the overlay is added
            // first and the main view on top of it.
            eraseActivity.mainLayout.removeAllViews();
            eraseActivity.mainLayout.setScaleX(1.0f);
            eraseActivity.mainLayout.setScaleY(1.0f);
            eraseActivity.mainLayout.addView(eraseActivity.overlayDrawingView);
            eraseActivity.mainLayout.addView(eraseActivity.drawingView);
            parentLayout.setLayoutParams(layoutParams);
            eraseActivity.overlayDrawingView.setMODE(5);
            eraseActivity.overlayDrawingView.setDrawingEnabled(false);
            eraseActivity.drawingView.invalidate();
            // The overlay stays hidden until the restore tool shows it.
            eraseActivity.overlayDrawingView.setVisibility(View.GONE);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Coloring the status bar needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusbar));
        }
        setContentView(R.layout.activity_ereseactivity);
        this.backButton = (ImageView) findViewById(R.id.iv_Back);
        this.backButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.iv_save);
        this.saveButton.setOnClickListener(this);
        this.zoomButton = (LinearLayout) findViewById(R.id.iv_Zoom);
        this.zoomButton.setOnClickListener(this);
        this.restoreButton = (LinearLayout) findViewById(R.id.iv_Restore);
        this.restoreButton.setOnClickListener(this);
        this.autoButton = (LinearLayout) findViewById(R.id.iv_Auto);
        this.autoButton.setOnClickListener(this);
        this.manualButton = (LinearLayout) findViewById(R.id.iv_Manual);
        this.manualButton.setOnClickListener(this);
        redoButton = findViewById(R.id.iv_Redo);
        redoButton.setOnClickListener(this);
        undoButton = findViewById(R.id.iv_Undo);
        undoButton.setOnClickListener(this);
        this.offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        this.radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        this.offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        this.thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        this.autoOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
        OffsetListener offsetListener = new OffsetListener();
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        this.offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        // Posting delays setup until after the first layout pass, when mainLayout reports its real
        // size.
        this.mainLayout.post(new ImageSetupRunnable());
        this.radiusSeekBar.setOnSeekBarChangeListener(new RadiusListener());
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdListener());
        this.bottomLayer = (FrameLayout) findViewById(R.id.bootmlayer);
        // The app singleton must already exist here, since the ad code below dereferences it.
        this.app = QZApp.sInstance;

        adContainer = findViewById(R.id.ad_view_container);

        MobileAds.initialize(this, new MainAdsInitListener(this));

        adView = new AdView(this);
        adView.setAdUnitId(AppConstant.admob_BANNER_ID);

        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // The banner width follows the current screen width in dp, so the adaptive height matches
        // this device.
        AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp);

        adView.setAdSize(adSize);

        // Load the banner ad
        adView.loadAd(adRequest);
        adView.setAdListener(new MainBannerAdListener(this));

        // An interstitial is requested only when none is held, so one already preloaded by another
        // screen is kept for the save button.
        if (app.preloadedAd == null) {
            app.loadInterstitialAd();
        }

    }
}
