/*
 * Function that adds its string input as the nas query parameter on a fixed base Uri through
 * UriSource.withQueryParameter. Null or empty input returns the base Uri unchanged; e.g. input abc
 * yields the base with nas set to abc.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class UriParamAppender implements ValueFunction {

    public UriParamAppender(UriSource source, Uri uri) {
        this.baseUri = uri;
    }

    @Override
    public final Object apply(Object nas) {
        Uri baseUnaltered = baseUri;
        String value = (String) nas;

        Uri res;
        if (!TextUtils.isEmpty(value)) {
            res = UriSource.withQueryParameter(baseUnaltered, "nas", value);
        } else {
            res = baseUnaltered;
        }

        return res;
    }

    public final Uri baseUri;
}
