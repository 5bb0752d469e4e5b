package unnamed;

import android.content.Context;

/**
 * Colour swatches of the text screen's text background grid, drawn as the text colour grid's.
 */
public class TextBgAdapter extends TextColorAdapter {

    public TextBgAdapter(int[] colors, Context context) {
        super(colors, context);
    }
}
