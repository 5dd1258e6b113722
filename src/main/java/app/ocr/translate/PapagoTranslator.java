/*
 * Singleton that turns OCR line results into translated overlays. Each line's region is cut from
 * the screenshot, blurred and PNG-encoded, then attached to the result along with its translation,
 * and the result is pushed to OcrCacheManager under the cache key. There are two paths. In one,
 * startTranslate stores the key, bitmap, text and results on the instance and sends a broadcast,
 * and applyTranslations later works from that stored state. In the other, translate builds form
 * parameters and an HMAC-signed URL, and requestTranslation posts them and parses the reply
 * itself. Every path sends notifyDone(true) first, then the per-line results, then
 * notifyDone(false), and fails the key on a count mismatch or an error.
 */
package app.ocr.translate;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import app.http.client.HttpClient;
import app.http.client.ResponseCallback;

import app.ocr.util.DeviceInfo;
import app.ocr.util.LogUtils;
import app.ocr.util.MainThreadHelper;
import app.ocr.util.StackBlur;
import app.ocr.util.ToastHelper;

import ocr.broadcast.OcrBroadcastSender;

import cn.jaldenex.ocr.base.OcrApplication;
import cn.jaldenex.ocr.bean.OCRResultBean;
import cn.jaldenex.ocr.bean.OcrTranslateBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;

import org.json.JSONObject;

public class PapagoTranslator {

    public static final String PAPAGO_URL = "https://apis.naver.com/papago/papago_app/n2mt/translate";

    public static final String TAG = "this";

    /**
     * These four fields are set only by startTranslate and read by applyTranslations,
     * onTextRecognized and the accessors; a second startTranslate overwrites them, so they always
     * describe the most recent request.
     */
    public Bitmap sourceBitmap;

    public List<OCRResultBean> ocrResults;

    public String cacheKey;

    public String sourceText;

    public static volatile PapagoTranslator instance;

    public static final PapagoTranslator getInstance() {
        if (instance == null) {
            synchronized (PapagoTranslator.class) {
                if (instance == null) {
                    instance = new PapagoTranslator();
                }
            }
        }
        return instance;
    }

    /**
     * An empty text or an empty line list fails the key at once and leaves any earlier stored
     * state untouched; linesText is only checked for size here and is not stored.
     */
    public void startTranslate(String cacheKey, Bitmap bitmap, String sourceText, List<String> linesText, List<OCRResultBean> ocrResultList) throws IOException {
        if (TextUtils.isEmpty(sourceText) || linesText.size() <= 0) {
            OcrCacheManager.getInstance().notifyFailed(cacheKey);
            return;
        }
        this.cacheKey = cacheKey;
        this.sourceBitmap = bitmap;
        this.sourceText = sourceText;
        this.ocrResults = ocrResultList;

        // The translations arrive asynchronously; this method returns without any result.
        OcrBroadcastSender.sendGetTranslateResult(OcrApplication.getInstance());
    }

    /**
     * Shows str as a toast and passes it to notifyError for the key saved by the last
     * startTranslate.
     */
    public void onTextRecognized(String str) {
        LogUtils.logAll(TAG, "str", str);

        ToastHelper.getInstance().showShort(str);

        OcrCacheManager.getInstance().notifyError(cacheKey, str);
    }

    // Youdao API 配置
    public static final String API_URL = "https://openapi.youdao.com/api";
    public static final String CLIENT_ID = "YOUR_APP_KEY";
    public static final String SECRET_ID = "YOUR_APP_SECRET";
    /**
     * Key that buildSignedUrl uses to sign request URLs.
     */
    public static final String HMAC_KEY = "YOUR_HMAC_KEY";

