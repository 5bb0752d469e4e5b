// Stand-in for the ads SDK's FlagFactory type.
package unnamed;

public final class FlagFactory {
    public static Flag<String> stringFlag(String name, String defaultValue) {
        return new Flag<>(name, defaultValue);
    }
}
