/*
 * Keeps a lazily created shared notifier that relays switch-speed status codes to the
 * OnSwitchSpeedStatusListener instances in mListeners via execuRunnable.
 */
package app.speed.launch;

import com.ss.android.listener.OnSwitchSpeedStatusListener;

import app.ui.input.ListenerList;

public class SwitchSpeedStatusNotifier extends ListenerList<OnSwitchSpeedStatusListener> implements OnSwitchSpeedStatusListener {

    public static volatile SwitchSpeedStatusNotifier instance;

    /**
     * Double-checked locking guarded by the volatile instance field.
     */
    public static SwitchSpeedStatusNotifier getInstance() {
        if (instance == null) {
            synchronized (SwitchSpeedStatusNotifier.class) {
                if (instance == null) {
                    instance = new SwitchSpeedStatusNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSwitchSpeedStatus(final int status) {
        ListenerList.Listener<OnSwitchSpeedStatusListener> onImageBorderStateListener = new ListenerList.Listener<OnSwitchSpeedStatusListener>() {
            @Override
            public void run(OnSwitchSpeedStatusListener listener) {
                // The listener call is wrapped so that an exception thrown by one listener is
                // printed instead of propagating out of run into execuRunnable.
                try {
                    listener.onSwitchSpeedStatus(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        execuRunnable(mListeners, onImageBorderStateListener);
    }
}
