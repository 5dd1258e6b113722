/*
 * Mutable boolean wrapper that is false unless set, for a flag whose value can change.
 */
package app.ui.model;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public FlagHolder() {
    }
}
