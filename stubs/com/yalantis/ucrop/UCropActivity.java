// Stand-in for uCrop's crop screen: it shows the picked image and, on Done, writes it unchanged
// (EXIF included) to the output Uri and returns that Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public Button doneButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        doneButton = new Button(this);
        doneButton.setText("Done");
        layout.addView(doneButton);
        ImageView preview = new ImageView(this);
        preview.setImageURI(input);
        layout.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(layout);
        // Unlike uCrop, which crops and re-compresses the image, this stub copies the input bytes
        // unchanged. On failure it returns RESULT_CANCELED instead of uCrop's error result.
        doneButton.setOnClickListener(v -> {
            try (InputStream in = getContentResolver().openInputStream(input);
                 OutputStream out = getContentResolver().openOutputStream(output)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
            }
            finish();
        });
    }
}
