/*
 * Factory whose get reads the holder's value field at call time, not at construction.
 */
package unnamed;

public final class ValueProvider implements InstanceFactory {


    @Override
    public final Object get() {
        return owner.value;
    }

    public final ValueHolder owner;

    public ValueProvider(ValueHolder holder) {
        owner = holder;
    }
}
