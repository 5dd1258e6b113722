/*
 * Sends one HTTP POST with an optional UTF-8 body to a URL and returns the response body as text.
 * It returns an empty string when the status is not 200 or when any step throws. Errors are
 * printed and swallowed, so callers only ever see the returned string.
 */
package app.logs;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPoster {

    public static final String TAG = "new";

    public static String post(Context context, String serviceUrl, String content) {
        String result = "";
        URL url;
        HttpURLConnection connection;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            url = new URL(serviceUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // A stalled connect or read gives up after 5000 ms, and the catch then turns the
            // timeout into an empty result.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            connection.addRequestProperty("Accept-Charset", "UTF-8");
            // With a body, opening the output stream starts the request; without one, connect() is
            // called explicitly and nothing is sent. TextUtils.isEmpty treats null and "" alike
            // here.
            if (!TextUtils.isEmpty(content)) {
                DataOutputStream writer = new DataOutputStream(new BufferedOutputStream(connection.getOutputStream()));
                writer.write(content.getBytes("UTF-8"));
                writer.flush();
                writer.close();
            } else {
                connection.connect();
            }
            int respCode = connection.getResponseCode();
            if (respCode == 200) {
                is = connection.getInputStream();
                StringBuilder baos = new StringBuilder();
                String line;
                reader = new BufferedReader(new InputStreamReader(is));
                while ((line = reader.readLine()) != null) {
                    // Every line, including the last, gets a trailing newline, so a body "a\nb"
                    // comes back as "a\nb\n".
                    baos.append(line).append("\n");
                }
                result = baos.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
