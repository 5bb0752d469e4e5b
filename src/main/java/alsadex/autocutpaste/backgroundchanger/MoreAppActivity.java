/*
 * Shows the more-apps layout and makes its one entry open a store link built from the shared store
 * address and this app's package name, handed to whatever app handles ACTION_VIEW.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppConstant;

/**
 * More apps screen: its one entry opens this app's store page. Back closes it.
 */
public class MoreAppActivity extends AppCompatActivity {

    public View storeEntry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);

        storeEntry = findViewById(R.id.more_app_entry);
        storeEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is appended straight after app_url, which ends in the id query
                // key, so the link names this app.
                Uri uri = Uri.parse(AppConstant.app_url + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }
}
