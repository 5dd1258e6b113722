/*
 * Forwards an ArchiveBean to the ArchiveListener objects that getList returns for that archive's
 * id, through one shared, lazily created dispatcher.
 */
package case_.try_.finally_.throws_.archive;

import app.ui.input.ListenerList;
import archive.ArchiveListener;
import cn.jaldenex.bean.archive.ArchiveBean;

public class ArchiveDetailDispatcher extends ListenerList<ArchiveListener> implements ArchiveListener {

    public static volatile ArchiveDetailDispatcher instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked check see only a fully built
     * instance.
     */
    public static ArchiveDetailDispatcher getInstance() {
        if (instance == null) {
            synchronized (ArchiveDetailDispatcher.class) {
                if (instance == null) {
                    instance = new ArchiveDetailDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onArchive(final ArchiveBean archive) {
        // A null archive throws NullPointerException here before any listener runs.
        this.<ArchiveListener>execuRunnable(getList(archive.id), new Listener<ArchiveListener>() {

            @Override
            public void run(ArchiveListener listener) {
                listener.onArchive(archive);
            }
        });
    }

}
