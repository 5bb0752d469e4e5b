// Stand-in for the ads SDK's initialisation listener type.
package unnamed;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
