// Stand-in for the ads SDK's DispatchConfig type.
package unnamed;

public final class DispatchConfig {
}
