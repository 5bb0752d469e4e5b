// Stand-in for the ads SDK's AsyncProvider type.
package unnamed;

public interface AsyncProvider<T> {
    FutureResult<T> provide();
}
