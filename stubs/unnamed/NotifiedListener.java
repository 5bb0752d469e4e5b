// Stand-in for the ads SDK's NotifiedListener type.
package unnamed;

public interface NotifiedListener {
    void onNotify();
}
