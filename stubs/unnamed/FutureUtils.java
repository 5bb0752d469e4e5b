// Stand-in for the ads SDK's FutureUtils type.
package unnamed;

public final class FutureUtils {
    // A future already completed with the value.
    public static <T> FutureResult<T> completed(T value) {
        FutureResult<T> future = new FutureResult<>();
        future.complete(value);
        return future;
    }
}
