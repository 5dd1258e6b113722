/*
 * Batches log entries held as JSON object strings and uploads them together with any batch left on
 * disk by an earlier failed upload. uploadIfEnabled reads the stored level: -2 means off, -1 means
 * only entries whose "rt" is nonzero, and 0 means all. It then passes a Runnable to a.a. That
 * Runnable merges cached and new entries in collectPending and posts them through buildPayload. On
 * a reply with code 0 it empties the cache; otherwise retryBatch writes the batch back for the
 * next call.
 */
package app.logs;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.d.a;
import cn.com.chinatelecom.account.api.report.c;
import cn.com.chinatelecom.account.api.report.g;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader extends a {
    public static final String TAG = "case";

    /**
     * 上报日志
     */
    public static void uploadInBackground(final Context context, final List<String> logList, final int level) {
        a.a(new Runnable() {
            public void run() {
                try {
                    Queue<String> mlogQueue = collectPending(context, logList, level);
                    if (!mlogQueue.isEmpty()) {
                        String result = buildPayload(context, mlogQueue);
                        JSONObject jsonObj = null;
                        int code = -1;
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                jsonObj = new JSONObject(result);
                                code = jsonObj.getInt("code");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Success needs a JSON reply whose "code" is 0. An empty reply,
                        // unparseable JSON, a missing "code" or any other value sends the batch
                        // back to disk.
                        if (jsonObj != null && code == 0) { // 发送成功,并移除
                            clearStoredLogs(context);
                            mlogQueue.clear();
                        } else {
                            retryBatch(context, mlogQueue, level);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上报日志 触发上报
     * @param context
     * @param logList
     */
    public static void uploadIfEnabled(Context context, List<String> logList) {
        int level = getLogLevel(context);
        // Any stored value other than -2, 0 or -1 still proceeds, but collectPending then adds no
        // new entries and only the cached ones are sent.
        if (level == -2) {
            return;
        }
        uploadInBackground(context, logList, level);
    }

    /**
     * 存储日志处理
     *
     * @param context
     * @param logList
     * @param level
     * @return
     */
    public static synchronized Queue<String> collectPending(final Context context, final List<String> logList, int level) {
        // Synchronized on the class, so two concurrent calls cannot both load the cache before
        // either one empties it.
        Queue<String> queue = new ConcurrentLinkedQueue<>();
        // 若磁盘存储的队列有缓存，则先加载
        String logStr = LogFileStore.readFile(context);
        if (!TextUtils.isEmpty(logStr)) {
            try {
                byte[] decryptData = Helper.dneulret(cn.com.chinatelecom.account.api.a.c.a(logStr));
                String contentStr = new String(decryptData);
                JSONArray jsonArry = new JSONArray(contentStr);
                // Reads indices 0 through 10, so up to 11 cached entries, in file order and ahead
                // of any new entries.
                for(int i = 0, len = jsonArry.length(); i < len && i <= 10; i++) {
                    JSONObject jsonObj = jsonArry.getJSONObject(i);
                    if (jsonObj != null) {
                        queue.add(jsonObj.toString());
                    }
                }
                // The file is emptied only after the JSON parses. An undecryptable or malformed
                // cache is skipped and stays on disk until the upload clears or rewrites it.
                LogFileStore.saveLog(context, "");  // 读取后清空缓存文件
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 再判断日志级别
        if (level == -1) {
            // At level -1 an entry is kept only when its "rt" is nonzero. Entries that are not
            // JSON or that lack "rt" are dropped.
            for (String element : logList) {
                // 仅收集故障日志
                try {
                    JSONObject jsonObj = new JSONObject(element);
                    int logLevel = jsonObj.getInt("rt");
                    if (logLevel != 0) {
                        queue.add(element);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (level == 0) {
            //  全量日志上报
            queue.addAll(logList);
        }
        // 最多保留10条
        while (queue.size() > 10) {
            queue.poll();
        }
        return queue;
    }

    /**
     * 按batch缓存到文件，待下次上报
     *
     * @param queue
     */
    public static void retryBatch(Context context, Queue<String> queue, final int level) {
        JSONArray arr = new JSONArray();
        if (queue != null && !queue.isEmpty()) {
            Iterator<String> iter = queue.iterator();
            int index = 0;
            // index grows for each entry that is kept or fails to parse, but not for those skipped
            // at level -1, so up to 11 objects are stored.
            while (iter.hasNext() && index <= 10) {
                try {
                    JSONObject jsonObj = new JSONObject(iter.next());
                    if (level == -1) {  //仅故障日志
                        if (jsonObj.getInt("rt") == 0) {    // 正常日志
                            continue;
                        }
                    }
                    arr.put(jsonObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                index++;
            }
        }
        String content = "";
        if (arr.length() > 0) {
            try {
                content = Helper.eneulret(arr.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nothing is written when no entry survives or encoding fails, so the cache file is left
        // as it was.
        if (!TextUtils.isEmpty(content)) {
            LogFileStore.saveLog(context, content);
        }
    }

    /**
     * 清空日志
     * @param context
     */
    public static void clearStoredLogs(Context context) {
        LogFileStore.saveLog(context, "");
    }

    /**
     * 设置日志级别
     * @param context
     * @param level
     */
    public static void setLogLevel(Context context, String level) {
        int levValue = 0;   // 默认全量日志
        // Unknown names keep the default 0, meaning all entries. A null level throws
        // NullPointerException from the string switch.
        switch (level) {
            case "OFF":
                levValue = -2;  // 关闭日志
                break;
            case "ERROR":
                levValue = -1;  // 故障日志
                break;
            case "ALL":
                levValue = 0;   // 全量日志
                break;
        }
        saveLogLevel(context, levValue);
    }

    /**
     * 获取日志级别
     * @param context
     * @return
     */
    public static int getLogLevel(Context context) {
        int level = 0;  // 默认全量日志
        try {
            // If the call throws, level stays 0.
            level = c.b(context, "key_c_l_l_v", 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return level;
    }

    /**
     * 保存日志级别
     * @param context
     * @param level
     */
    public static void saveLogLevel(Context context, int level) {
        try {
            c.a(context, "key_c_l_l_v", level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造package
     *
     * @param queue
     * @return
     */
    public static String buildPayload(Context context, Queue<String> queue) {
        JSONArray arr = new JSONArray();
        // content starts as "[]", and that is what gets posted if the Helper.guulam or
        // URL-encoding step throws.
        String content = arr.toString();    // exception
        if (!queue.isEmpty()) {
            Iterator<String> iter = queue.iterator();
            while (iter.hasNext()) {
                try {
                    JSONObject jsonObj = new JSONObject(iter.next());
                    arr.put(jsonObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Strings that do not parse are skipped. When none parse, nothing is posted and "" is
        // returned, which uploadInBackground treats as a failure.
        if (arr.length() > 0) { // 存在没有上传的日志
            String json = arr.toString();
            if (!TextUtils.isEmpty(json)) { // 加密
                try {
                    // The JSON array is passed through Helper.guulam and then URL-encoded as UTF-8
                    // to form the request body.
                    content = URLEncoder.encode(Helper.guulam(context, json), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return postPayload(context, content);
        } else {
            return "";
        }
    }

    public static String postPayload(Context context, String content) {
        String serviceUrl = g.c();
        // HttpPoster.post returns "" on any failure, which the caller handles like a rejected
        // upload.
        return HttpPoster.post(context, serviceUrl, content);
    }

}
