/*
 * Runs the editing screen where a cut-out image sits over a background and can be tinted, overlaid
 * with text layers and saved. onCreate takes the cut-out from a static field on MainActivity,
 * binds the toolbar buttons to onClick, and fills the preset, filter and frame strips through
 * three inner RecyclerView adapters. onClick shows and hides the bottom panels and applies one of
 * a fixed set of color matrices to the cut-out view. A gallery pick goes through a crop activity
 * before it becomes the background, and text returns from TextnewActivity as a bitmap that becomes
 * a new sticker layer. Saving renders the top frame, trims its transparent edges, writes a JPEG to
 * the shared Pictures album, and after three seconds shows a preloaded interstitial if one exists
 * before opening ShareActivity.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import alsadex.autocutpaste.backgroundchanger.sticlerdemo.Maker_StickerView;
import alsadex.autocutpaste.backgroundchanger.view.HorizontalListView;

import unnamed.AdError;
import unnamed.AppConstant;
import unnamed.BackgroundListAdapter;
import unnamed.BrightnessLabelListener;
import unnamed.BrightnessSeekListener;
import unnamed.ContrastLabelListener;
import unnamed.ContrastSeekListener;
import unnamed.DialogBackListener;
import unnamed.FilterItem;
import unnamed.FilterList;
import unnamed.FilterType;
import unnamed.FrameClickListener;
import unnamed.FrameTouchListener;
import unnamed.FullScreenContentCallback;
import unnamed.HueLabelListener;
import unnamed.HueSeekListener;
import unnamed.ImageFilter;
import unnamed.ImageFilterClickListener;
import unnamed.ImageProcessor;
import unnamed.MediaScanClient;
import unnamed.PresetClickListener;
import unnamed.SaturationLabelListener;
import unnamed.SaturationSeekListener;
import unnamed.StickerGridAdapter;
import unnamed.StickerOperationListener;
import unnamed.StickerSelectListener;

/** @noinspection WrongConstant*/
public class ImageEditNew extends AppCompatActivity implements View.OnClickListener {
    /**
     * mainFrame receives the deselect click and the touch listener. topFrame holds the sticker
     * layers and is the view that saveImage draws into the output bitmap.
     */
    public FrameLayout mainFrame, topFrame;
    /**
     * stickerImage shows the cut-out bitmap and is the only target of the color-matrix effects in
     * onClick.
     */
    public ImageView stickerImage, textButton, magicButton;

    public ImageView backButton, saveButton, galleryButton, noneButton;
    public ImageView backgroundsButton, stickerButton, effectsButton, colorFilterButton, magicEffectsButton;
    public FrameAdapter frameAdapter;
    public FilterAdapter filterAdapter;

    public RecyclerView framesList, filterList, gpuList;
    public ImageView backgroundImage;
    /**
     * sourceBitmap is read from MainActivity.croppedImage in onCreate and handed to a new
     * ImageProcessor at the start of every click.
     */
    public Bitmap sourceBitmap, filteredBitmap; // Source and filtered bitmaps
    public int selectedFilter = 0;

    public int selectedFrame = 0;
    /**
     * Both are set only when the crop activity returns with request code 203. pickedBitmap is the
     * image placed in backgroundImage.
     */
    public Uri pickedUri;
    public Bitmap pickedBitmap;

    public ImageView framesButton;
    public LinearLayout backgroundsLayout, effectsLayout, colorFilterLayout, colorFilterPanel, magicEffectsLayout;


    // Seek bars and labels
    public SeekBar brightnessSeek, hueSeek, contrastSeek, saturationSeek;
    public TextView brightnessLabel, hueLabel, contrastLabel, saturationLabel;
    /**
     * Rebuilt at the start of every onClick from the application context and sourceBitmap.
     */
    public ImageProcessor imageLoader;
    public HorizontalListView bgListView, colorListView;
    /**
     * Holds the trimmed render from the most recent save, or null when every rendered pixel was
     * fully transparent. Because it is static it outlives this activity and can be read anywhere
     * in the process.
     */
    public static Bitmap croppedBitmap;
    /**
     * Sent with the storage permission request and compared in onRequestPermissionsResult, so only
     * that answer can restart a save.
     */
    public int permissionRequestCode = 1;

    /**
     * Shown in place of the save button while a save runs. Both are swapped back after the three
     * second delay in saveImage, or at once when permission is refused.
     */
    public ProgressBar timerBar;


    public ArrayList<FilterItem> frameItems;

    /**
     * Application-wide object that supplies the preloaded interstitial, the ad flag and the ad
     * reload call used by onCreate and saveImage.
     */
    public QZApp app;

    public ImageFilter effectHelper;
    /**
     * The selected sticker layer. onActivityResult and DeselectClickListener keep at most one
     * layer in edit mode by switching this one off before another takes its place.
     */
    public Maker_StickerView stickerView;
    /**
     * Every text layer added to topFrame, in the order it was added.
     */
    public ArrayList<View> stickerViews;
    /**
     * Set in saveImage from the album folder and the generated file name plus ".jpg". It takes the
     * same form on every API level, and because it is static it stays readable after the activity
     * ends.
     */
    public static String savedImagePath;

    public ArrayList<FilterItem> filterItems;
    /**
     * Holds 40 sticker drawables. The sticker dialog in onClick is given stickerIds, not this
     * list.
     */
    public ArrayList<Integer> stickerResIds = new ArrayList<>();
    /**
     * Holds the 38 drawables the sticker dialog grid shows. It is filled at the end of onCreate,
     * so the dialog reads a complete list only after creation finishes.
     */
    public ArrayList<Integer> stickerIds;


