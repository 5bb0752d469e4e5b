// Stand-in for the ads SDK's WrappedParams type.
package unnamed;

public final class WrappedParams {
    public final Params params;

    public WrappedParams(Params params) {
        this.params = params;
    }
}
