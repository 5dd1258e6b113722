/*
 * Callback run when a managed window is dismissed, however that happens.
 */
package case_.try_.final_.window;

public interface DismissListener {
    void onDismiss();
}
