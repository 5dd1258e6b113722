/*
 * Forwards ObjectFlagListener callbacks to the listeners that the ListenerList base keeps for the
 * object passed as the first argument. Because the dispatcher implements the same interface, a
 * producer can call it like a single listener. One shared instance comes from getInstance.
 */
package app.emoji;

import app.common.listener.face.ObjectFlagListener;

import app.ui.input.ListenerList;

public class EventDispatcher extends ListenerList<ObjectFlagListener> implements ObjectFlagListener {



    /**
     * Only the list that getList returns for obj is called. Listeners kept under other objects
     * never see this event.
     */
    @Override
    public void onObjectFlag(final Object obj, final boolean flag, final int type) {
        execuRunnable(getList(obj), new Listener<ObjectFlagListener>() {
            @Override
            public void run(ObjectFlagListener listener) {
                listener.onObjectFlag(obj, flag, type);
            }
        });
    }


    /**
     * All nine layout values are passed on unchanged to each listener kept for object.
     */
    @Override
    public void onObjectGrid(final Object object, final int viewWidth, final int viewHeight,
                             final int contentWidth, final int contentHeight, final int gridWidth,
                             final int gridHgith, final int columnCount,
                             final int rowCount) {
        execuRunnable(getList(object), new Listener<ObjectFlagListener>() {
            @Override
            public void run(ObjectFlagListener listener) {
                listener.onObjectGrid(object, viewWidth, viewHeight, contentWidth, contentHeight, gridWidth, gridHgith, columnCount, rowCount);
            }
        });
    }
    
    public static volatile EventDispatcher instance = null;

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }
}
