/*
 * Three lifecycle hooks with no arguments: start, stop and resume.
 */
package lifecycle;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onResume();
}
