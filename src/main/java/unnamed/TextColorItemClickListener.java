package unnamed;

import android.view.View;
import android.widget.AdapterView;

import alsadex.autocutpaste.backgroundchanger.TextnewActivity;

/**
 * A tap on the colour grid sets that colour on the text.
 */
public class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    public TextnewActivity activity;

    public TextColorItemClickListener(TextnewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.textInput.setTextColor(TextnewActivity.textColors[position]);
    }
}
