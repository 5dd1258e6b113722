/*
 * Single-method listener that receives bytes loaded, total bytes and a file path.
 */
package app.http.callback;

public interface DownloadCallback {
       void onDownload(int bytesLoaded, int totalBytes, String filePath);
}
