/*
 * Computes MD5 digests of strings, byte arrays, whole files or byte ranges of a file, and returns
 * them as 32-digit lowercase hex. Each call gets a fresh MessageDigest from getDigest, so calls
 * share no digest state. A missing algorithm or a file read error comes back as an empty string
 * instead of an exception.
 */
package app.ocr.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {
	public static final int BUFFER_SIZE = 1<<20; //1M

    public static String toHex(byte[] bytes) {
        // Signum 1 treats the bytes as an unsigned value, so the hex has no minus sign but drops
        // leading zero digits.
        StringBuilder hex = new StringBuilder(new BigInteger(1, bytes).toString(16));
        // left-pad to the 32 hex digits of an MD5 digest
        while (hex.length() < 32) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }
			
    /**
     * Hashes up to size bytes starting at offset, reading at most BUFFER_SIZE per pass; reaching
     * end of file stops early, so a range past the end hashes only the bytes present.
     */
    public static String md5Range(File file, long offset, long size) {
		if(!file.isFile()){
			return "";
		}
        MessageDigest digest = getMd5Digest();
        if (digest == null) {
			return "";
		}
		byte[] buffer = new byte[BUFFER_SIZE]; //1M
		RandomAccessFile random = null;
        // Example: a size of 2,500,000 is read in passes of 1,048,576, 1,048,576 and 402,848
        // bytes.
        int len = (size > BUFFER_SIZE)?BUFFER_SIZE:(int)size;
        try {
			random = new RandomAccessFile(file,"r");
			random.seek(offset);
			int numRead = 0;
			// Testing size first means a finished range never issues a read of length 0.
			while (size > 0 && (numRead = random.read(buffer,0,len)) != -1) {
				digest.update(buffer, 0, numRead);
				size -= numRead;
				len = (size > BUFFER_SIZE)?BUFFER_SIZE:(int)size;
			}

            return toHex(digest.digest());
		} catch (Exception e){
			e.printStackTrace();
			return "";
		} finally {
			if (random != null) {
				try {
					random.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    }

	public static String md5OfString(String string) {
		MessageDigest digest = getMd5Digest();
		if (digest == null) {
			return "";
		}
		// getBytes uses the platform default charset, so non-ASCII text can hash differently under
		// other defaults.
		digest.update(string.getBytes());
		return toHex(digest.digest());
	}

	public static String md5OfPath(String path) {
		return md5OfFile(new File(path));
	}

	public static MessageDigest getDigest(String algo) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance(algo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return digest;
	}

	public static String md5OfBytes(byte[] bytes) {
		MessageDigest digest = getMd5Digest();
		if (digest == null) {
			return "";
		}
		digest.update(bytes);
		return toHex(digest.digest());
	}

	public static MessageDigest getMd5Digest() {
		return getDigest("MD5");
	}
	
	public static String md5OfFile(File file) {
        return md5Range(file,0,file.length());
	}
	
}
