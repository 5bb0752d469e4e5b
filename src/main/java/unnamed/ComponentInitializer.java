/*
 * Interface for a source that supplies a Component and reports whether it is initialized.
 */
package unnamed;

public interface ComponentInitializer {
    Component getComponent();
    boolean isInitialized();
}
