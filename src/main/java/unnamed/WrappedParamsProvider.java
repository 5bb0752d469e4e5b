/*
 * Async provider that, on each call, wraps the stored Params in a new WrappedParams and returns it
 * through FutureUtils.completed.
 */
package unnamed;

public final class WrappedParamsProvider implements AsyncProvider<WrappedParams> {


    @Override
    public final FutureResult<WrappedParams> provide() {
        WrappedParams instance = new WrappedParams(dependency);
        return FutureUtils.completed(instance);
    }

    public final Params dependency;

    public WrappedParamsProvider(Params params) {
        this.dependency = params;
    }
}
