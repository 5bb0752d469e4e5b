// Stand-in for the ads SDK's Component type.
package unnamed;

public interface Component {
}
