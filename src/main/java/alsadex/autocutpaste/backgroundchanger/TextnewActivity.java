/*
 * Lets the user type text and style it with a font, color, background, opacity and shadow, then
 * renders the styled text into a bitmap. onCreate fills the color arrays, the font list and the
 * three grids, opens the keyboard and shows the font tab first. onClick handles the five tab
 * buttons, using resetTabColors and showPanel so that only one tab is highlighted and only its
 * panel shows. The OK button rejects empty text, calls saveBitmap to draw screenshotLayout into
 * the static resultBitmap, and finishes with RESULT_OK. The grid click listeners and adapters are
 * separate classes that receive this activity.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import unnamed.FontAdapter;
import unnamed.FontItemClickListener;
import unnamed.TextBgAdapter;
import unnamed.TextBgItemClickListener;
import unnamed.TextColorAdapter;
import unnamed.TextColorItemClickListener;

public class TextnewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled in onCreate from the textcolorbgarray resource and replaced each time the activity is
     * created; being static, the array outlives any one instance.
     */
    public static int[] bgColors;
    /**
     * Set only by saveBitmap just before finish with RESULT_OK; as a static field it can still be
     * read after this activity is gone.
     */
    public static Bitmap resultBitmap;

    public static int[] textColors;
    public TextView bgLabel;
    public ImageView bgIcon;
    public GridView bgGrid;
    public LinearLayout bgPanel;
    public Button yesShadowButton;
    public Button noShadowButton;
    public ImageView shadowIcon;
    public TextView shadowLabel;
    public GridView colorGrid;

    public LinearLayout colorPanel;
    public TextView colorLabel;


    public EditText textInput;
    public GridView fontGrid;
    public LinearLayout fontPanel;
    public TextView fontLabel;


    public ImageView fontIcon;
    public ImageView colorIcon;
    public ImageView opacityIcon;
    public TextView opacityLabel;
    public ProgressDialog progressDialog;
    public SeekBar opacitySeekBar;
    /**
     * Asset paths of the bundled fonts, each with the fonts/ prefix added in onCreate, in the
     * order AssetManager.list returned them.
     */
    public String[] fontFiles;
    public LinearLayout opacityPanel;

    public LinearLayout shadowPanel;
    /**
     * The layout that saveBitmap captures, so what it contains is exactly what ends up in
     * resultBitmap.
     */
    public LinearLayout screenshotLayout;


    /**
     * Hides all five panels and then shows the one passed in, so when the argument is one of those
     * five, exactly one panel is visible.
     */
    public final void showPanel(LinearLayout linearLayout) {
        colorPanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
        bgPanel.setVisibility(View.GONE);
        opacityPanel.setVisibility(View.GONE);
        shadowPanel.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Puts every tab icon and label back to white; each tab case in onClick calls this first and
     * then marks only its own tab, with a transparent icon filter and a blue label.
     */
    public final void resetTabColors() {
        opacityIcon.setColorFilter(getResources().getColor(R.color.white));
        shadowIcon.setColorFilter(getResources().getColor(R.color.white));
        bgIcon.setColorFilter(getResources().getColor(R.color.white));
        colorIcon.setColorFilter(getResources().getColor(R.color.white));
        fontIcon.setColorFilter(getResources().getColor(R.color.white));


        fontLabel.setTextColor(getResources().getColor(R.color.white));
        colorLabel.setTextColor(getResources().getColor(R.color.white));
        shadowLabel.setTextColor(getResources().getColor(R.color.white));
        bgLabel.setTextColor(getResources().getColor(R.color.white));
        opacityLabel.setTextColor(getResources().getColor(R.color.white));


    }

    public void onBackPressed() {
        super.onBackPressed();
    }


    public void onClick(View view) {
        View currentFocus;

        // The keyboard is hidden for every click, so opening a styling panel does not leave it
        // covering the grids.
        currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            currentFocus.getWindowToken(),
                            0
                    );
        }
        switch (view.getId()) {
            case R.id.imgTextOk:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                currentFocus = getCurrentFocus();
                if (currentFocus == null) {
                    // When nothing has focus, a new unattached View is used only to supply a
                    // window token for the hide call.
                    currentFocus = new View(this);
                }
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            currentFocus.getWindowToken(),
                            0
                    );
                }
                // With empty text the activity stays open and no bitmap is made.
                if (textInput.length() == 0) {
                    Toast.makeText(this, "Please Enter Some Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cursor is hidden and focus cleared before the capture, so the caret is not
                // drawn into the bitmap.
                textInput.setCursorVisible(false);
                textInput.clearFocus();
                saveBitmap();
                setResult(RESULT_OK);
                finish();
                return;
            case R.id.txtBg:
                resetTabColors();
                bgIcon.setColorFilter(getResources().getColor(R.color.transparent));
                bgLabel.setTextColor(getResources().getColor(R.color.blue));
                showPanel(bgPanel);
                return;
            case R.id.txtColor:
                resetTabColors();
                colorIcon.setColorFilter(getResources().getColor(R.color.transparent));
                colorLabel.setTextColor(getResources().getColor(R.color.blue));
                showPanel(colorPanel);
                return;

            case R.id.txtFont:
                resetTabColors();
                fontIcon.setColorFilter(getResources().getColor(R.color.transparent));
                fontLabel.setTextColor(getResources().getColor(R.color.blue));
                showPanel(fontPanel);
                return;
            case R.id.txtOpacity:
                resetTabColors();
                opacityIcon.setColorFilter(getResources().getColor(R.color.transparent));
                opacityLabel.setTextColor(getResources().getColor(R.color.blue));
                showPanel(opacityPanel);
                return;

            case R.id.txtShadow:
                resetTabColors();
                shadowIcon.setColorFilter(getResources().getColor(R.color.transparent));
                shadowLabel.setTextColor(getResources().getColor(R.color.blue));
                showPanel(shadowPanel);

                // The shadow buttons get their listeners only here, so they react only after the
                // shadow tab has been opened; the listeners are set again on each visit. Yes draws
                // a black shadow of radius 3 offset 2 px left and 2 px down.
                this.yesShadowButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        textInput.setShadowLayer(3.0f, -2.0f, 2.0f, getResources().getColor(R.color.black));
                    }
                });
                this.noShadowButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // A radius of 0 removes the shadow layer, so the other values and the
                        // color have no effect.
                        textInput.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                    }
                });
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.activity_textnew);


        ((ImageView) this.findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            // Back finishes without calling setResult, so the caller gets RESULT_CANCELED and
            // resultBitmap keeps whatever value it had before.
            public void onClick(View view) {
                finish();
            }
        });
        ((LinearLayout) this.findViewById(R.id.txtFont)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.txtColor)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.txtShadow)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.txtBg)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.txtOpacity)).setOnClickListener(this);



        ((LinearLayout) this.findViewById(R.id.imgTextOk)).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        TypedArray colorArray = getApplication().getResources().obtainTypedArray(R.array.textcolorarray);
        textColors = new int[colorArray.length()];
        for (int i = 0; i < colorArray.length(); i++) {
            // getColor falls back to 0, which is fully transparent, for any entry that is not a
            // color.
            textColors[i] = colorArray.getColor(i, 0);
        }
        // TypedArray must be recycled after use; both arrays are read fully into int arrays first.
        colorArray.recycle();


        TypedArray bgColorArray = getApplication().getResources().obtainTypedArray(R.array.textcolorbgarray);
        bgColors = new int[bgColorArray.length()];


        for (int i = 0; i < bgColorArray.length(); i++) {
            bgColors[i] = bgColorArray.getColor(i, 0);
        }
        bgColorArray.recycle();

        screenshotLayout = findViewById(R.id.ll_screenshort);
        shadowIcon = findViewById(R.id.icShadow);
        bgIcon = findViewById(R.id.iv_bg);
        opacityIcon = findViewById(R.id.iv_opacity);
        colorIcon = findViewById(R.id.iv_color);
        fontIcon = findViewById(R.id.iv_font);

        fontLabel = findViewById(R.id.fontTxt);
        colorLabel = findViewById(R.id.colorTxt);
        shadowLabel = findViewById(R.id.shadowTxt);
        bgLabel = findViewById(R.id.bgTxt);
        opacityLabel = findViewById(R.id.opacityTxt);

        // Marks the font tab from the start, matching showPanel(fontPanel) below.
        fontIcon.setColorFilter(getResources().getColor(R.color.transparent));
        fontLabel.setTextColor(getResources().getColor(R.color.blue));

        this.fontPanel = (LinearLayout) this.findViewById(R.id.llFonts);
        this.colorPanel = (LinearLayout) this.findViewById(R.id.llTextColor);
        this.opacityPanel = (LinearLayout) this.findViewById(R.id.llTextOpacity);
        this.shadowPanel = (LinearLayout) this.findViewById(R.id.llShadow);
        this.bgPanel = (LinearLayout) this.findViewById(R.id.llTextBg);


        this.fontGrid = (GridView) this.findViewById(R.id.gridFont);
        this.colorGrid = (GridView) this.findViewById(R.id.gridTextColor);
        this.bgGrid = (GridView) this.findViewById(R.id.gridTextBg);
        this.textInput = (EditText) this.findViewById(R.id.edText);
        // Focus is requested before showSoftInput, which opens the keyboard only for a view that
        // has focus; SHOW_IMPLICIT asks without forcing it.
        this.textInput.requestFocus();

        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                this.textInput,
                InputMethodManager.SHOW_IMPLICIT
        );

        this.opacitySeekBar = (SeekBar) this.findViewById(R.id.seekBarOpacity);
        // The progress is set before the listener is attached, so this call does not change the
        // text's alpha; the text keeps its default alpha of 1.
        this.opacitySeekBar.setProgress(255);
        try {
            this.fontFiles = getAssets().list("fonts");
            if (this.fontFiles != null) {
                int index = 0;
                // Prefix each font file name with its asset folder
                while (true) {
                    if (index >= this.fontFiles.length) {
                        break;
                    }
                    // AssetManager.list returns bare names, so the folder is added to make each
                    // path relative to the assets root, for example a.ttf becomes fonts/a.ttf.
                    this.fontFiles[index] = "fonts/" + this.fontFiles[index];
                    index++;
                }

                this.fontGrid.setAdapter(new FontAdapter(this.fontFiles, this));
                this.fontGrid.setOnItemClickListener(new FontItemClickListener(this));
            }



        } catch (IOException ex) {
            // On an IOException the font grid is left with no adapter, and the rest of setup still
            // runs.
            ex.printStackTrace();
        }
        if (textColors != null) {

            this.colorGrid.setAdapter(new TextColorAdapter(textColors, this));
            this.colorGrid.setOnItemClickListener(new TextColorItemClickListener(this));
        }
        if (bgColors != null) {

            bgGrid.setAdapter(new TextBgAdapter(bgColors, this));
            bgGrid.setOnItemClickListener(new TextBgItemClickListener(this));
        }


        showPanel(fontPanel);
        this.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Maps progress 0 to 255 onto alpha 0 to 1, for example 128 gives 128 / 255.0 =
                // about 0.50.
                TextnewActivity.this.textInput.setAlpha(progress / 255.0f);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // These buttons are only looked up here; onClick attaches their listeners when the shadow
        // tab opens.
        this.yesShadowButton = this.findViewById(R.id.yesShadowBtn);
        this.noShadowButton = this.findViewById(R.id.noShadowBtn);



    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Renders the text preview layout into resultBitmap.
    private void saveBitmap() {


            // The keyboard is hidden again here, since saveBitmap does its own hiding whoever
            // calls it.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = getCurrentFocus();
            if (currentFocus == null) {
                currentFocus = new View(this);
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        currentFocus.getWindowToken(),
                        0
                );
            }
            // The bitmap takes the layout's current size, so the layout must already be measured;
            // Bitmap.createBitmap throws for a width or height of 0. ARGB_8888 keeps the
            // transparent areas around the text.
            Bitmap bitmap = Bitmap.createBitmap(screenshotLayout.getWidth(), screenshotLayout.getHeight(), Bitmap.Config.ARGB_8888);


            // Drawing onto a Canvas backed by the bitmap renders the layout and its children as
            // they are styled right now.
            screenshotLayout.draw(new Canvas(bitmap));
            resultBitmap = bitmap;


    }



}