    public int selectedPreset = 0, selectedIndex = 0;
    /**
     * Asset-relative paths of the form "bgs/<name>". The list is rebuilt every time the background
     * panel opens, and AssetBackgroundClickListener indexes into it by list position, so its order
     * must match the adapter's.
     */
    public ArrayList<String> backgroundPaths;
    public BackgroundListAdapter backgroundAdapter;
    public PresetAdapter presetAdapter;
    /**
     * Holds two parallel lists, names and types, filled in the same order in onCreate. Index i of
     * names also labels index i of filterImages.
     */
    public FilterList filterModes;
    public ArrayList<FilterItem> presetItems;

    /**
     * Paired with presetNames by index, and both hold 16 entries. The loop in onCreate reads
     * presetNames[i] for every index of presetImages, so making presetNames shorter throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] presetImages = {
            R.drawable.original,
            R.drawable.aaaaa1,
            R.drawable.aaaaa2,
            R.drawable.aaaaa3,
            R.drawable.aaaaa4,
            R.drawable.aaaaa5,
            R.drawable.aaaaa6,
            R.drawable.aaaaa7,
            R.drawable.aaaaa8,
            R.drawable.aaaaa9,
            R.drawable.aaaaa10,
            R.drawable.aaaaa11,
            R.drawable.aaaaa12,
            R.drawable.aaaaa13,
            R.drawable.aaaaa14,
            R.drawable.aaaaa15
    };
    public String[] presetNames = {
            "None",
            "Autumn",
            "Layring",
            "Pattern",
            "Contrast",
            "Violet",
            "Pattern",
            "Rock",
            "Angsa",
            "Pasir",
            "Smooth",
            "Relief",
            "Aquablue",
            "Gliter",
            "Shine",
            "City"
    };

    /**
     * Holds 15 thumbnails. onCreate labels each one with filterModes.names.get(i), which also
     * holds 15 entries, so adding a thumbnail without a matching name throws
     * IndexOutOfBoundsException.
     */
    public int[] filterImages = {
            R.drawable.filter1,
            R.drawable.filter2,
            R.drawable.filter3,
            R.drawable.filter4,
            R.drawable.filter5,
            R.drawable.filter6,
            R.drawable.filter7,
            R.drawable.filter8,
            R.drawable.filter9,
            R.drawable.filter10,
            R.drawable.filter11,
            R.drawable.filter12,
            R.drawable.filter13,
            R.drawable.filter14,
            R.drawable.filter15
    };

    // === Frame filter data ===
    public int[] frameImages = {
            R.drawable.original,
            R.drawable.aaaaa1,
            R.drawable.aaaaa2,
            R.drawable.aaaaa3,
            R.drawable.aaaaa4,
            R.drawable.aaaaa5,
            R.drawable.aaaaa6,
            R.drawable.aaaaa7,
            R.drawable.aaaaa8,
            R.drawable.aaaaa9,
            R.drawable.aaaaa10
    };
    /**
     * Paired with frameImages by index. Both hold 11 entries, and the frame loop in onCreate walks
     * frameImages and reads frameNames at each index.
     */
    public String[] frameNames = {
            "None",
            "Frame 1",
            "Frame 2",
            "Frame 3",
            "Frame 4",
            "Frame 5",
            "Frame 6",
            "Frame 7",
            "Frame 8",
            "Frame 9",
            "Frame 10"
    };


