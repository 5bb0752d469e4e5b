// Stand-in for the ads SDK's ValueFunction type.
package unnamed;

public interface ValueFunction {
    Object apply(Object value);
}
