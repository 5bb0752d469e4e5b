/*
 * Feeds a grid with one cell per font asset path, each a fixed "Abc" sample drawn in that font.
 * New cells are styled once; a recycled cell keeps its size, colour and text and only gets the
 * typeface of its new position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font grid of the text screen: each item shows a sample in the typeface of one assets/fonts file.
 */
public class FontAdapter extends BaseAdapter {
    public String[] fontAssetPaths;
    public Context context;

    public FontAdapter(String[] fontAssetPaths, Context context) {
        this.fontAssetPaths = fontAssetPaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fontAssetPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontAssetPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // 48 dp cell height in pixels; density 3 gives 144 px.
            int height = (int) (48 * context.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(20);
            textView.setTextColor(0xFFFFFFFF);
            textView.setText("Abc");
        }
        // The typeface is loaded from assets on every call, recycled cells included, so scrolling
        // back to a cell loads its font again.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontAssetPaths[position]));
        return textView;
    }
}