    /**
     * SHA-256哈希计算，返回大写十六进制字符串
     */
    public static String sha256Hex(String message) {
        // Returns null for null input, and also if the runtime has no SHA-256.
        if (message == null) return null;
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        try {
            MessageDigest algorithm = MessageDigest.getInstance("SHA-256");
            algorithm.update(bytes);
            byte[] l = algorithm.digest();
            char[] chars = new char[2 * l.length];
            int pos = 0;
            for (byte x : l) {
                // -1 >>> 24 is 0xFF, so v is the byte read as unsigned 0 to 255; for example, byte
                // -1 gives v = 255, written as "FF". The 32-byte digest yields 64 hex characters.
                int v = x & -1 >>> 24;
                chars[pos++] = hexArray[v >>> 4];
                chars[pos++] = hexArray[v & 0xF];
            }
            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Strings longer than 20 characters become the first 10 characters, then the length, then the
     * last 10; a 25-character string, for example, yields its first 10 characters, "25", then its
     * last 10. Strings of up to 20 characters are returned unchanged, and null stays null.
     */
    public static String abbreviate(String input) {
        if (input == null) return null;
        int len = input.length();
        return len > 20 ? input.substring(0, 10) + len + input.substring(len - 10, len) : input;
    }

    /**
     * 发送翻译请求（使用Papago API）
     */
    public void translate(String cacheKey, Bitmap sourceBitmap, final String text, List<OCRResultBean> ocrResultList) throws IOException {
        LogUtils.logAll(TAG, "translate = " + text, "----length = " + text.length());
        if (TextUtils.isEmpty(text)) {
            OcrCacheManager.getInstance().notifyFailed(cacheKey);
            return;
        }

        // 构建表单参数
        Map<String, String> params = new HashMap<>();
        // Source Korean and target Simplified Chinese are fixed; only text, sessionId, deviceId
        // and os vary from call to call.
        params.put("source", "ko");
        params.put("target", "zh-CN");
        params.put("tarTlitTar", "en");
        params.put("text", text);
        params.put("honorific", "false");
        params.put("dict", "true");
        params.put("agree", "true");
        params.put("dictDisplay", "10");
        params.put("locale", "zh_CN");
        params.put("reference", "KEYBOARD");
        params.put("sessionId", DeviceInfo.getInstance().getSessionId(OcrApplication.getInstance()));
        params.put("deviceId", DeviceInfo.getInstance().getUniqueId(OcrApplication.getInstance()));
        params.put("instant", "false");
        // Built from the device's Android release and model plus a fixed suffix.
        String os = "ANDROID_" + Build.VERSION.RELEASE + ":" + Build.MODEL + ":1.9.2";
        params.put("os", os);

        // Signed with the current time in milliseconds, the same value that is sent as msgpad.
        String url = buildSignedUrl(PAPAGO_URL, System.currentTimeMillis());

        requestTranslation(url, params, sourceBitmap, cacheKey, ocrResultList);
    }

    /**
     * 将翻译结果写入识别结果并逐条通知
     */
    public void applyTranslations(List<OcrTranslateBean> ocrTranslateBeans) {
        // Posted before the count check, so the listener receives notifyDone(true) even when the
        // method then fails the key.
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                OcrCacheManager.getInstance().notifyDone(cacheKey, true);
            }
        });

