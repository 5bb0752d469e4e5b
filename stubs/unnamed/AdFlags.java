// Stand-in for the ads SDK's AdFlags type.
package unnamed;

public final class AdFlags {
    public static final Flag<Boolean> useAlternateListener = new Flag<>("gad:use_alternate_listener", false);
}
