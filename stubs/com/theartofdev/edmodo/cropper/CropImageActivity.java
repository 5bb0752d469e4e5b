// Stand-in for Android-Image-Cropper's crop screen (the library is not served): it shows the
// source image and, on Done, writes it to a cache file and returns CROP_IMAGE_EXTRA_RESULT.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

public class CropImageActivity extends Activity {
    public Button doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        final Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        final CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        doneButton = new Button(this);
        doneButton.setText("Done");
        layout.addView(doneButton);
        ImageView preview = new ImageView(this);
        preview.setImageURI(source);
        layout.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(layout);
        // Unlike the library, which crops the chosen area in the chosen format, this stub
        // re-encodes the whole image as JPEG. On failure it returns RESULT_CANCELED rather than an
        // error result.
        doneButton.setOnClickListener(v -> {
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(source));
                File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options.outputCompressQuality, out);
                }
                CropImage.ActivityResult result = new CropImage.ActivityResult(Uri.fromFile(file));
                setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
            }
            finish();
        });
    }
}
