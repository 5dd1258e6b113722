/*
 * Reads an HTTP or HTTPS response body into memory and hands it to a subclass through onSuccess,
 * or reports a non-2xx status or a read error through onFailure. Both fetch methods check the
 * status, build a TokenEntry from the content headers, read the stream, then close it and call
 * finishFetch.
 */
package app.http2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpFetcher {

    /**
     * Copies the stream in 2048-byte chunks until read returns -1; any exception yields null
     * rather than a partial array.
     */
    private byte[] readStream(InputStream in) {
        ByteArrayOutputStream bOut = null;
        try {
            bOut = new ByteArrayOutputStream();
            byte buffer[] = new byte[2048];
            int read;
            while ((read = in.read(buffer, 0, buffer.length)) != -1) {
                bOut.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bOut != null) {
                try {
                    bOut.flush();
                    bOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // bOut is non-null here because the catch already returned, and a ByteArrayOutputStream
        // still returns its bytes after close.
        return bOut.toByteArray();
    }

    private void validateHeaders(TokenEntry tokenEntry) {

    }

    private void finishFetch() {

    }

    public void fetch(HttpURLConnection connection) {
        BufferedInputStream bufferedInputStream = null;

        try {
            // Only statuses 200 to 299 count as success; 204 is read, while 301 or 404 goes to
            // onFailure.
            if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {
                String contentType = connection.getContentType();
                int contentLength = connection.getContentLength();

                validateHeaders(new TokenEntry(contentType, contentLength));

                bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                byte[] bytes = readStream(bufferedInputStream);
                // A null read becomes an IOException so the catch below reports it through
                // onFailure.
                if (bytes == null)
                    throw new IOException("Response body read failed");
                onSuccess(bytes);
            } else {
                // No space is inserted, so 404 gives the message Bad Response Code404 and the
                // second argument 404.
                onFailure("Bad Response Code" + connection.getResponseCode(), connection.getResponseCode() + "");
            }
        } catch (IOException e) {
            // Only IOException is caught; a runtime exception from onSuccess runs the finally
            // block and then propagates.
            onFailure(e.toString(), e.getClass().getSimpleName());
        } finally {
            try {
                if (bufferedInputStream != null)
                    bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs after the stream is closed on every exit path.
            finishFetch();
        }
    }

    /**
     * Same flow as fetch for an HTTPS connection.
     */
    public void fetchSecure(HttpsURLConnection connection) {
        BufferedInputStream bufferedInputStream = null;
        try {
            if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {
                String contentType = connection.getContentType();
                int contentLength = connection.getContentLength();

                validateHeaders(new TokenEntry(contentType, contentLength));

                bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                byte[] bytes = readStream(bufferedInputStream);
                if (bytes == null)
                    throw new IOException("Response body read failed");
                onSuccess(bytes);
            } else {
                onFailure("Bad Response Code" + connection.getResponseCode(), connection.getResponseCode() + "");
            }
        } catch (IOException e) {
            onFailure(e.toString(), e.getClass().getSimpleName());
        } finally {
            try {
                if (bufferedInputStream != null)
                    bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            finishFetch();
        }
    }

    public abstract void onSuccess(byte[] bytes);

    /**
     * Second argument is either the status code as text or the exception's class name.
     */
    public abstract void onFailure(String message, String exception);
}
