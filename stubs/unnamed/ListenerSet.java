// Stand-in for the ads SDK's ListenerSet type.
package unnamed;

import java.util.Set;
import java.util.function.Consumer;

public class ListenerSet<T> {
    public final Set<BoundListener<T>> listeners;

    public ListenerSet(Set<BoundListener<T>> listeners) {
        this.listeners = listeners;
    }

    // Runs the callback for each listener on that listener's executor.
    public final void forEachListener(Consumer<T> callback) {
        for (BoundListener<T> bound : listeners) {
            bound.executor.execute(() -> callback.accept(bound.listener));
        }
    }
}
