/*
 * Sets the typeface of the tapped font on the activity's text input.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import alsadex.autocutpaste.backgroundchanger.TextnewActivity;

/**
 * A tap on the font grid sets that font on the text.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public TextnewActivity activity;

    public FontItemClickListener(TextnewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the activity's font file list, so that list must be in the same order
        // as the paths the grid shows.
        activity.textInput.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]));
    }
}
