package unnamed;

import java.util.Set;

public final class OnceNotifier extends ListenerSet<NotifiedListener> {

    public OnceNotifier(Set<BoundListener<NotifiedListener>> set) {
        super(set);
    }

    /*
    Notifies the listeners only the first time it is called.
     */
    public final synchronized void dispatchOnce() {
            if (!initialized) {
                // initialized is set only after every listener returns, so if one throws, the next
                // call notifies again.
                forEachListener(NotifiedListener::onNotify);
                initialized = true;
            }

    }

    /**
     * Resetting this to false lets dispatchOnce notify again.
     */
    public boolean initialized = false;
}
