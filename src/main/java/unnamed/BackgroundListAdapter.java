/*
 * Supplies one square ImageView per asset path, 70 dp on a side, decoding the picture from assets
 * again on every getView call. A view handed back as convertView keeps its size, scale type and
 * padding and only gets a new bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** Thumbnails of the background pictures in assets/bgs, for the editor's HorizontalListView. */
public class BackgroundListAdapter extends BaseAdapter {
    public ArrayList<String> assetPaths;
    public Context context;
    /**
     * Thumbnail side in pixels, 70 dp; also the target size when decoding.
     */
    public int size;

    public BackgroundListAdapter(ArrayList<String> assetPaths, Context context) {
        this.assetPaths = assetPaths;
        this.context = context;
        this.size = (int) (70 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return assetPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return assetPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only ImageViews this adapter created may come back here, or the cast fails.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Example: 70 dp at density 2 is 140 px, giving 7 px of padding on each side.
            int pad = size / 20;
            imageView.setPadding(pad, pad, pad, pad);
        }
        imageView.setImageBitmap(thumbnail(assetPaths.get(position)));
        return imageView;
    }

    /** Decodes the asset at a reduced size, about as small as the thumbnail. */
    public Bitmap thumbnail(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(path);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Shorter side over the thumbnail size: a 1000x600 asset with size 140 gives 600/140 =
            // 4, decoded at 250x150; an asset smaller than size gives 1, decoded at full size.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
            options.inJustDecodeBounds = false;
            in = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed read null is returned and the item shows no picture.
            return null;
        }
    }
}
