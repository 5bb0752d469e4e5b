// Stand-in for the ads SDK's InstanceSource type.
package unnamed;

public interface InstanceSource<T> {
    T get();
}
