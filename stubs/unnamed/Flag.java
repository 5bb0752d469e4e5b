// Stand-in for the ads SDK's Flag type.
package unnamed;

public final class Flag<T> {
    public final String name;
    public T value;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }
}
