/*
 * Uploads local files to Qiniu cloud storage from an Android Service and reports each stage as a
 * broadcast. startService packs the file paths and options into an Intent, and onStart passes it
 * to handleIntent and then to startUpload. startUpload hashes every file on a pool thread,
 * requests one upload token and key per file from the server, and stores these in a shared list of
 * UploadItemBean. uploadFiles then sends the files strictly one after another, starting each next
 * upload from the previous upload's completion callback. Events go through the notifier created in
 * onCreate, which must exist before any intent is handled.
 */
package cn.jaldenex.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import app.message.ConfigManager;
import app.message.FileCacheManager;
import app.core.service.upload.video.UploadImageListener;
import case_.try_.static_.goto_.settings.UploadTokenRequest;
import app.net.request.callback.CallbackDispatcher;
import app.util.FileUtils;
import app.util.Md5Utils;
import app.util.ThreadPoolManager;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.UploadItemBean;
import cn.jaldenex.bean.settings.UploadTokenBean;
import cn.jaldenex.receiver.UploadReceiver;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上传文件的服务
 */
public class UploadFileService extends Service {

    /**
     * Int extra choosing what startUpload does; handleIntent reads it with -1 as the default when
     * it is absent.
     */
    public static final String KEY_ACTION = "action";
    //分享的名称
    public static final String KEY_ACTION_NAME = "action_name";
    //需要上传的文件
    public static final String KEY_ARRAY = "array";

    /**
     * Extra holding the upload domain read from ConfigManager when startService is called;
     * handleIntent stores it in uploadDomain.
     */
    public static final String KEY_UPLOAD_DOMAIN = "upload_domain";
    //其他的参数
    public static final String KEY_PARCELABLE = "parcelable";

    //上传图片的Token
    public static final int ACTION_IMAGE_TOKEN = 1;
    //上传文件的Token
    public static final int ACTION_FILE = ACTION_IMAGE_TOKEN + 1;
    /**
     * Action values run 1 to 5 in declaration order, and startUpload rejects -1 and anything above
     * ACTION_COMPLETE.
     */
    public static final int ACTION_IMAGE = ACTION_FILE + 1;
    //上传视频的Token
    public static final int ACTION_VIDEO_TOKEN = ACTION_IMAGE + 1;

    /**
     * ACTION_COMPLETE (5) uploads nothing; startUpload routes it straight to onAllFinished.
     */
    public static final int ACTION_COMPLETE = ACTION_VIDEO_TOKEN + 1;

    //上传的类型
    public static final String KEY_ACTION_TYPE = "action_type";

    //开始
    public static final int TYPE_START = 0;
    //失败
    public static final int TYPE_ERROR = TYPE_START + 1;
    //成功
    public static final int TYPE_SUCCESS = TYPE_ERROR + 1;
    //进度
    public static final int TYPE_PROGRESS = TYPE_SUCCESS + 1;
    //取消
    public static final int TYPE_CANCEL = TYPE_PROGRESS + 1;

    /**
     * Broadcast extra carrying failure text, filled only by BroadcastNotifier.onFailure.
     */
    public static final String KEY_MSG = "msg";
    /**
     * Float progress measured in files, so it runs from 0 up to KEY_MAX.
     */
    public static final String KEY_PROGRESS = "progress";
    /**
     * Float total, which equals the number of files in the batch.
     */
    public static final String KEY_MAX = "max";

    //是否已登陆
    public static final String KEY_IS_LOGIN = "is_login";
    //上传域
    public String uploadDomain;
    //上下文
    public Context context;
    //通知类
    public UploadImageListener notifier;

    private String getMimeType(File uploadedFile) {
        String extension = getFileExtension(uploadedFile);
        if (extension == null) {
            return "file/*";
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null || mimeType.isEmpty()) {
            return "file/*";
        }
        return mimeType;
    }

    /**
     * Returns null for a null, missing or directory file, an empty name, a name ending in a dot,
     * or a name with no dot; otherwise the text after the last dot, so "clip.tar.GZ" gives "gz".
     * Lowercasing with Locale.US keeps the result independent of the device language.
     */
    private String getFileExtension(File uploadedFile) {
        if (uploadedFile == null || !uploadedFile.exists()) return null;
        if (uploadedFile.isDirectory()) return null;
        String nameA = uploadedFile.getName();
        if (nameA.equals("")) return null;
        if (nameA.endsWith(".")) return null;
        int index = nameA.lastIndexOf(".");
        if (index != -1) {
            return nameA.substring(index + 1).toLowerCase(Locale.US);
        }
        return null;
    }

