/*
 * Each preset row gets its own listener holding the adapter and the row position. A click records
 * the position in the editing screen's selectedPreset and then sets or clears its backgroundImage.
 */
package unnamed;

import android.view.View;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** A preset's picture becomes the background behind the cut-out; the first, "None", clears it. */
public class PresetClickListener implements View.OnClickListener {
    public ImageEditNew.PresetAdapter adapter;
    public int position;

    public PresetClickListener(ImageEditNew.PresetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast holds only when the adapter's inflater was created from the ImageEditNew
        // screen.
        ImageEditNew activity = (ImageEditNew) adapter.inflater.getContext();
        activity.selectedPreset = position;
        if (position == 0) {
            activity.backgroundImage.setImageBitmap(null);
        } else {
            activity.backgroundImage.setImageResource(adapter.items.get(position).imageRes);
        }
    }
}