        // Translations are paired with the results stored by startTranslate by index alone; any
        // exception in the loop, including a crop error, becomes notifyFailed.
        try {
            // 译文条数须与识别结果一致
            if (ocrTranslateBeans.size() == ocrResults.size()) {
                // 按顺序展示结果
                for (int i = 0; i < ocrTranslateBeans.size(); i++) {
                    final OCRResultBean result = ocrResults.get(i);
                    // A negative left or top is clamped to 0, but width and height come from the
                    // unclamped edges.
                    int x = result.left > 0 ? (int) result.left : 0;
                    int y = result.top > 0 ? (int) result.top : 0;
                    int width = (int) (result.right - result.left);
                    int height = (int) (result.bottom - result.top);

                    // 确保不超出图片边界
                    if (x + width > sourceBitmap.getWidth()) {
                        // The crop is shifted left rather than shrunk: with a 100 px bitmap, left
                        // 90 and right 120 give width 30, so x moves from 90 to 70 and the region
                        // ends at the edge.
                        x = sourceBitmap.getWidth() - width;
                    }

                    if (y + height > sourceBitmap.getHeight()) {
                        y = sourceBitmap.getHeight() - height;
                    }

                    // createBitmap throws for a region that falls outside the bitmap or has a
                    // non-positive size; the catch below turns that into notifyFailed.
                    final Bitmap lineBitmap = Bitmap.createBitmap(sourceBitmap, x, y, width, height);
                    // 模糊处理文字区域
                    final Bitmap blurLineBitmap = StackBlur.blurBitmap(lineBitmap,
                            1f, 15);

                    // 创建输出流
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // 以png形式压缩数据
                    blurLineBitmap.compress(Bitmap.CompressFormat.PNG, 10, outputStream);

                    // Writes into the stored result objects in place; those same instances are
                    // then handed to the listener.
                    result.translateText = ocrTranslateBeans.get(i).translate;
                    result.bytes = outputStream.toByteArray();

                    // Each line is scheduled 10 ms out and the final notifyDone(false) 50 ms out;
                    // the longer delay keeps the end signal behind the line results posted in this
                    // loop.
                    MainThreadHelper.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            OcrCacheManager.getInstance().notifyResult(cacheKey, result);
                        }
                    }, 10);
                }

                // 所有结果发出后通知结束
                MainThreadHelper.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        OcrCacheManager.getInstance().notifyDone(cacheKey, false);
                    }
                }, 50);


            } else {
                OcrCacheManager.getInstance().notifyFailed(cacheKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
            OcrCacheManager.getInstance().notifyFailed(cacheKey);
        }
    }

    /**
     * Delegates to OcrRecognizer; nothing is cached here.
     */
    public List<OcrTranslateBean> getTranslateBeans() {
        return OcrRecognizer.getInstance().takeTranslateBeans();
    }

    public String getSourceText() {
        return sourceText;
    }

    // HMAC-SHA1 + Base64 签名
    public static String hmacSha1Base64(String data, String key) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(data.getBytes());
            return Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Signs apiPath followed by the decimal time, then appends the time and the URL-encoded MAC as
     * msgpad and md. For example, time 1000 on a path without '?' gives path + "?msgpad=1000&md="
     * + the encoded MAC. Returns null on any exception.
     */
    public static String buildSignedUrl(String apiPath, long time) {
        try {
            // 计算 MAC
            String accessString = apiPath + time;
            String mac = hmacSha1Base64(accessString, HMAC_KEY);
            // Base64 output can contain '+', '/' and '=', which must be percent-encoded to survive
            // as a query value.
            String encodedMac = URLEncoder.encode(mac, "utf-8");

            StringBuilder sb = new StringBuilder();
            sb.setLength(0);
            sb.append(apiPath);
            if (apiPath.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            sb.append("msgpad=").append(time).append("&md=").append(encodedMac);

            return sb.toString();
        } catch (Exception e) {
            LogUtils.logAll("TranslateUtils", e);
            return null;
        }
    }

    // 以表单形式提交翻译请求，并把译文逐行写入识别结果
    public static void requestTranslation(String url, Map<String, String> params, final Bitmap sourceBitmap,
                                          final String cacheKey, final List<OCRResultBean> ocrResultList) throws IOException {

        // Fields are added in HashMap iteration order, so the order of fields in the body is not
        // fixed.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        FormBody requestBody = builder.build();

        HttpClient.getInstance().postBody(url, requestBody, false, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logAll(TAG, "str", response);

                // As in applyTranslations, notifyDone(true) is posted before parsing, so it comes
                // before even a later notifyFailed.
                MainThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        OcrCacheManager.getInstance().notifyDone(cacheKey, true);
                    }
                });

                try {
                    // 解析响应结果
                    JSONObject iOYoudaoResponse = new JSONObject(response);
                    // getJSONObject throws if message or result is missing, which lands in the
                    // catch; a missing translatedText yields an empty string, which splits into
                    // one empty element.
                    String translateText = iOYoudaoResponse.getJSONObject("message").getJSONObject("result").optString("translatedText");
                    // Lines are paired with results by index, so the reply must hold one line per
                    // OCR result; three results, for example, need exactly two newlines. split
                    // drops trailing empty lines.
                    String[] tmpTexts = translateText.split("\n");

                    // 译文行数须与识别结果一致
                    if (tmpTexts.length == ocrResultList.size()) {

                        // 按顺序展示结果
                        for (int i = 0; i < tmpTexts.length; i++) {
                            final OCRResultBean result = ocrResultList.get(i);
                            int x = result.left > 0 ? (int) result.left : 0;
                            int y = result.top > 0 ? (int) result.top : 0;
                            int width = (int) (result.right - result.left);
                            int height = (int) (result.bottom - result.top);

                            // The crop uses the result bounds directly; a region past the bitmap
                            // makes createBitmap throw, and the catch fails the key.
                            final Bitmap lineBitmap = Bitmap.createBitmap(sourceBitmap, x, y, width, height);
                            // 模糊处理文字区域
                            final Bitmap blurLineBitmap = StackBlur.blurBitmap(lineBitmap,
                                    1f, 15);

                            // 创建输出流
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            // 以png形式压缩数据
                            blurLineBitmap.compress(Bitmap.CompressFormat.PNG, 10, outputStream);

                            result.translateText = tmpTexts[i];
                            result.bytes = outputStream.toByteArray();

                            // Uses the same 10 ms per line and 50 ms final scheduling as
                            // applyTranslations.
                            MainThreadHelper.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    OcrCacheManager.getInstance().notifyResult(cacheKey, result);
                                }
                            }, 10);
                        }

                        // 所有结果发出后通知结束
                        MainThreadHelper.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                OcrCacheManager.getInstance().notifyDone(cacheKey, false);
                            }
                        }, 50);


                    } else {
                        OcrCacheManager.getInstance().notifyFailed(cacheKey);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    OcrCacheManager.getInstance().notifyFailed(cacheKey);
                }
            }

            @Override
            public void onError(int code, String response) {
                LogUtils.logAll(TAG, "str", response);
                OcrCacheManager.getInstance().notifyFailed(cacheKey);
            }
        });
    }

    /**
     * 不翻译，直接以原文作为译文展示
     */
    public static void showOriginalText(final String cacheKey, Bitmap bitmap, List<OCRResultBean> ocrResultList) {
        // No request is made: each result's own text becomes its translation, so the overlay shows
        // the source text over the blurred region.
        try {
            MainThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    OcrCacheManager.getInstance().notifyDone(cacheKey, true);
                }
            });
            for (int i = 0; i < ocrResultList.size(); i++) {
                final OCRResultBean result = ocrResultList.get(i);
                int x = result.left > 0 ? (int) result.left : 0;
                int y = result.top > 0 ? (int) result.top : 0;
                int width = (int) (result.right - result.left);
                int height = (int) (result.bottom - result.top);

                // 确保不超出图片边界
                width = Math.min(width, bitmap.getWidth() - x);
                // The crop is shrunk here instead of shifted: bitmap width 100, left 90 and right
                // 120 give width min(30, 10) = 10.
                height = Math.min(height, bitmap.getHeight() - y);

                // 模糊处理文字区域
                final Bitmap blurLineBitmap = StackBlur.blurBitmap(Bitmap.createBitmap(bitmap, x, y, width, height),
                        1f, 15);

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                blurLineBitmap.compress(Bitmap.CompressFormat.PNG, 10, outputStream);

                result.translateText = result.text;
                result.bytes = outputStream.toByteArray();

                MainThreadHelper.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        OcrCacheManager.getInstance().notifyResult(cacheKey, result);
                    }
                }, 10);
            }
            MainThreadHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OcrCacheManager.getInstance().notifyDone(cacheKey, false);
                }
            }, 50);
        } catch (Exception e) {
            e.printStackTrace();
            OcrCacheManager.getInstance().notifyFailed(cacheKey);
        }
    }

    /**
     * Static accessor for the key saved by the last startTranslate.
     */
    public static String getCacheKey(PapagoTranslator papagoTranslator) {
        return papagoTranslator.cacheKey;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Creates or truncates the file at filePath; an open or write failure is ignored without any
     * trace, so the caller cannot tell whether the data was written. The stream is closed in
     * finally whenever it was opened.
     */
    public static void writeBytesToFile(byte[] data, String filePath) {
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
        } catch (Exception e) {

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
