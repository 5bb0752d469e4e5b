// Stand-in for the ads SDK's EventHandler type.
package unnamed;

public interface EventHandler {
}
