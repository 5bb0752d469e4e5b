// Stand-in for the ads SDK's AlternateListener type.
package unnamed;

public interface AlternateListener {
}
