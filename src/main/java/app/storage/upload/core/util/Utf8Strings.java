package app.storage.upload.core.util;

import app.config.Logger;
import java.io.UnsupportedEncodingException;

/** Byte[] -> UTF-8 String decoder. */
public class Utf8Strings {

    /** UTF-8 charset name (as required by String(byte[], String)). */
    public static final String CHARSET_NAME = "utf-8";

    /**
     * Decode the given bytes as UTF-8.
     *
     * @param data raw bytes; may be null
     * @return the decoded String, or null if {@code data} was null or the charset is not supported
     */
    public static String decodeUtf8(byte[] data) {
        String result = null;
        try {
            if (data != null) {
                // Malformed sequences decode to replacement characters, not an error; every Java
                // platform must support UTF-8, so the catch is not expected to run.
                result = new String(data, CHARSET_NAME);
            }
        } catch (UnsupportedEncodingException e) {
            Logger.error("Encoding response into string failed");
        }
        return result;
    }
}