    /**
     * Dispatches every toolbar and effect click by view id. The background, effects and magic
     * buttons show their panel and hide the others when it is GONE, and hide it otherwise. Each ef
     * id replaces the single color filter on stickerImage, so effects never stack. Each matrix is
     * 4x5, and every output channel is its row times (R, G, B, A, 1), clamped to 0..255.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        // Runs before the id is checked, so every click, Back included, builds a new
        // ImageProcessor.
        Context context = getApplicationContext();

        // Initialize the image loader
        imageLoader = new ImageProcessor(context);

        // Set the source bitmap
        imageLoader.setBitmap(sourceBitmap);

        int id = v.getId();
        // Back, gallery and "none" return at once. Every other branch falls through to the end of
        // the method.
        if (id == R.id.Back) {
            this.onBackPressed();
            return;
        } else if (id == R.id.img_gallary) {
            // Request code 4 is matched in onActivityResult, which sends the picked Uri to the
            // crop activity before anything is shown.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select an Image"), 4);
            return;
        } else if (id == R.id.img_non) {
            // Clears only the background. The cut-out and any sticker layers stay as they are.
            this.backgroundImage.setImageBitmap(null);
            return;
        } else if (id == R.id.backgrounds) {
            // Toggle Background view
            if (backgroundsLayout.getVisibility() == View.GONE) {
                colorListView.setVisibility(View.GONE);
                bgListView.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);
                magicEffectsLayout.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                colorFilterLayout.setVisibility(View.GONE);
                backgroundPaths = new ArrayList<>();
                backgroundPaths.clear();
                try {
                    // AssetManager.list returns bare file names, so "bgs/" is prefixed here so the
                    // click listener can pass the full path to getAssets().open. If the listing
                    // throws, the list stays empty and the strip shows nothing.
                    String[] files = getResources().getAssets().list("bgs");
                    if (files != null) {
                        for (String file : files) {
                            backgroundPaths.add("bgs/" + file);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                backgroundAdapter = new BackgroundListAdapter(backgroundPaths, this);

                bgListView.setAdapter(backgroundAdapter);
                bgListView.setVisibility(View.VISIBLE);
                // The listener reads backgroundPaths when an item is clicked, so it always sees
                // the list built by the most recent opening.
                bgListView.setOnItemClickListener(new AssetBackgroundClickListener());
                backgroundsLayout.setVisibility(View.VISIBLE); // Show background layout
            } else {
                // Closing the panel also hides the effects and magic panels.
                effectsLayout.setVisibility(View.GONE); // Hide effects layout
                magicEffectsLayout.setVisibility(View.GONE);
                backgroundsLayout.setVisibility(View.GONE); // Hide background layout
            }
        } else if (id == R.id.llsticker) {
            // The other panels are closed before the sticker dialog opens, so nothing stays open
            // behind it.
            backgroundsLayout.setVisibility(View.GONE);
            effectsLayout.setVisibility(View.GONE);
            magicEffectsLayout.setVisibility(View.GONE);
            colorFilterLayout.setVisibility(View.GONE);
            // The transparent window background means only the layout's own content is drawn.
            // Tapping outside cancels the dialog, and the back button and grid clicks get the
            // dialog so they can act on it.
            Dialog dialog = new Dialog(ImageEditNew.this, R.style.MyDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.sticker_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            ImageView backDialogButton = dialog.findViewById(R.id.back_dialog);
            backDialogButton.setOnClickListener(new DialogBackListener(this, dialog));
            GridView gridStickerList = dialog.findViewById(R.id.gridStickerList);
            gridStickerList.setAdapter(new StickerGridAdapter(this, stickerIds));
            gridStickerList.setOnItemClickListener(new StickerSelectListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lltext) {
            backgroundsLayout.setVisibility(View.GONE);
            effectsLayout.setVisibility(View.GONE);
            magicEffectsLayout.setVisibility(View.GONE);
            colorFilterLayout.setVisibility(View.GONE);
            // Request code 5555 comes back in onActivityResult, where the returned text bitmap
            // becomes a new sticker layer.
            Intent intent2 = new Intent(this, TextnewActivity.class);
            startActivityForResult(intent2, 5555);
        } else if (id == R.id.lleffect) {
            // Effects
            bgListView.setVisibility(View.GONE);
            colorListView.setVisibility(View.GONE);
            colorFilterPanel.setVisibility(View.GONE);
            colorFilterLayout.setVisibility(View.GONE);
            // Works the same way as the background toggle: from GONE it shows the effects panel
            // and closes the magic and background panels, otherwise it hides the effects panel.
            if (effectsLayout.getVisibility() == View.GONE) {
                effectsLayout.setVisibility(View.VISIBLE);
                magicEffectsLayout.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                backgroundsLayout.setVisibility(View.GONE);
            } else {
                effectsLayout.setVisibility(View.GONE);
                backgroundsLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.lleffectMagic) {
            // Effects magic
            colorListView.setVisibility(View.GONE);
            bgListView.setVisibility(View.GONE);
            colorFilterLayout.setVisibility(View.GONE);
            colorFilterPanel.setVisibility(View.GONE);
            // Toggles the magic panel and closes the effects and background panels whenever it
            // opens.
            if (magicEffectsLayout.getVisibility() == View.GONE) {
                magicEffectsLayout.setVisibility(View.VISIBLE);
                effectsLayout.setVisibility(View.GONE);
                backgroundsLayout.setVisibility(View.GONE);
            } else {
                magicEffectsLayout.setVisibility(View.GONE);
                backgroundsLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.llFrames) {
            // Frames
            colorListView.setVisibility(View.GONE);
            bgListView.setVisibility(View.GONE);
            colorFilterPanel.setVisibility(View.GONE);
            colorFilterButton.setVisibility(View.GONE);

            if (colorFilterLayout.getVisibility() == View.GONE) {
                colorFilterLayout.setVisibility(View.VISIBLE);
                effectsLayout.setVisibility(View.GONE);
                backgroundsLayout.setVisibility(View.GONE);
            } else {
                colorFilterLayout.setVisibility(View.GONE);
                backgroundsLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.llBColorsF) {
            // Color filter panel
            colorListView.setVisibility(View.GONE);
            bgListView.setVisibility(View.GONE);
            magicEffectsLayout.setVisibility(View.GONE);
            colorFilterLayout.setVisibility(View.GONE);
            effectsLayout.setVisibility(View.GONE);
            if (colorFilterPanel.getVisibility() == View.GONE) {
                colorFilterPanel.setVisibility(View.VISIBLE);
            } else {
                backgroundsLayout.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
            }
        } else if (id == R.id.save) {
            // While the save runs, the progress bar takes the place of the save button, and every
            // panel and list is hidden.
            saveButton.setVisibility(View.GONE);
            timerBar.setVisibility(View.VISIBLE);

            backgroundsLayout.setVisibility(View.GONE);
            // Update UI visibility
            bgListView.setVisibility(View.GONE);
            effectsLayout.setVisibility(View.GONE);
            magicEffectsLayout.setVisibility(View.GONE);
            colorFilterPanel.setVisibility(View.GONE);
            colorFilterLayout.setVisibility(View.GONE);
            bgListView.setVisibility(View.GONE);
            colorListView.setVisibility(View.GONE);

            // Hide the selection rectangle (if any)
            if (stickerView != null) {
                // This has to come before saveImage, because saveImage draws topFrame exactly as
                // it is on screen at that moment.
                stickerView.setInEdit(false);
            }

            // Save the image based on Android version
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 storage permission is granted at install, so the save runs at once.
                // Otherwise, without the grant, a request is sent and the save goes on in
                // onRequestPermissionsResult while the save button stays hidden.
                saveImage();
            } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            permissionRequestCode);
                }
            }
        }
        else if (id == R.id.ef_original) { // Handle reset button
            // Identity matrix: each channel is copied unchanged, so this removes any earlier
            // effect.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1f, 0, 0, 0, 0,
                    0, 1f, 0, 0, 0,
                    0, 0, 1f, 0, 0,
                    0, 0, 0, 1f, 0
            }));
        }else if (id == R.id.ef1) { // B&W
            // Every color channel gets the same weighted sum, which gives gray. Pure red (255, 0,
            // 0) becomes about 54.3 in all three channels. The weights add up to 1.0, so white
            // stays white.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    0.213f, 0.715f, 0.072f, 0, 0,
                    0.213f, 0.715f, 0.072f, 0, 0,
                    0.213f, 0.715f, 0.072f, 0, 0,
                    0, 0, 0, 1f, 0
            }));
        }else if (id == R.id.ef2) { // Other B&W
            // Saturation 0 turns the image gray first. The concatenated scale then multiplies blue
            // by 0.8, so a gray of 200 ends as (200, 200, 160).
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrix tint = new ColorMatrix();
            tint.setScale(1f, 1f, 0.8f, 1f);
            cm.postConcat(tint);
            stickerImage.setColorFilter(new ColorMatrixColorFilter(cm));
        }
        else if (id == R.id.ef4) { // Contrast
            // Each channel becomes 3.2 × value − 280.5, clamped. Input 88 gives 1.1 and input 168
            // gives 257.1, which clamps to 255. Almost every value below 88 turns black and every
            // value above 167 turns full.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    3.2f, 0, 0, 0, -280.5f,
                    0, 3.2f, 0, 0, -280.5f,
                    0, 0, 3.2f, 0, -280.5f,
                    0, 0, 0, 1f, 0
            }));
        }
        else if (id == R.id.ef5) {
            // Each channel becomes 1.5 × value − 63.75. The midpoint 127.5 maps to itself, 42.5
            // maps to 0 and 212.5 maps to 255, so contrast rises around the middle.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1.5f, 0, 0, 0, -63.75f,
                    0, 1.5f, 0, 0, -63.75f,
                    0, 0, 1.5f, 0, -63.75f,
                    0, 0, 0, 1f, 0
            }));
        }
        else if (id == R.id.ef6) {
            // Doubles each color channel and halves alpha. A red of 100 becomes 200, and an opaque
            // pixel ends at alpha 127.5, so the cut-out becomes half see-through.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    2f, 0, 0, 0, 0,
                    0, 2f, 0, 0, 0,
                    0, 0, 2f, 0, 0,
                    0, 0, 0, 0.5f, 0
            }));
        }
        else if (id == R.id.ef7) {
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    2f, 0, 0, 0, 0,
                    0, 2f, 0, 0, 0,
                    0, 0, 2f, 0, 0,
                    0, 0, 0, 1f, 0,
                    -0.1f, -0.1f, -0.1f, 0, 1f
            }));
        }
        else if (id == R.id.ef9) {
            // Only offsets: red and green drop by 60 and blue by 90. A gray of (200, 200, 200)
            // becomes (140, 140, 110).
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1f, 0, 0, 0, -60f,
                    0, 1f, 0, 0, -60f,
                    0, 0, 1f, 0, -90f,
                    0, 0, 0, 1f, 0
            }));
        }
        else if (id == R.id.ef10) { // Negative
            // Each channel becomes 255 − value: 100 becomes 155, and alpha is unchanged.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    -1f, 0, 0, 0, 255f,
                    0, -1f, 0, 0, 255f,
                    0, 0, -1f, 0, 255f,
                    0, 0, 0, 1f, 0
            }));
        }
        else if (id == R.id.ef11) {
            // Colors shift as in ef9, but alpha becomes 255 minus the weighted sum of the input
            // colors. White gets alpha 255 − 255 × 1.0 = 0, so bright areas fade out and dark
            // areas stay opaque.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1f, 0, 0, 0, -60f,
                    0, 1f, 0, 0, -60f,
                    0, 0, 1f, 0, -90f,
                    -0.213f, -0.715f, -0.072f, 0, 255f
            }));
        }
        else if (id == R.id.ef12) {
            // Blue rises by 90. Alpha is the weighted color sum plus 255, which is never below
            // 255, so every pixel ends fully opaque.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1f, 0, 0, 0, 0,
                    0, 1f, 0, 0, 0,
                    0, 0, 1f, 0, 90f,
                    0.213f, 0.715f, 0.072f, 0, 255f
            }));
        }
        else if (id == R.id.ef14) {
            // From here to ef22 every matrix only scales each channel by its own factor, with no
            // offsets. A red of 100 becomes 137.5 here. An alpha factor above 1 leaves opaque
            // pixels at 255 and makes partly see-through ones more opaque.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1.375f, 0, 0, 0, 0,
                    0, 1.390625f, 0, 0, 0,
                    0, 0, 1.1640625f, 0, 0,
                    0, 0, 0, 1.6796875f, 0
            }));
        }
        else if (id == R.id.ef15) {
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1.5234375f, 0, 0, 0, 0,
                    0, 1.203125f, 0, 0, 0,
                    0, 0, 1.015625f, 0, 0,
                    0, 0, 0, 1.28125f, 0
            }));
        }
        else if (id == R.id.ef16) {
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1.0390625f, 0, 0, 0, 0,
                    0, 1.3671875f, 0, 0, 0,
                    0, 0, 1.5f, 0, 0,
                    0, 0, 0, 1.4921875f, 0
            }));
        }
        else if (id == R.id.ef17) {
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1.5625f, 0, 0, 0, 0,
                    0, 1.565625f, 0, 0, 0,
                    0, 0, 1f, 0, 0,
                    0, 0, 0, 1.5234375f, 0
            }));
        }
        else if (id == R.id.ef18) {
            // The alpha factor is below 1, so an opaque pixel drops to about 205.2 and the whole
            // cut-out shows some of the background.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    0.9609375f, 0, 0, 0, 0,
                    0, 1.6171875f, 0, 0, 0,
                    0, 0, 1.40625f, 0, 0,
                    0, 0, 0, 0.8046875f, 0
            }));
        }
        else if (id == R.id.ef19) {
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    0.7109375f, 0, 0, 0, 0,
                    0, 1.34375f, 0, 0, 0,
                    0, 0, 1.35625f, 0, 0,
                    0, 0, 0, 1.9921875f, 0
            }));
        }
        else if (id == R.id.ef20) {
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1.0703125f, 0, 0, 0, 0,
                    0, 1.25f, 0, 0, 0,
                    0, 0, 1.140625f, 0, 0,
                    0, 0, 0, 1.4140625f, 0
            }));
        }
        else if (id == R.id.ef21) {
            // With alpha × 0.7265625, an opaque pixel ends near 185.3. Red is raised while green
            // and blue are cut by about a third and about three fifths.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1.1953125f, 0, 0, 0, 0,
                    0, 0.671875f, 0, 0, 0,
                    0, 0, 0.3984375f, 0, 0,
                    0, 0, 0, 0.7265625f, 0
            }));
        }
        else if (id == R.id.ef22) {
            // Uses the same color scales as ef21, but alpha is raised, so only semi-transparent
            // edges change in opacity.
            stickerImage.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1.1953125f, 0, 0, 0, 0,
                    0, 0.671875f, 0, 0, 0,
                    0, 0, 0.3984375f, 0, 0,
                    0, 0, 0, 1.8671875f, 0
            }));
        }
    }
    /**
     * Results chain by request code: 4 (gallery pick) starts the crop, 203 (crop done) sets the
     * background, and 5555 adds a text layer. A result that is not RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle background image or text result
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                // Background image selection
                Uri imageUri = data.getData();
                // Default crop options travel with the source Uri inside one bundle, and the crop
                // activity reads both from it. Its answer comes back under request code 203.
                CropImageOptions options = new CropImageOptions();
                options.validate();
                options.validate();
                Intent intent = new Intent();
                intent.setClass(this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

                startActivityForResult(intent, 203);

            } else if (requestCode == 203) {
                // Handle the cropped image result
                CropImage.ActivityResult result = data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
                // The Uri points at the cropped image, which MediaStore.Images.Media.getBitmap
                // decodes through the content resolver. If decoding fails, the stack trace is
                // printed and the old background stays.
                pickedUri = result.getUri();
                try {
                    pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedUri);
                    backgroundImage.setImageBitmap(pickedBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Handle text result
        if (resultCode == RESULT_OK && requestCode == 5555) {
            // The rendered text bitmap is passed through static fields. It becomes a new sticker
            // layer that fills the top frame, above earlier layers.
            QZApp.sImage = TextnewActivity.resultBitmap;
            // Each text result creates its own layer, so earlier text layers stay in topFrame.
            Maker_StickerView stickerView = new Maker_StickerView(this);
            stickerView.setBitmap(QZApp.sImage);
            stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
            this.topFrame.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stickerViews.add(stickerView);

            // Manage sticker view selection
            if (this.stickerView != null) {
                // Edit mode goes off on the previous layer before the new one becomes the
                // selection, so only the newest layer shows edit mode.
                this.stickerView.setInEdit(false);
            }
            this.stickerView = stickerView;
            stickerView.setInEdit(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other request codes are ignored, so only the storage request from the save
        // branch can lead to saveImage.
        if (requestCode == permissionRequestCode) {
            // From API 29 the MediaStore insert needs no storage permission, so a refusal there
            // still saves. A refusal below that brings the save button back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                saveImage();
            } else {
                timerBar.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes at once, and unsaved layers and effects are lost.
        finish();
    }

    /**
     * Renders topFrame into a bitmap, trims it to its non-transparent bounds, writes it as a JPEG
     * and registers it with the media store, then hands off after three seconds. It touches views
     * and creates a Handler, so it must run on the main thread after topFrame has been laid out. A
     * zero width or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public final void saveImage() {
        Bitmap bitmap = Bitmap.createBitmap(topFrame.getWidth(), topFrame.getHeight(), Bitmap.Config.ARGB_8888);

        topFrame.draw(new Canvas(bitmap));
        // Find the bounds of the non-transparent pixels
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;
        // Reads every pixel one by one with getPixel. A 1080 × 1920 frame means 2,073,600 calls on
        // the main thread before anything is written.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        // Example: pixels with alpha above zero span x 10..109 and y 20..69, so the crop starts at
        // (10, 20) and is 109 − 10 + 1 = 100 wide and 69 − 20 + 1 = 50 high. The else branch is
        // reached only when no pixel has any alpha.
        if (right >= left && bottom >= top) {
            bitmap = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        } else {
            bitmap = null;
        }
        croppedBitmap = bitmap;
        // The album folder under the public Pictures directory. It is written directly before API
        // 29 and is used on every level to build savedImagePath.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstant.album_name);
        // The name is "T_" plus the current time in milliseconds, so two saves in the same
        // millisecond would get the same name.
        String fileName = "T_" + System.currentTimeMillis();
        // From API 29 the image goes through MediaStore. The entry is created with is_pending
        // true, so it stays hidden until the bytes are written, and the update below sets it false
        // to publish it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("mime_type", "image/jpeg");
            // date_added is in seconds and datetaken in milliseconds, which are the units those
            // MediaStore columns use.
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            }

            contentValues.put("_display_name", fileName);
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/" + AppConstant.album_name);
            contentValues.put("is_pending", true);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    OutputStream fileOutputStream = getContentResolver().openOutputStream(uri);
                    if (fileOutputStream != null) {
                        try {
                            // JPEG at quality 100. A failure while writing is only printed, and
                            // the entry is still marked not pending below.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    contentValues.put("is_pending", false);
                    getContentResolver().update(uri, contentValues, null, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Before API 29 the album folder is created if needed, the file is written directly,
            // and its absolute path is inserted into the _data column so the gallery lists it.
            if (!file.exists()) {
                file.mkdirs();
            }
            File image = new File(file, fileName + ".jpg");
            try {
                OutputStream fileOutputStream = new FileOutputStream(image);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", image.getAbsolutePath());
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The path is built the same way on every API level and handed to MediaScanClient, whose
        // MediaScannerConnection is connected here.
        String path = file.getAbsolutePath() + "/" + fileName + ".jpg";
        savedImagePath = path;
        MediaScanClient scanClient = new MediaScanClient(path);
        scanClient.connection = new MediaScannerConnection(this, scanClient);
        scanClient.connection.connect();

        // After a fixed 3000 ms the button returns and the flow moves on, whether or not the scan
        // has finished. A Handler built with no arguments posts to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                timerBar.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);

                try {
                    // With an ad loaded, the ad is shown and ShareActivity opens from the dismiss
                    // or failure callback. With none loaded, ShareActivity opens at once. Any
                    // exception is only logged, and the user stays on this screen.
                    if (app.preloadedAd != null) {
                        app.preloadedAd.show(ImageEditNew.this);
                        app.preloadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // After the ad is dismissed the flag is set to the string "false"
                                // and scheduleAdEnable is called, then ShareActivity opens.
                                app.adAllowed = "false";
                                app.scheduleAdEnable();
                                startActivity(new Intent(getApplicationContext(), ShareActivity.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                startActivity(new Intent(getApplicationContext(), ShareActivity.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The preloaded ad is cleared as soon as it shows, so it can never
                                // be shown twice. onCreate starts a new load only if none is
                                // loaded at creation.
                                app.preloadedAd = null;
                            }

                        });


                    } else {
                        startActivity(new Intent(getApplicationContext(), ShareActivity.class));
                    }
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));

                }
            }

        }, 3000);
    }


    // Click listener to deselect the top layer sticker/text
    public class DeselectClickListener implements View.OnClickListener {
        /**
         * A click on the main frame ends edit mode on the selected layer but keeps it in
         * stickerView, so adding the next text layer still switches it off.
         */
        @Override
        public void onClick(View v) {
            // Deselect sticker/text on click
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
        }
    }


    /**
     * Builds the screen. The window is styled, the layout is set before any findViewById, and the
     * cut-out is read before stickerImage shows it. Every button goes to onClick, the four color
     * labels and seek bars get their own listeners, an ad load starts if needed, and the three
     * strips and the sticker lists are filled.
     */
    @SuppressLint("ClickableViewAccessibility")

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Drawing system bar backgrounds and clearing translucent status are both needed for
            // setStatusBarColor to take effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusbar));
        }
        setContentView(R.layout.activity_image_edit_new);
        // Read from a static field, so the cut-out must be stored there before this activity
        // starts. If it is null, stickerImage shows nothing.
        sourceBitmap = MainActivity.croppedImage;

        magicButton = findViewById(R.id.magic);
        filterList = findViewById(R.id.recfilter);
        backButton = (ImageView) findViewById(R.id.Back);
        backButton.setOnClickListener(this);
        noneButton = (ImageView) findViewById(R.id.img_non);
        noneButton.setOnClickListener(this);
        galleryButton = (ImageView) findViewById(R.id.img_gallary);
        galleryButton.setOnClickListener(this);
        backgroundsLayout = (LinearLayout) findViewById(R.id.llbg);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        effectsLayout = (LinearLayout) findViewById(R.id.HL_Effact);
        magicEffectsLayout = (LinearLayout) findViewById(R.id.HLF_Effact);
        colorFilterPanel = (LinearLayout) findViewById(R.id.llColorfilter);

        mainFrame = findViewById(R.id.frame_main);
        topFrame = findViewById(R.id.frame_top);

        // Taps on the main frame clear sticker selection, and touches go to FrameTouchListener.
        mainFrame.setOnClickListener(new ImageEditNew.DeselectClickListener());

        backgroundImage = findViewById(R.id.imgbg);
        stickerImage = findViewById(R.id.imagestic);
        stickerImage.setImageBitmap(sourceBitmap);
        mainFrame.setOnTouchListener(new FrameTouchListener());
        bgListView = (HorizontalListView)findViewById(R.id.HLbgs);
        colorListView = (HorizontalListView) findViewById(R.id.HLFbgs);
        backgroundsButton = (ImageView) findViewById(R.id.backgrounds);
        backgroundsButton.setOnClickListener(this);
        stickerButton = (ImageView) findViewById(R.id.llsticker);
        stickerButton.setOnClickListener(this);
        textButton = (ImageView) findViewById(R.id.lltext);
        textButton.setOnClickListener(this);
        effectsButton = (ImageView) findViewById(R.id.lleffect);
        effectsButton.setOnClickListener(this);
        magicEffectsButton = (ImageView) findViewById(R.id.lleffectMagic);
        magicEffectsButton.setOnClickListener(this);
        colorFilterLayout = (LinearLayout) findViewById(R.id.llColorfilter);
        framesList = (RecyclerView)findViewById(R.id.recframes);
        framesButton = (ImageView) findViewById(R.id.llFrames);
        framesButton.setOnClickListener(this);
        colorFilterButton = (ImageView) findViewById(R.id.llBColorsF);
        colorFilterButton.setOnClickListener(this);
        brightnessLabel = findViewById(R.id.tvBright);
        hueLabel = findViewById(R.id.tvHue);
        contrastLabel = findViewById(R.id.tvContr);
        saturationLabel = findViewById(R.id.tvSitur);
        brightnessSeek = findViewById(R.id.seek_ColorB);
        contrastSeek = findViewById(R.id.seek_ColorC);
        hueSeek = findViewById(R.id.seek_ColorH);
        saturationSeek = findViewById(R.id.seek_ColorS);
        // Only the brightness label starts out highlighted in yellow.
        brightnessLabel.setTextColor(Color.YELLOW);

        brightnessLabel.setOnClickListener(new BrightnessLabelListener(this));
        hueLabel.setOnClickListener(new HueLabelListener(this));
        contrastLabel.setOnClickListener(new ContrastLabelListener(this));
        saturationLabel.setOnClickListener(new SaturationLabelListener(this));

        brightnessSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

        contrastSeek.setOnSeekBarChangeListener(new ContrastSeekListener(this));

        hueSeek.setOnSeekBarChangeListener(new HueSeekListener(this));

        saturationSeek.setOnSeekBarChangeListener(new SaturationSeekListener(this));


        app = QZApp.sInstance;
        // An ad load starts only when none is preloaded, so an ad may be ready by the time the
        // user saves.
        if (app.preloadedAd == null) {
            app.loadInterstitialAd();
        }

        timerBar = findViewById(R.id.barTimer);
        // The progress bar's range is 0 to 1000.
        timerBar.setMax(1000);
        stickerViews = new ArrayList<>();

        gpuList = (RecyclerView) findViewById(R.id.recgpu);


        stickerResIds.add(R.drawable.s1);
        stickerResIds.add(R.drawable.s2);
        stickerResIds.add(R.drawable.s3);
        stickerResIds.add(R.drawable.s4);
        stickerResIds.add(R.drawable.s5);
        stickerResIds.add(R.drawable.s6);
        stickerResIds.add(R.drawable.s7);
        stickerResIds.add(R.drawable.s8);
        stickerResIds.add(R.drawable.s9);
        stickerResIds.add(R.drawable.s10);
        stickerResIds.add(R.drawable.s11);
        stickerResIds.add(R.drawable.s29);
        stickerResIds.add(R.drawable.s30);
        stickerResIds.add(R.drawable.s12);
        stickerResIds.add(R.drawable.s13);
        stickerResIds.add(R.drawable.s14);
        stickerResIds.add(R.drawable.s15);
        stickerResIds.add(R.drawable.s16);
        stickerResIds.add(R.drawable.s17);
        stickerResIds.add(R.drawable.s18);
        stickerResIds.add(R.drawable.s19);
        stickerResIds.add(R.drawable.s20);
        stickerResIds.add(R.drawable.s21);
        stickerResIds.add(R.drawable.s22);
        stickerResIds.add(R.drawable.s23);
        stickerResIds.add(R.drawable.s24);
        stickerResIds.add(R.drawable.s25);
        stickerResIds.add(R.drawable.s26);
        stickerResIds.add(R.drawable.s27);
        stickerResIds.add(R.drawable.s28);
        stickerResIds.add(R.drawable.s31);
        stickerResIds.add(R.drawable.s32);
        stickerResIds.add(R.drawable.s33);
        stickerResIds.add(R.drawable.s34);
        stickerResIds.add(R.drawable.s35);
        stickerResIds.add(R.drawable.s36);
        stickerResIds.add(R.drawable.s37);
        stickerResIds.add(R.drawable.s38);
        stickerResIds.add(R.drawable.s39);
        stickerResIds.add(R.drawable.s40);


