/*
 * Keeps ResponseInfo2 sessions in a process-wide set behind a lazily created singleton. addSession
 * accepts only entries that have a key and non-empty context and index lists of equal length, and
 * it replaces any entry with the same key. findSession looks up an entry by key, and removeSession
 * drops a given instance. All instance methods synchronize on the singleton.
 */
package app.response.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.config.Logger;

public class SessionCache {

    public static SessionCache instance;
    /**
     * The set is static and the constructor reassigns it, so creating another SessionCache empties
     * the set that the getInstance instance uses.
     */
    public static HashSet<ResponseInfo2> sessions;

    public SessionCache() {
        sessions = new HashSet<>();
    }

    public static synchronized SessionCache getInstance() {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }


    /**
     * Find the cached ResponseInfo2 whose key matches.
     *
     * @param key
     * @return ResponseInfo2
     */
    public synchronized ResponseInfo2 findSession(String key) {
        if (key == null || key.length() < 0) {
            return null;
        }
        ResponseInfo2 ret = null;
        // addSession removes same-key entries before adding, so when the set is filled only
        // through it there is at most one match per key.
        for (ResponseInfo2 sessionInfo : sessions) {
            if (sessionInfo.getKey().equals(key)) {
                ret = sessionInfo;
                break;
            }
        }
        return ret;
    }

    public synchronized void removeSession(ResponseInfo2 responseInfo2) {
        if (responseInfo2 != null) {
            // Removal is by identity, since ResponseInfo2 keeps Object's equals.
            sessions.remove(responseInfo2);
        }
    }

    public synchronized void addSession(ResponseInfo2 responseInfo2) {
        if (responseInfo2 == null) {
            return;
        }
        if (responseInfo2.getKey() == null || responseInfo2.getKey().length() <= 0) {
            return;
        }
        ArrayList<String> contexts = responseInfo2.getContexts();
        if (contexts.size() <= 0) {
            return;
        }

        ArrayList<Integer> indices = responseInfo2.getIndices();
        if (indices.size() <= 0) {
            return;
        }

        // Example: two contexts with one index are rejected without any signal of which check
        // failed.
        if (contexts.size() != indices.size()) {
            return;
        }

        Iterator<ResponseInfo2> iterator = sessions.iterator();
        while (iterator.hasNext()) {
            ResponseInfo2 item = iterator.next();
            if (item.getKey().equals(responseInfo2.getKey())) {
                iterator.remove();
            }
        }
        sessions.add(responseInfo2);
    }

    public synchronized void logAll() {
        for (ResponseInfo2 ret : sessions) {
            Logger.info("cache : " + ret);
        }
    }
}
