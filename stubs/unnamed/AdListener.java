// Stand-in for the ads SDK's banner listener base: every callback does nothing unless overridden.
package unnamed;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
