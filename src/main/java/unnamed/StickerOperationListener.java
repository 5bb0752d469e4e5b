/*
 * One listener per sticker layer. A delete drops that layer from the screen's stickerViews list
 * and from topFrame. An edit moves the screen's single selected layer to the view that asked.
 */
package unnamed;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;
import alsadex.autocutpaste.backgroundchanger.sticlerdemo.Maker_StickerView;

/** Delete removes the layer; edit makes it the selected layer. */
public class StickerOperationListener implements Maker_StickerView.OperationListener {
    public ImageEditNew activity;
    public Maker_StickerView stickerView;

    public StickerOperationListener(ImageEditNew activity, Maker_StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        activity.stickerViews.remove(stickerView);
        activity.topFrame.removeView(stickerView);
    }

    @Override
    public void onEdit(Maker_StickerView view) {
        // Null until some layer has been selected; turning the old one off first keeps edit
        // handles on one layer only.
        if (activity.stickerView != null) {
            activity.stickerView.setInEdit(false);
        }
        activity.stickerView = view;
        view.setInEdit(true);
    }
}
