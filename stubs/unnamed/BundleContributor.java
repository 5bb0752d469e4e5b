// Stand-in for the ads SDK's BundleContributor type.
package unnamed;

public interface BundleContributor {
    void applyToBundle(Object bundle);
}
