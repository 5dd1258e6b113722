/*
 * LifecycleListener whose start, stop and resume hooks are all empty, so subclasses override only
 * what they need.
 */
package lifecycle;

public class DefaultLifecycleListener implements LifecycleListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }
}
