/*
 * Factory that picks which listener gets bound to an executor. get resolves all three sources,
 * then reads the useAlternateListener flag and wraps either the alternate or the primary listener
 * with the executor in a new BoundListener.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FlagSelectingProvider implements InstanceFactory {

    @Override
    public final Object get() {
        // All three sources are resolved on each call, though only one of the two listeners ends
        // up in the result.
        PrimaryListener primary = primaryProvider.get();
        Executor executor = executorProvider.get();
        AlternateListener alternate = alternateProvider.get();

        return AdsRegistry.instance.flagReader.read(AdFlags.useAlternateListener).booleanValue()
                ? new BoundListener<>(alternate, executor)
                : new BoundListener<>(primary, executor);
    }

    public FlagSelectingProvider(InstanceSource<PrimaryListener> primary, InstanceSource<Executor> executor, InstanceSource<AlternateListener> alternate) {
        primaryProvider = primary;
        executorProvider = executor;
        alternateProvider = alternate;
    }

    public final InstanceSource<PrimaryListener> primaryProvider;
    public final InstanceSource<Executor> executorProvider;
    public final InstanceSource<AlternateListener> alternateProvider;
}
