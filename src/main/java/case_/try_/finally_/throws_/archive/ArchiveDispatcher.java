/*
 * Gives ArchiveBeanListener callers one shared, lazily created dispatcher. onArchiveBean takes the
 * list that getList returns for the archive's id and passes it to execuRunnable with a Listener
 * that forwards the same bean.
 */
package case_.try_.finally_.throws_.archive;

import app.ui.input.ListenerList;
import app.main.listener.archive.ArchiveBeanListener;
import cn.jaldenex.bean.archive.ArchiveBean;

public class ArchiveDispatcher extends ListenerList<ArchiveBeanListener> implements ArchiveBeanListener {
    public static volatile ArchiveDispatcher instance = null;

    /**
     * The second null check under the class lock keeps two racing threads from each creating an
     * instance.
     */
    public static ArchiveDispatcher getInstance() {
        if (instance == null) {
            synchronized (ArchiveDispatcher.class) {
                if (instance == null) {
                    instance = new ArchiveDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onArchiveBean(final ArchiveBean archive) {
        this.<ArchiveBeanListener>execuRunnable(getList(archive.id),
                new Listener<ArchiveBeanListener>() {

            @Override
            public void run(ArchiveBeanListener listener) {
                listener.onArchiveBean(archive);
            }
        });
    }

}
