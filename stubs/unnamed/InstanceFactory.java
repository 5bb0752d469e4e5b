// Stand-in for the ads SDK's InstanceFactory type.
package unnamed;

public interface InstanceFactory {
    Object get();
}
