/*
 * Computes CRC32 checksums over a byte range, a whole array, or a file's contents, using a fresh
 * java.util.zip.CRC32 each time. Results are unsigned 32-bit values held in a long, from 0 to
 * 4294967295.
 */
package app.storage.upload.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public class Crc32Utils {

    public static final int MAX_LEVEL = 15;

    public static final int MIN_LEVEL = 4;

    public static long crc32Range(byte[] buff, int off, int len) {
        CRC32 crc32 = new CRC32();
        crc32.update(buff, off, len);
        return crc32.getValue();
    }

    public static long crc32OfFile(File file) throws IOException {
        // Reads the file in 64 KiB blocks and closes the stream through try-with-resources. An
        // empty file gives 0.
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[64 * 1024];
            int fsize = 0;
            CRC32 my_crc32 = new CRC32();
            while ((fsize = in.read(buf, 0, buf.length)) > 0) {
                my_crc32.update(buf, 0, fsize);
            }
            return my_crc32.getValue();
        }
    }
    public static long crc32OfBytes(byte[] buff) {
        CRC32 crc32 = new CRC32();
        crc32.update(buff, 0, buff.length);
        return crc32.getValue();
    }
}
