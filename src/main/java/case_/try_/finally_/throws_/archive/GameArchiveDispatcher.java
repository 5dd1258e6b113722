/*
 * Relays archive selection events to ArchiveListener objects through one shared, lazily created
 * dispatcher. Unlike ArchiveDetailDispatcher, it never looks up listeners by id. Both callbacks
 * pass the inherited mListeners collection to execuRunnable, with a Listener whose run repeats the
 * same call and arguments on the listener it is given.
 */
package case_.try_.finally_.throws_.archive;

import app.ui.input.ListenerList;
import app.main.listener.archive.ArchiveListener;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;

public class GameArchiveDispatcher extends ListenerList<ArchiveListener> implements ArchiveListener {

    public static volatile GameArchiveDispatcher instance = null;

    public static GameArchiveDispatcher getInstance() {
        if (instance == null) {
            synchronized (GameArchiveDispatcher.class) {
                if (instance == null) {
                    instance = new GameArchiveDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onArchiveItemSelected(final ArchiveListItem item) {
        // No field of item is read here, so a null item is passed on unchanged instead of failing.
        this.<ArchiveListener>execuRunnable(mListeners, new Listener<ArchiveListener>() {
            @Override
            public void run(ArchiveListener listener) {
                listener.onArchiveItemSelected(item);
            }
        });
    }

    @Override
    public void onGameArchiveSelected(final GameDetailBean gameDetain, final ArchiveBean archive) {
        this.<ArchiveListener>execuRunnable(mListeners, new Listener<ArchiveListener>() {
            @Override
            public void run(ArchiveListener listener) {
                listener.onGameArchiveSelected(gameDetain, archive);
            }
        });
    }

}
