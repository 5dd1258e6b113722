/*
 * Lazily created singleton that is both a list of StringCallback listeners and a StringCallback
 * itself, so a string given to its onResult is fanned out through execuRunnable.
 */
package app.pay.huawei;

import app.ui.input.ListenerList;

public class ExtMsgDispatcher extends ListenerList<StringCallback> implements StringCallback{

    public volatile static ExtMsgDispatcher instance;

    public static ExtMsgDispatcher getInstance() {
        if (instance == null) {
            synchronized (ExtMsgDispatcher.class) {
                if (instance == null) {
                    instance = new ExtMsgDispatcher();
                }
            }
        }
        return instance;
    }


    @Override
    public void onResult(final String result) {
        // result is captured as final so the anonymous Listener can pass it to whichever listener
        // execuRunnable hands it.
        execuRunnable(mListeners, new Listener<StringCallback>() {
            @Override
            public void run(StringCallback listener) {
                listener.onResult(result);
            }
        });
    }
}
