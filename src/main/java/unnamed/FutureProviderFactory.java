/*
 * Factory that, on each get, wraps a freshly resolved EventHandler with
 * AdExecutors.callbackExecutor in a new BoundListener.
 */
package unnamed;

public final class FutureProviderFactory implements InstanceFactory {

    public final InstanceSource<EventHandler> provider;

    public FutureProviderFactory(ListenerModule repo, InstanceSource<EventHandler> handlerSource) {
        this.provider = handlerSource;
    }

    @Override
    public final Object get() {
        EventHandler handler = this.provider.get();

        return new BoundListener<>(handler, AdExecutors.callbackExecutor);
    }
}
