// Stand-in for the ads SDK's AdExecutors type.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    // Background work shared by the SDK's tasks.
    public static final Executor sharedExecutor = Executors.newCachedThreadPool();
    // Listener callbacks run on the main thread.
    public static final Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;
}
