/*
 * Computes MD5 digests of strings, byte arrays and files as 32-character lowercase hex. Every path
 * creates a fresh MessageDigest and returns an empty string when one cannot be created. File
 * hashing reads a byte range through a RandomAccessFile in chunks of up to BUFFER_SIZE; whole-file
 * hashing is that range from offset 0 over the file's length.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String value) {
        MessageDigest digest = newMd5Digest();
        if (digest == null) return "";
        // getBytes uses the platform default charset, so non-ASCII text hashes according to that
        // charset.
        digest.update(value.getBytes());
        return toHex(digest.digest());
    }

    public static String md5(byte[] value) {
        MessageDigest digest = newMd5Digest();
        if (digest == null) return "";
        digest.update(value);
        return toHex(digest.digest());
    }

    public static String fileMd5(File file) {
        return md5OfFileRange(file, 0, file.length());
    }

    public static final int BUFFER_SIZE = 1024 * 1024;

    public static String toHex(byte[] data) {
        // BigInteger drops leading zeros, so the hex is padded back to 32 characters: a digest
        // whose first byte is 0x0a prints as "a..." until padding restores "0a...".
        BigInteger bigInt = new BigInteger(1, data);
        StringBuilder sb = new StringBuilder(bigInt.toString(16));
        while (sb.length() < 32) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    public static MessageDigest newMd5Digest() {
        return getDigest("MD5");
    }

    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5OfFileRange(File srcFile, long offset, long length) {
        if (!srcFile.isFile()) return "";
        MessageDigest digest = newMd5Digest();
        if (digest == null){
        	return "";
        }
        byte[] buff = new byte[BUFFER_SIZE];
        int countRead = BUFFER_SIZE;
        // countRead never exceeds the remaining length, so nothing past offset + length is
        // digested: for 1.5 MiB the reads ask for 1 MiB, then 0.5 MiB.
        if (length < BUFFER_SIZE) countRead = (int) length;
        RandomAccessFile access = null;
        try {
        	
            access = new RandomAccessFile(srcFile, "r");
            access.seek(offset);
            while (length > 0) {
                int i = access.read(buff, 0, countRead);
                // Reaching end of file early ends the loop and hashes the bytes read so far
                // instead of failing.
                if (i == -1) break;
                digest.update(buff, 0, i);
                length -= i;
                if (length < BUFFER_SIZE) countRead = (int) length;
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // errors other than exceptions also end in an empty result
        } finally {
                if (access != null) {
                            try {
                                    access.close();
                                    } catch (IOException e) {
                            e.printStackTrace();
                                    }
                                }
                     }
        // Reached after any exception or error, once the file has been closed.
        return "";

    }

    public static String md5OfFilePath(String filePath) {
        return fileMd5(new File(filePath));
    }
}
