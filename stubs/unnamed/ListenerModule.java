// Stand-in for the ads SDK's ListenerModule type.
package unnamed;

public final class ListenerModule {
}
