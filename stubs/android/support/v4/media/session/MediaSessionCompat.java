// Stand-in for the ads SDK's initialise call, which the shipped build merged under this name.
// There is no ad service here: it reports completion to the listener on the main thread.
package android.support.v4.media.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.OnInitializationCompleteListener;

public class MediaSessionCompat {

    public static void f0(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete("no ad adapters");
            }
        });
    }
}