// === Preset filter data ===
        ArrayList<FilterItem> temp = new ArrayList<>();
        // Builds the preset strip from presetImages and presetNames by index, shown as a
        // horizontal list.
        for (int i = 0; i < presetImages.length; i++) {
            FilterItem item = new FilterItem();
            item.name = presetNames[i];
            item.imageRes = presetImages[i];
            temp.add(item);
        }
        presetItems = temp;
        presetAdapter = new PresetAdapter(this, presetItems);
        filterList.setAdapter(presetAdapter);
        filterList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

// === Image filter data ===

        // Init filter list
        filterModes = new FilterList();
        // Names and types are appended in pairs, so their lists stay aligned. The loop below
        // labels filterImages[i] with names.get(i), which makes this order the order the strip
        // shows.
        FilterType normal = FilterType.NORMAL;
        filterModes.names.add("Normal");         filterModes.types.add(normal);

        FilterType contrast = FilterType.CONTRAST;
        filterModes.names.add("Contrast");       filterModes.types.add(contrast);

        FilterType invert = FilterType.INVERT;
        filterModes.names.add("Invert");         filterModes.types.add(invert);

        FilterType sketch = FilterType.SKETCH;
        filterModes.names.add("Sketch");         filterModes.types.add(sketch);

        FilterType pixelation = FilterType.PIXELATION;
        filterModes.names.add("Pixelation");     filterModes.types.add(pixelation);

        FilterType hue = FilterType.HUE;
        filterModes.names.add("Hue");            filterModes.types.add(hue);

        FilterType gamma = FilterType.GAMMA;
        filterModes.names.add("Gamma");          filterModes.types.add(gamma);

        FilterType brightness = FilterType.BRIGHTNESS;
        filterModes.names.add("Brightness");     filterModes.types.add(brightness);

        FilterType sepia = FilterType.SEPIA;
        filterModes.names.add("Sepia");          filterModes.types.add(sepia);

        FilterType grayscale = FilterType.GRAYSCALE;
        filterModes.names.add("Grayscale");      filterModes.types.add(grayscale);

        FilterType sharpen = FilterType.SHARPEN;
        filterModes.names.add("Sharpness");      filterModes.types.add(sharpen);

        FilterType bilateralBlur = FilterType.BILATERAL_BLUR;
        filterModes.names.add("Bilateral Blur"); filterModes.types.add(bilateralBlur);

        FilterType kuwahara = FilterType.KUWAHARA;
        filterModes.names.add("Kuwahara");       filterModes.types.add(kuwahara);

        FilterType monochrome = FilterType.MONOCHROME;
        filterModes.names.add("Monochrome");     filterModes.types.add(monochrome);

        FilterType vignette = FilterType.VIGNETTE;
        filterModes.names.add("Vignette");       filterModes.types.add(vignette);

