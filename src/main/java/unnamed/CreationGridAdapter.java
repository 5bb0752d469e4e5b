/*
 * Feeds a grid with one thumbnail per file path in the list, decoding each file at a reduced size,
 * and opens the full view of a picture when its thumbnail is tapped. Count and items are read
 * straight from the list the adapter was given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import alsadex.autocutpaste.backgroundchanger.ViewImageActivity;

/**
 * Thumbnails of the saved pictures; a tap opens ViewImageActivity with the path in "imgUri".
 */
public class CreationGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> paths;

    public CreationGridAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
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
            // Fixed height of 150 dp, turned into pixels by the screen density; density 2 gives
            // 300 px.
            int height = (int) (150 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final String path = paths.get(position);

        // Bounds first, then a decode sampled down to about 300 px on the longest side.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Sample size is the longest side divided by 300, at least 1: a 4000x3000 picture gives
        // 13, which the decoder rounds down to the power of two 8, and a picture under 300 px
        // gives 0, raised to 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 300);
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));

        // The listener is set anew on each call, so a recycled view opens the path of its current
        // position, not its old one.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewImageActivity.class);
                intent.putExtra("imgUri", path);
                context.startActivity(intent);
            }
        });
        return imageView;
    }
}
