// Stand-in for the ads SDK's BoundListener type.
package unnamed;

import java.util.concurrent.Executor;

public final class BoundListener<T> {
    public final T listener;
    public final Executor executor;

    public BoundListener(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
