package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class UriParamAppender implements ValueFunction {

    public UriParamAppender(UriSource ctxt, Uri uri) {
        this.baseUri = uri;
    }

    /**
     * A null or empty value returns the base Uri unchanged; "abc" returns the base with nas=abc
     * added.
     */
    @Override
    public final Object apply(Object nas) {
        Uri baseUnaltered = baseUri;
        String nas_2 = (String) nas;

        Uri res;
        if (!TextUtils.isEmpty(nas_2)) {
            res = UriSource.withQueryParameter(baseUnaltered, "nas", nas_2);
        } else {
            res = baseUnaltered;
        }

        return res;
    }

    public final Uri baseUri;
}