// Build the RecyclerView items from the filter thumbnails
        ArrayList<FilterItem> items = new ArrayList<>();
        // Walks filterImages, so every thumbnail needs a name at the same index in
        // filterModes.names.
        for (int i = 0; i < filterImages.length; i++) {
            FilterItem item = new FilterItem();
            item.name = filterModes.names.get(i); // label
            item.imageRes = filterImages[i];      // thumbnail
            items.add(item);
        }

        filterItems = items;
        filterAdapter = new FilterAdapter(this, filterItems);
        gpuList.setAdapter(filterAdapter);
        gpuList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false));

        // Builds the frame strip from frameImages and frameNames, paired by index.
        ArrayList<FilterItem> temp2 = new ArrayList<>();
        for (int i = 0; i < frameImages.length; i++) {
            FilterItem item = new FilterItem();
            item.name = frameNames[i];
            item.imageRes = frameImages[i];
            temp2.add(item);
        }

        frameItems = temp2;

        frameAdapter = new FrameAdapter(this, frameItems);
        framesList.setAdapter(frameAdapter);
        framesList.setLayoutManager(new LinearLayoutManager(
                getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // The sticker dialog grid shows these 38 drawables.
        stickerIds = new ArrayList<>();

        stickerIds.add(R.drawable.s1);
        stickerIds.add(R.drawable.s2);
        stickerIds.add(R.drawable.s3);
        stickerIds.add(R.drawable.s4);
        stickerIds.add(R.drawable.s5);
        stickerIds.add(R.drawable.s6);
        stickerIds.add(R.drawable.s7);
        stickerIds.add(R.drawable.s8);
        stickerIds.add(R.drawable.s9);
        stickerIds.add(R.drawable.s10);
        stickerIds.add(R.drawable.s11);
        stickerIds.add(R.drawable.s12);
        stickerIds.add(R.drawable.s13);
        stickerIds.add(R.drawable.s14);
        stickerIds.add(R.drawable.s16);
        stickerIds.add(R.drawable.s17);
        stickerIds.add(R.drawable.s18);
        stickerIds.add(R.drawable.s19);
        stickerIds.add(R.drawable.s20);
        stickerIds.add(R.drawable.s21);
        stickerIds.add(R.drawable.s22);
        stickerIds.add(R.drawable.s23);
        stickerIds.add(R.drawable.s24);
        stickerIds.add(R.drawable.s25);
        stickerIds.add(R.drawable.s27);
        stickerIds.add(R.drawable.s28);
        stickerIds.add(R.drawable.s29);
        stickerIds.add(R.drawable.s30);
        stickerIds.add(R.drawable.s31);
        stickerIds.add(R.drawable.s32);
        stickerIds.add(R.drawable.s33);
        stickerIds.add(R.drawable.s34);
        stickerIds.add(R.drawable.s35);
        stickerIds.add(R.drawable.s36);
        stickerIds.add(R.drawable.s37);
        stickerIds.add(R.drawable.s38);
        stickerIds.add(R.drawable.s39);
        stickerIds.add(R.drawable.s40);



    }


    /**
     * Opens the asset at the clicked position in backgroundPaths, decodes it and closes the stream
     * before showing it. If opening or closing fails, the stack trace is printed and the
     * background does not change.
     */
    public class AssetBackgroundClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Set the background image based on the selected background
            try {
                InputStream inputStream = getAssets().open(backgroundPaths.get(position));
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                backgroundImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only calls the superclass, so the static fields keep their bitmaps and path after the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Binds the preset strip. Each row uses the image_filters layout, with the name in tvfilter
     * and the thumbnail in ivfilter, and only the thumbnail takes clicks.
     */
    public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetViewHolder> {
        public LayoutInflater inflater;
        public ArrayList<FilterItem> items;

        public PresetAdapter(Context context, ArrayList<FilterItem> data) {
            this.inflater = LayoutInflater.from(context);
            this.items = data;
        }

        @NonNull
        @Override
        public PresetAdapter.PresetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.image_filters, parent, false);
            return new PresetViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PresetAdapter.PresetViewHolder holder, int position) {
            holder.thumbnail.setImageResource(items.get(position).imageRes);
            holder.label.setText(items.get(position).name);
            // A new listener is made on each bind and given this adapter and the bound position,
            // so the click handler always receives the row index shown at bind time.
            holder.thumbnail.setOnClickListener(new PresetClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class PresetViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public TextView label;
            public PresetViewHolder(@NonNull View itemView) {
                super(itemView);
                this.label = itemView.findViewById(R.id.tvfilter);
                this.thumbnail = itemView.findViewById(R.id.ivfilter);
            }
        }
    }

    /**
     * Binds the filter strip with the same row layout as the preset strip. imageEdit holds the
     * outer activity for code that has this adapter.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
        public ImageEditNew imageEdit = ImageEditNew.this;
        public LayoutInflater inflater;
        public ArrayList<FilterItem> items;

        public FilterAdapter(Context context, ArrayList<FilterItem> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = this.inflater.inflate(R.layout.image_filters, parent, false);
            return new FilterViewHolder(view);
        }

        public void onBindViewHolder(FilterViewHolder holder, int position) {
            holder.thumbnail.setImageResource(this.items.get(position).imageRes);
            holder.label.setText(this.items.get(position).name);
            // The listener gets this adapter and the row position, and through imageEdit it can
            // reach the activity.
            holder.thumbnail.setOnClickListener(new ImageFilterClickListener(this, position));
        }

        public int getItemCount() {
            return this.items.size();
        }

        public class FilterViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public TextView label;

            public FilterViewHolder(View itemView) {
                super(itemView);
                this.label = itemView.findViewById(R.id.tvfilter);
                this.thumbnail = itemView.findViewById(R.id.ivfilter);
            }
        }
    }
    /**
     * Binds the frame strip with the same row layout and ids as the other two adapters.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        public LayoutInflater inflater;
        public ArrayList<FilterItem> items;

        public FrameAdapter(Context context, ArrayList<FilterItem> data) {
            this.inflater = LayoutInflater.from(context);
            this.items = data;
        }

        @NonNull
        @Override
        public FrameAdapter.FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.image_filters, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FrameAdapter.FrameViewHolder holder, final int position) {
            holder.thumbnail.setImageResource(items.get(position).imageRes);
            holder.label.setText(items.get(position).name);
            // The thumbnail alone is clickable, and the listener gets this adapter and the bound
            // position.
            holder.thumbnail.setOnClickListener(new FrameClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public TextView label;
            public FrameViewHolder(@NonNull View itemView) {
                super(itemView);
                this.label = itemView.findViewById(R.id.tvfilter);
                this.thumbnail = itemView.findViewById(R.id.ivfilter);
            }
        }
    }

}
