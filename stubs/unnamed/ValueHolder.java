// Stand-in for the ads SDK's ValueHolder type.
package unnamed;

public final class ValueHolder {
    public Object value;
}
