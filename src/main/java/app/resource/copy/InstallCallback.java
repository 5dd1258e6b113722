/*
 * Two-outcome callback; CapkInstaller starts copying only from onSuccess.
 */
package app.resource.copy;

public interface InstallCallback {
        void onSuccess();
        void onFailure();
    }
