/*
 * Stand-in for the Qiniu cloud-storage SDK's uploader (the SDK is not served here). It sends the file to the
 * zone's upload URL as one multipart POST with the form fields "token", "key" (when given) and "file", on a
 * background thread, and reports progress and the outcome on the main thread: the key and a ResponseInfo with
 * the HTTP status and the service's JSON answer.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class UploadManager {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Configuration configuration;

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info = upload(file, key, token, options);
            mainHandler.post(() -> completionHandler.complete(key, info, info.response));
        }, "upload-" + key).start();
    }

    private ResponseInfo upload(File file, String key, String token, UploadOptions options) {
        if (file == null || !file.isFile()) return new ResponseInfo(ResponseInfo.FileError, "file not found", null);
        if (file.length() == 0) return new ResponseInfo(ResponseInfo.ZeroSizeFile, "file is empty", null);
        if (token == null || token.isEmpty()) return new ResponseInfo(ResponseInfo.InvalidToken, "no token", null);
        String url = configuration.zone.getUploadUrl();
        if (url == null) return new ResponseInfo(ResponseInfo.InvalidArgument, "no upload host", null);
        if (cancelled(options)) return new ResponseInfo(ResponseInfo.Cancelled, "cancelled", null);

        String boundary = "----upload" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            connection.setChunkedStreamingMode(64 * 1024);
            try (OutputStream out = connection.getOutputStream()) {
                field(out, boundary, "token", token);
                if (key != null) field(out, boundary, "key", key);
                if (options != null && options.params != null) {
                    for (Map.Entry<String, String> param : options.params.entrySet()) field(out, boundary, param.getKey(), param.getValue());
                }
                String type = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                long sent = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        if (cancelled(options)) return new ResponseInfo(ResponseInfo.Cancelled, "cancelled", null);
                        out.write(buffer, 0, n);
                        sent += n;
                        progress(options, key, (double) sent / file.length());
                    }
                }
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = body == null ? "" : read(body);
            JSONObject json = null;
            try {
                json = new JSONObject(text);
            } catch (JSONException ignored) {
            }
            String error = status == 200 ? null : (json != null ? json.optString("error", text) : text);
            return new ResponseInfo(status, error, json);
        } catch (IOException e) {
            return new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e), null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static boolean cancelled(UploadOptions options) {
        return options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled();
    }

    private static void progress(UploadOptions options, String key, double percent) {
        if (options != null && options.progressHandler != null) {
            mainHandler.post(() -> options.progressHandler.progress(key, percent));
        }
    }

    private static void field(OutputStream out, String boundary, String name, String value) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
