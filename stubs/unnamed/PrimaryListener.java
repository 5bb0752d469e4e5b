// Stand-in for the ads SDK's PrimaryListener type.
package unnamed;

public interface PrimaryListener {
}
