/*
 * Decodes the drawable at the tapped position and wraps it in a new sticker view with its own
 * StickerOperationListener. It then lays the view over topFrame, records it in stickerViews and
 * makes it the selected layer, and dismisses the dialog last.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;
import alsadex.autocutpaste.backgroundchanger.sticlerdemo.Maker_StickerView;

/** A tap in the sticker dialog adds that sticker as a new layer in edit mode and closes the dialog. */
public class StickerSelectListener implements AdapterView.OnItemClickListener {
    public ImageEditNew activity;
    public Dialog dialog;

    public StickerSelectListener(ImageEditNew activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the screen's stickerIds, so that list has to hold the same ids, in the
        // same order, as the grid's adapter.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position));
        Maker_StickerView stickerView = new Maker_StickerView(activity);
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerOperationListener(activity, stickerView));
        // -1 is MATCH_PARENT in both directions, so the sticker view spans the whole frame.
        activity.topFrame.addView(stickerView, new RelativeLayout.LayoutParams(-1, -1));
        activity.stickerViews.add(stickerView);
        if (activity.stickerView != null) {
            activity.stickerView.setInEdit(false);
        }
        activity.stickerView = stickerView;
        stickerView.setInEdit(true);
        dialog.dismiss();
    }
}
