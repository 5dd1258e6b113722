/*
 * Process-wide registry that groups shown BaseDialogs by the context they were shown in.
 * BaseDialog.show adds entries, BaseDialog.dismiss removes them, and dismissAll closes and forgets
 * a whole context's dialogs at once.
 */
package app.common.base.dialog;

import android.content.Context;
import android.os.Looper;

import cn.jaldenex.lib.application.LibApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    public static volatile DownloadManager instance;

    /**
     * Keys are contexts compared by equals. A key is removed when removeDialog empties its list or
     * when dismissAll is called for it.
     */
    public HashMap<Object, List<BaseDialog>> dialogsByContext = new HashMap<>();

    /**
     * Double-checked lazy creation; the volatile field makes the constructed instance visible to
     * other threads.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates and stores an empty list on a miss, so addDialog always has a list to add to.
     */
    private List<BaseDialog> getDialogs(Context context) {
        List<BaseDialog> dialogs = dialogsByContext.get(context);
        if (dialogs == null) {
            dialogs = new ArrayList<>();
            dialogsByContext.put(context, dialogs);
        }
        return dialogs;
    }

    public void addDialog(Context context, BaseDialog dialog) {
        List<BaseDialog> dialogs = getDialogs(context);
        // Duplicates by equals are skipped, so showing the same dialog twice lists it once.
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    public void removeDialog(BaseDialog baseDialog) {
        // Scans every context because the dialog does not say which one it was filed under;
        // emptied lists are dropped through the iterator so the map is not changed behind it.
        Iterator<Map.Entry<Object, List<BaseDialog>>> entryIterator = dialogsByContext.entrySet().iterator();
        while (entryIterator.hasNext()) {
            List<BaseDialog> dialogs = entryIterator.next().getValue();
            dialogs.remove(baseDialog);
            if (dialogs.isEmpty()) {
                entryIterator.remove();
            }
        }
    }

    public void dismissAll(final Context context) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<BaseDialog> dialogs = dialogsByContext.get(context);
                if (dialogs != null) {
                    Iterator<BaseDialog> iterator = dialogs.iterator();
                    while (iterator.hasNext()) {
                        BaseDialog dialog = iterator.next();
                        try {
                            // dismissQuietly rather than dismiss, because dismiss would call
                            // removeDialog and change this same list in the middle of the
                            // iteration.
                            dialog.dismissQuietly();
                            iterator.remove();
                        } catch (Exception e) {
                        }
                    }
                }
                // The key is removed even when a dismissal failed or no list existed.
                dialogsByContext.remove(context);
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LibApplication.instance.postToHandler(runnable);
        } else {
            runnable.run();
        }
    }
}
