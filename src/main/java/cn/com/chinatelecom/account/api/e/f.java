/*
 * Tracks per-bizId entries of type e and batches finished ones for upload. a(String) returns the
 * entry for a bizId, creating it if needed, and b(String, JSONObject, String) records a result on
 * it. c(String) moves it into the finished list d and schedules one upload 8000 ms later.
 * b(Context) drains d and the single slot e, then hands their strings to LogUploader. All shared
 * static state is guarded by the f.class lock.
 */
package cn.com.chinatelecom.account.api.e;

import android.content.Context;

import app.logs.LogUploader;

import cn.com.chinatelecom.account.api.CtAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class f {

    public static final String a = "f";

    /**
     * In-progress entries keyed by bizId; entries leave here through b(String) or c(String).
     */
    public static Map<String, e> c = new HashMap<String, e>();

    /**
     * Finished entries waiting for the next b(Context), which clears this list.
     */
    public static List<e> d = new ArrayList<e>();

    /**
     * Single entry set by b(String); b(Context) uploads it first and then clears it.
     */
    public static e e = null;

    /**
     * Get-or-create under the class lock, so concurrent callers with one bizId share a single
     * entry.
     */
    public static synchronized e a(String bizId) {
        try {
            e entry = null;
            if (c.containsKey(bizId)) {
                entry = c.get(bizId);
            }
            if (entry == null) {
                entry = new e(bizId);
                c.put(bizId, entry);
            }
            return entry;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Fallback after a failure; this entry is not put in c, so later lookups will not find it.
        return new e(bizId);

    }

    /**
     * upload log
     */
    public static void a(Context c) {
        b(c);
    }

    public static void a(Context c,String level) {
        LogUploader.setLogLevel(c,level);
    }

    /**
     * Appends data to the in-progress entry if there is one. Otherwise it appends to each finished
     * entry whose a() equals bid, first adding the json with its "data" key removed, which also
     * changes the caller's object.
     */
    public static synchronized void a(String bid,JSONObject json,String data) {
        try{
            if (c.containsKey(bid)) {
                c.get(bid).g(data);
            } else {
                if(d.size() > 0){
                    for (e re:d) {
                        if(re.a() != null && re.a().equals(bid) && json != null){
                            json.remove("data");
                            re.g(json.toString());
                            re.g(data);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag set to 1 while an upload timer is pending and reset to 0 by b(Context).
     */
    public static int b = 0;

    /**
     * Copies and clears the shared state under the lock, then calls LogUploader outside the lock.
     * A null context returns before any state is touched.
     */
    public static void b(Context c) {
        if (c == null) {
            return;
        }
        try {
            List<String> logs = new ArrayList<String>();
            synchronized (f.class) {
                if (e != null) {
                    logs.add(e.toString());
                    e = null;
                }
                for (e entry : d) {
                    logs.add(entry.toString());
                }
                b = 0;
                d.clear();
            }

            if (logs.isEmpty()) {
                return;
            }

            LogUploader.uploadIfEnabled(c, logs);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the entry in the single slot, replacing any entry there not yet uploaded; no upload is
     * scheduled.
     */
    public static synchronized void b(String bizId) {
        try {
            if (c.containsKey(bizId)) {
                e = c.get(bizId);
                e.b();
                c.remove(bizId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void b(String bizId, JSONObject json,String data) {
        try{
            // optInt yields 0 for a missing "result", so such a response takes the success branch
            // without data.
            int result = json.optInt("result");
            String msg = json.optString("msg");
            if(result == 0){
                a(bizId).a(result).e(msg);
            } else {
                a(bizId).a(result).e(msg).d(data);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 记录最终结果
     */
    public static void c(String bizId) {
        try {
            synchronized (f.class) {
                if (c.containsKey(bizId)) {
                    e entry = c.get(bizId);
                    entry.b();
                    d.add(entry);
                    c.remove(bizId);
                }

                // For example, the first call sets b to 1 and schedules a timer. A second call
                // within 8 s only adds to d, and the timer's b(Context) uploads both entries.
                if (b == 1 || d.isEmpty()) {
                    return;
                } else {
                    b = 1;
                }

            }

            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    a(CtAuth.mContext);
                }
            };
            // A new Timer each time; CtAuth.mContext is read only when the task fires.
            Timer timer = new Timer();
            timer.schedule(task, 8000);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