    /**
     * Uses the application instance as context, so callers need no Context of their own; the
     * upload domain is captured at call time, not when the service runs.
     */
    public static void startService(String actionName, ArrayList<String> array, int action, Parcelable parcelable) {
        Intent intent = new Intent(BoxApplication.instance, UploadFileService.class);
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_ACTION_NAME, actionName);
        intent.putExtra(KEY_PARCELABLE, parcelable);
        intent.putExtra(KEY_ARRAY, array);
        intent.putExtra(KEY_UPLOAD_DOMAIN, ConfigManager.getInstance().getUploadDomain());
        BoxApplication.instance.startService(intent);
    }

    /**
     * Work runs on a cached pool thread because Service callbacks arrive on the main thread, while
     * MD5 hashing of whole files and the token request are slow.
     */
    public void startUpload(final int action, final String actionName, final Parcelable parcelable, final ArrayList<String> array) {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                //留个缺口
                if (ACTION_COMPLETE == action) {
                    // The completion action returns here before any token request or hashing.
                    onAllFinished(action, actionName, parcelable);
                    return;
                }
                // -1 is what handleIntent produces when the action extra is missing.
                if (action == -1 || action > ACTION_COMPLETE) {
                    return;
                }
                //构建路径
                UploadTokenRequest request = new UploadTokenRequest();
                // The token path depends on the action: many image tokens, many file tokens, or
                // one video token.
                if (ACTION_IMAGE_TOKEN == action) {
                    request.setTokenPath("upload/getManyUploadImageTokensByQiNiu");
                } else if (ACTION_FILE == action) {
                    request.setTokenPath("upload/getManyUploadFileTokensByQiNiu");
                } else if (ACTION_VIDEO_TOKEN == action) {
                    request.setTokenPath("upload/getUploadVideoToken");
                }
                final ArrayList<UploadItemBean> items = new ArrayList<>();
                // Video uploads use only the first path, so array must be non-empty; the requested
                // name is the MD5 plus ".mp4" whatever the file's real extension.
                if (ACTION_VIDEO_TOKEN == action) {
                    String path = array.get(0);
                    UploadItemBean bean = new UploadItemBean();
                    bean.file = new File(path);
                    bean.md5 = Md5Utils.fileMd5(bean.file);
                    items.add(bean);
                    request.setFileName(bean.md5 + ".mp4");
                } else {
                    // Names are MD5 plus extension, sent as one JSON array string in path order,
                    // so the returned tokens can be matched to items by index.
                    JSONArray jsonArray = new JSONArray();
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        String path = array.get(i);
                        UploadItemBean bean = new UploadItemBean();
                        bean.file = new File(path);
                        bean.md5 = Md5Utils.fileMd5(bean.file);
                        items.add(bean);
                        jsonArray.put(bean.md5 + FileUtils.getExtension(path, ".png"));
                    }
                    request.setFileNames(jsonArray.toString());
                }
                // onPrepare fires before the network request, so it is reported even when fetching
                // tokens later fails.
                notifier.onPrepare(context, actionName, action, parcelable);
                request.setListener(new CallbackDispatcher<List<UploadTokenBean>>() {
                    @Override
                    public void onSuccess(EntityResponseBean<List<UploadTokenBean>> response) {
                        super.onSuccess(response);
                        ArrayList<String> fileKeys = new ArrayList<>();
                        // Pairs token i with item i, which relies on the server returning tokens
                        // in the order of the names sent; the loop length comes from the response,
                        // not from items.
                        int size = response.data.size();
                        for (int i = 0; i < size; i++) {
                            UploadTokenBean tokenBean = response.data.get(i);
                            UploadItemBean itemBean = items.get(i);
                            itemBean.fileKey = tokenBean.fileKey;
                            itemBean.token = tokenBean.token;
                            fileKeys.add(tokenBean.fileKey);
                        }
                        // max is the item count, matching the total later passed to uploadFiles.
                        notifier.onStart(context, actionName, action, items.size(), parcelable);
                        uploadFiles(actionName, items, 0, items.size(), action, parcelable, fileKeys);
                    }

                    @Override
                    public void onFailure(EntityResponseBean<List<UploadTokenBean>> response) {
                        super.onFailure(response);
                        String msg;
                        // Server code 200404 carries its own message; any other failure shows a
                        // local string chosen by action.
                        if (200404 == response.code) {
                            msg = response.msg;
                        } else if (ACTION_IMAGE_TOKEN == action) {
                            msg = getString(R.string.dq);
                        } else {
                            msg = getString(R.string.cq);
                        }
                        notifier.onFailure(context, actionName, action, msg, parcelable);
                    }
                });
                request.execute();
            }
        });
    }

    /**
     * Uploads items[index] only; success of the last item reports all fileKeys, and a failure or
     * cancel stops the chain without trying later files. total is used only as the progress
     * maximum.
     */
    public void uploadFiles(final String actionName, final List<UploadItemBean> items, final int index, final int total,
                            final int actionType, final Parcelable parcelable, final ArrayList<String> fileKeys) {
        // Computed up front so the catch block has a message even if setup throws.
        String errorMsg;
        if(ACTION_IMAGE_TOKEN == actionType){
            errorMsg = getString(R.string.dq);
        } else {
            errorMsg = getString(R.string.cq);
        }
        try {
            UploadItemBean bean = items.get(index);
            //进度通知
            UpProgressHandler progressHandler = new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // Progress is index plus the current file's fraction: with 3 files, half of
                    // the second file (index 1, percent 0.5) reports 1.5 of 3.
                    notifier.onProgress(context, actionName, actionType, Float.parseFloat(String.valueOf(percent+index)), total,parcelable);
                }
            };
            //取消信号
            UpCancellationSignal signal = new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    // The SDK polls this during the upload; a cancelled upload completes with
                    // status -2, which goes to onCancel.
                    return isUploadCancelled(parcelable);
                }
            };
            //实例化
            UploadOptions options = new UploadOptions(null, null, false, progressHandler, signal);
            FileRecorder fileRecorder;
            FileCacheManager manager = FileCacheManager.getInstance();
            // Records of interrupted uploads are kept under the file cache root so an upload can
            // resume.
            fileRecorder = new FileRecorder(manager.getRootDir());

            final String md5 = bean.md5;

            // Keying the resume record by the file's MD5 means the same content resumes from its
            // record regardless of its path.
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    return md5;
                }
            };

            // Each file gets a new configuration and UploadManager, pinned to zone0.
            Configuration config = new Configuration.Builder().zone(FixedZone.zone0)// 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                    .recorder(fileRecorder, keyGen)
                    .build();

            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(bean.file, bean.fileKey, bean.token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // A null ResponseInfo is reported as a failure with an unknown cause.
                    if (info == null) {
                        notifier.onFailure(context, actionName, actionType, "上传失败,原因未知", parcelable);
                    } else {
                        // The SDK's negative client-side codes are checked first, before the
                        // broader network, server and isOK classifications.
                        if (-6 == info.statusCode) {
                            //上传文件的长度为0
                            notifier.onFailure(context, actionName, actionType, "上传失败,文件长度为0", parcelable);
                        } else if (-5 == info.statusCode) {
                            //验证非法上传
                            notifier.onFailure(context, actionName, actionType, "上传失败,验证非法上传", parcelable);
                        } else if (-4 == info.statusCode) {
                            //参数无效
                            notifier.onFailure(context, actionName, actionType, "上传失败,参数无效", parcelable);
                        } else if (-3 == info.statusCode) {
                            //文件不存在
                            notifier.onFailure(context, actionName, actionType, "上传失败,文件不存在", parcelable);
                        } else if (-2 == info.statusCode) {
                            //取消
                            notifier.onCancel(context, actionName, actionType, "上传取消", parcelable);
                        } else if (info.isNetworkBroken()) {
                            //网络不好
                            notifier.onFailure(context, actionName, actionType, "网络信息不佳,上传失败", parcelable);
                        } else if (info.isServerError()) {
                            //服务器错误
                            notifier.onFailure(context, actionName, actionType, "无法连接服务器,上传失败", parcelable);
                        } else if (info.isNotQiniu()) {
                            //未连接到七牛服务器
                            notifier.onFailure(context, actionName, actionType, "服务器验证失败,上传失败", parcelable);
                        } else if (info.isOK()) {
                            //上传成功
                            int nextIndex = index + 1;
                            // The size is read again from items and passed as the next call's
                            // total.
                            int size = items.size();
                            if (nextIndex < size) {
                                uploadFiles(actionName, items, nextIndex, size, actionType, parcelable, fileKeys);
                            } else {
                                // The keys arrive in token order, which is the order of the
                                // original paths.
                                notifier.onSuccess(context, actionName, fileKeys, actionType, parcelable);
                            }
                        } else {
                            notifier.onFailure(context, actionName, actionType, "上传失败", parcelable);
                        }
                    }
                }
            }, options);
        } catch (Exception e) {
            // Any exception thrown while setting up or starting this upload is reported with the
            // action-based message chosen above.
            e.printStackTrace();
            notifier.onFailure(context, actionName, actionType, errorMsg, parcelable);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started through Intents.
        return null;
    }

    /**
     * Missing extras arrive as -1 for the action and null for the rest; uploadDomain is
     * overwritten on every intent.
     */
    public void handleIntent(Intent intent) {
        int action = intent.getIntExtra(KEY_ACTION, -1);
        String actionName = intent.getStringExtra(KEY_ACTION_NAME);
        Parcelable parcelable = intent.getParcelableExtra(KEY_PARCELABLE);
        ArrayList<String> array = intent.getStringArrayListExtra(KEY_ARRAY);
        uploadDomain = intent.getStringExtra(KEY_UPLOAD_DOMAIN);
        startUpload(action, actionName, parcelable, array);
    }


    /**
     * 生命周期
     */

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields must be set before onStart, because startUpload and its callbacks use
        // context and notifier.
        context = this;
        notifier = createNotifier();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The intent can be null when the system restarts the service, so nothing is started in
        // that case.
        super.onStart(intent, startId);
        if (intent != null) {
            handleIntent(intent);
        }
    }

    /**
     * Called on the pool thread for ACTION_COMPLETE; its body is empty here.
     */
    public void onAllFinished(int action, String actionName, Parcelable parcelable) {

    }

    /**
     * Deciding how events are delivered happens only here, because every upload path reports
     * through the returned listener.
     */
    public UploadImageListener createNotifier() {
        return new BroadcastNotifier();
    }

    /**
     * Sends each event as an explicit broadcast to UploadReceiver, tagged with the action name,
     * action and a TYPE_ value under KEY_ACTION_TYPE.
     */
    public class BroadcastNotifier implements UploadImageListener {

        /**
         * onPrepare sends no broadcast, so receivers first hear of a batch at TYPE_START.
         */
        @Override
        public void onPrepare(Context context, String actionName, int action, Parcelable parcelable) {

        }

        @Override
        public void onStart(Context context, String actionName, int action, float max, Parcelable parcelable) {
            Intent intent = new Intent(context, UploadReceiver.class);
            intent.putExtra(KEY_ACTION_NAME, actionName);
            intent.putExtra(KEY_ACTION, action);
            // max is a float because UploadImageListener declares it so, although the caller
            // passes the item count.
            intent.putExtra(KEY_MAX, max);
            intent.putExtra(KEY_ACTION_TYPE, TYPE_START);
            context.sendBroadcast(intent);
        }

        @Override
        public void onProgress(Context context, String actionName, int action, float progress, float max, Parcelable parcelable) {
            Intent intent = new Intent(context, UploadReceiver.class);
            intent.putExtra(KEY_ACTION_NAME, actionName);
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_PROGRESS, progress);
            intent.putExtra(KEY_MAX, max);
            intent.putExtra(KEY_ACTION_TYPE, TYPE_PROGRESS);
            context.sendBroadcast(intent);
        }

        @Override
        public void onSuccess(Context context, String actionName, ArrayList<String> result, int action, Parcelable parcelable) {
            Intent intent = new Intent(context, UploadReceiver.class);
            intent.putExtra(KEY_ACTION_NAME, actionName);
            intent.putExtra(KEY_ACTION, action);
            // Only the success broadcast includes the parcelable and the uploaded file keys.
            intent.putExtra(KEY_PARCELABLE, parcelable);
            intent.putExtra(KEY_ARRAY, result);
            intent.putExtra(KEY_ACTION_TYPE, TYPE_SUCCESS);
            context.sendBroadcast(intent);
        }

        @Override
        public void onFailure(Context context, String actionName, int action, String msg, Parcelable parcelable) {
            Intent intent = new Intent(context, UploadReceiver.class);
            intent.putExtra(KEY_ACTION_NAME, actionName);
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_MSG, msg);
            intent.putExtra(KEY_ACTION_TYPE, TYPE_ERROR);
            context.sendBroadcast(intent);
        }

        @Override
        public void onCancel(Context context, String actionName, int action, String msg, Parcelable parcelable) {

        }
    }

    public boolean isUploadCancelled(Parcelable parcelable) {
        // Returns false, so the cancellation signal in uploadFiles never stops an upload unless a
        // subclass overrides this method.
        return false;
    }
}
