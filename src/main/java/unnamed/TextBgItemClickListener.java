package unnamed;

import android.view.View;
import android.widget.AdapterView;

import alsadex.autocutpaste.backgroundchanger.TextnewActivity;

/**
 * A tap on the background grid paints that colour behind the text.
 */
public class TextBgItemClickListener implements AdapterView.OnItemClickListener {
    public TextnewActivity activity;

    public TextBgItemClickListener(TextnewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.textInput.setBackgroundColor(TextnewActivity.bgColors[position]);
    }
}
