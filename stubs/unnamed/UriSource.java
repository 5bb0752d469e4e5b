// Stand-in for the ads SDK's UriSource type.
package unnamed;

import android.net.Uri;

public final class UriSource {
    public static Uri withQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
