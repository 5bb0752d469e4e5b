// Stand-in for the ads SDK's Params type.
package unnamed;

public final class Params {
}
