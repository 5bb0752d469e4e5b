// Stand-in for the ads SDK's TransitionSupport type.
package unnamed;

public final class TransitionSupport {
}
