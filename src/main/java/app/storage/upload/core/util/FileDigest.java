/*
 * Builds a 21-byte content token, a tag byte followed by a SHA-1 value, for a file, a stream or a
 * byte array, and returns it as URL-safe Base64 through Base64Codec. File and stream input is cut
 * into CHUNK_SIZE pieces. At most one piece gives TAG_SINGLE and the SHA-1 of the data; more
 * pieces give TAG_MULTI and the SHA-1 of the joined per-chunk SHA-1 values. Each digestChunk call
 * reads the next chunk from the same buffered stream, so chunks are hashed strictly in order, and
 * chunkCount fixes how many calls are made.
 */
package app.storage.upload.core.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileDigest {

    public static final int CHUNK_SHIFT = 22;
    /**
     * 1 << 22 is 4,194,304 bytes.
     */
    public static final int CHUNK_SIZE = 1 << CHUNK_SHIFT;

    public static final byte TAG_SINGLE = 0x16;
    public static final byte TAG_MULTI = (byte) -106;

    public static String fileDigestKey(String folderPath, String fileName) {
        String key = null;
        File file = new File(folderPath, fileName);
        key = tokenForFile(file);
        return key;
    }

    public static String tokenForPath(String path) {
        String key = null;
        File file = new File(path);
        key = tokenForFile(file);
        return key;
    }

    public static String tokenForFile(File file) {
        BufferedInputStream in = null;
        String key = null;
        try {
            // A missing file skips hashing, so null is returned.
            if (file.exists()) {
                byte[] digest = new byte[21];
                long fileSize = file.length();
                long chunk_count = chunkCount(fileSize);

                in = new BufferedInputStream(new FileInputStream(file));
                // fileDigestKey内容
                if (chunk_count <= 1) {
                    // Input of at most one chunk, an empty file included, is hashed in this single
                    // call.
                    MessageDigest digest_0 = digestChunk(in);
                    if (digest_0 != null) {
                        byte[] result = digest_0.digest();
                        digest[0] = TAG_SINGLE;
                        for (int j = 0; j < 20; j++) {
                            digest[j + 1] = result[j];
                        }
                    } else {
                        // A null from digestChunk means a read failed; the finally block still
                        // closes the stream first.
                        return null;
                    }
                } else {
                    // Each chunk adds exactly 20 bytes, so three chunks fill 60 bytes in read
                    // order.
                    byte[] sha1_20bytes = new byte[20 * (int) chunk_count];
                    digest[0] = TAG_MULTI;

                    int i;
                    int pos = 0;
                    for (i = 0; i < chunk_count; i++) {
                        MessageDigest result_i = digestChunk(in);
                        if (result_i != null) {
                            byte[] result_ii = result_i.digest();
                            for (int j = 0; j < 20; j++) {
                                sha1_20bytes[pos++] = result_ii[j];
                            }
                        } else {
                            return null;
                        }
                    }
                    MessageDigest digest_big = MessageDigest.getInstance("SHA-1");
                    // Hashing the chunk digests rather than the data gives 20 bytes whatever the
                    // chunk count.
                    digest_big.update(sha1_20bytes, 0, sha1_20bytes.length);// 确定大小
                    byte[] big_result = digest_big.digest();
                    for (int j = 0; j < 20; j++) {
                        digest[j + 1] = big_result[j];
                    }
                }
                // 21 bytes divide evenly by three, so the text is exactly 28 characters with no
                // '='.
                key = Base64Codec.encodeToString(digest);
            }
        } catch (Exception e) {
            // Any exception leaves key null.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return key;
    }

    public static String tokenForStream(InputStream stream, long inputSize) {
        BufferedInputStream in = null;
        String key = null;
        try {
            byte[] digest = new byte[21];
            long fileSize = inputSize;
            // Chunking follows inputSize, not the bytes the stream yields; if the stream ends
            // early, the remaining chunks hash as empty input rather than failing.
            long chunk_count = chunkCount(fileSize);

            in = new BufferedInputStream(stream);
            // fileDigestKey内容
            if (chunk_count <= 1) {
                MessageDigest digest_0 = digestChunk(in);
                if (digest_0 != null) {
                    byte[] result = digest_0.digest();
                    digest[0] = TAG_SINGLE;
                    for (int j = 0; j < 20; j++) {
                        digest[j + 1] = result[j];
                    }
                } else {
                    return null;
                }
            } else {
                byte[] sha1_20bytes = new byte[20 * (int) chunk_count];
                digest[0] = TAG_MULTI;

                int i;
                int pos = 0;
                for (i = 0; i < chunk_count; i++) {
                    MessageDigest result_i = digestChunk(in);
                    if (result_i != null) {
                        byte[] result_ii = result_i.digest();
                        for (int j = 0; j < 20; j++) {
                            sha1_20bytes[pos++] = result_ii[j];
                        }
                    } else {
                        return null;
                    }
                }
                MessageDigest digest_big = MessageDigest.getInstance("SHA-1");
                digest_big.update(sha1_20bytes, 0, sha1_20bytes.length);// 确定大小
                byte[] big_result = digest_big.digest();
                for (int j = 0; j < 20; j++) {
                    digest[j + 1] = big_result[j];
                }
            }
            key = Base64Codec.encodeToString(digest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the wrapper also closes the caller's stream.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return key;
    }

    public static MessageDigest digestChunk(BufferedInputStream iChunkInputStream) {
        MessageDigest digest = null;
        try {
            byte[] buffer = new byte[1024];
            digest = MessageDigest.getInstance("SHA-1");

            int len = 0;
            int bytesRead = 0;

            // The read size is capped at what the chunk still lacks, so the next call starts
            // exactly at the boundary; e.g. after 4,194,000 bytes only 304 are requested. The loop
            // ends at end of stream (-1) or on a zero-length read.
            while ((len = iChunkInputStream.read(buffer, 0, Math.min(buffer.length, CHUNK_SIZE - bytesRead))) > 0) {
                digest.update(buffer, 0, len);
                bytesRead += len;

                if (bytesRead >= CHUNK_SIZE) {
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Null signals a failed read, distinct from a short final chunk.
            digest = null;
        }
        return digest;
    }

    public static long chunkCount(long iFileSize) {
        // Rounds up: 10,000,000 bytes gives (10,000,000 + 4,194,303) >> 22 = 3, and 0 bytes gives
        // 0.
        return (iFileSize + CHUNK_SIZE - 1) >> CHUNK_SHIFT;
    }

    public static MessageDigest sha1Digest(byte[] buffer) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            digest.update(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }

    public static String tokenFromBytes(byte[] bytes) {
        String key = null;
        try {
            byte[] digest = new byte[21];
            // The whole array is hashed in one step under TAG_SINGLE whatever its length, so
            // arrays over 4 MiB get a different token than tokenForFile gives for the same bytes.
            MessageDigest digest_0 = sha1Digest(bytes);
            if (digest_0 != null) {
                byte[] result = digest_0.digest();
                digest[0] = TAG_SINGLE;
                for (int j = 0; j < 20; j++) {
                    digest[j + 1] = result[j];
                }
            }
            key = Base64Codec.encodeToString(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

}
