package app.ocr.util;

import java.io.File;

/**
 * Where the OCR module keeps its screenshots: an "ocr" folder in the app's cache.
 */
public class FileUtil {

    public static File getOcrDir() {
        File dir = new File(AppContext.application.getCacheDir(), "ocr");
        dir.mkdirs();
        return dir;
    }
}
