/*
 * Handles a tap on one frame thumbnail: records the position as the activity's selected frame and
 * sets or clears the foreground of its top frame.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** A frame's picture is drawn over the whole edit area as topFrame's foreground; "None" clears it. */
public class FrameClickListener implements View.OnClickListener {
    public ImageEditNew.FrameAdapter adapter;
    public int position;

    public FrameClickListener(ImageEditNew.FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity is reached through the context of the adapter's inflater, which must be the
        // editor activity or the cast fails.
        ImageEditNew activity = (ImageEditNew) adapter.inflater.getContext();
        activity.selectedFrame = position;
        if (position == 0) {
            activity.topFrame.setForeground(null);
        } else {
            activity.topFrame.setForeground(ContextCompat.getDrawable(activity, adapter.items.get(position).imageRes));
        }
    }
}
