// Stand-in for the ads SDK's ad size: an adaptive anchored banner is the full width and about a
// seventh of it high, between 50 and 90 dp.
package unnamed;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp, Math.max(50, Math.min(90, widthDp / 7)));
    }
}
