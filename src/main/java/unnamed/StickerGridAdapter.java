/*
 * Adapts the list of drawable ids to a grid. Count and items come straight from the list, and the
 * item id is the position. Each cell is an ImageView that is built once and reused when the grid
 * recycles it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** The sticker dialog's grid: one picture per drawable id. */
public class StickerGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> drawableIds;
    public int size;

    public StickerGridAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
        // 70 dp in pixels, truncated: at density 2.75 it is 192.
        this.size = (int) (70 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tenth of the cell height on every side, which is 19 px for a size of 192. Recycled
            // views keep this padding, so only the picture is reset below.
            int pad = size / 10;
            imageView.setPadding(pad, pad, pad, pad);
        }
        imageView.setImageResource(drawableIds.get(position));
        return imageView;
    }
}
