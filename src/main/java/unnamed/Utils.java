package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.util.List;

import alsadex.autocutpaste.backgroundchanger.R;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

public final class Utils {

    /**
     * Adds the flag's current value to the list unless it is null or empty.
     */
    public static void addFlagValue(List<String> values, Flag<String> flag) {
        String value = AdsRegistry.instance.flagReader.read(flag);
        if (!TextUtils.isEmpty(value)) {
            values.add(value);
        }
    }

    /**
     * Builds a blend filter of the given class with the app's original picture as the second
     * image that the edited image is blended with.
     */
    public static ImageFilter createBlendFilter(Context context, Class<? extends ImageFilter> filterClass) {
        ImageFilter filter;
        try {
            filter = filterClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        ((GPUImageTwoInputFilter) filter.libraryFilter).setBitmap(
                BitmapFactory.decodeResource(context.getResources(), R.drawable.original));
        return filter;
    }
}
