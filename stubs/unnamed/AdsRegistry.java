// Stand-in for the ads SDK's AdsRegistry type.
package unnamed;

public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        // No remote config here: a flag reads as its value, which starts as its default.
        public <T> T read(Flag<T> flag) {
            return flag.value;
        }
    }
}
