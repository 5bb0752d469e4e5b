/*
 * Closes the dialog it was given when its view is tapped; the activity is kept but not used here.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The sticker dialog's back arrow. */
public class DialogBackListener implements View.OnClickListener {
    public ImageEditNew activity;
    public Dialog dialog;

    public DialogBackListener(ImageEditNew activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; nothing else is undone.
        dialog.dismiss();
    }
}
