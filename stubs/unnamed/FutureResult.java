// Stand-in for the ads SDK's FutureResult type (its listenable future).
package unnamed;

import java.util.concurrent.CompletableFuture;

public class FutureResult<T> extends CompletableFuture<T> {
}
