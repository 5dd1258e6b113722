/*
 * Declares a static scanFile method taking a path and MIME type, whose body is empty.
 */
package app.image;

public class ScanHelper {

    public static void scanFile(String path, String mimeType){
    }
}
