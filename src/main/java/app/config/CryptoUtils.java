/*
 * Helpers that turn request data into hashes, signatures, JSON rows and compressed bytes, and
 * decrypt text fields with a private key loaded through Crypto. The three map signers share one
 * pattern: sort keys through a TreeSet, drop the "sign" key, concatenate, then hash with MD5 or
 * HMAC-SHA1, so the result does not depend on the map's iteration order. The two list converters
 * flatten keyword objects into positional JSON arrays whose column order is fixed by their put
 * calls. Most failures are caught and printed, and the method then returns an empty string, null
 * or the input unchanged instead of throwing.
 */
package app.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

import app.http.keyword.KeywordHolder;
import app.image.Crypto;
import app.net.request.ApiClient;
import app.http.keyword.KeywordSubset;
import app.fenronia.sdk.FenroNiaConfig;

public class CryptoUtils {

    /**
     * Hashes the string's bytes in the platform default charset and writes each digest byte as two
     * lowercase hex digits, giving 32 characters; blank input (null, empty or whitespace only)
     * returns an empty string without hashing.
     */
    public static String md5Hex(String str) {
        if (TextUtils2.isBlank(str)) {
            return "";
        } else {
            try {
                String hex = "";
                MessageDigest alg = MessageDigest.getInstance("MD5");

                byte[] digest = alg.digest(str.getBytes());
                for (byte digestByte : digest) {
                    // Masking with 0xFF maps a negative byte into 0..255, so byte -1 becomes 255
                    // and prints as ff instead of the sign-extended ffffffff.
                    int val = (digestByte & 0xFF);
                    String byteHex = Integer.toHexString(val);
                    // toHexString drops leading zeros, so 10 gives "a"; padding it to "0a" keeps
                    // every byte at exactly two characters.
                    if (byteHex.length() == 1) {
                        byteHex = "0" + byteHex;
                    }
                    hex += byteHex;
                }
                return hex;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Builds one inner array of 23 values per holder in a fixed column order, so the receiver
     * reads fields by position; reordering or inserting a put shifts every later column. A holder
     * whose puts throw is skipped after the trace is printed, so the outer array can be shorter
     * than the list.
     */
    public static JSONArray detailsToJsonArray(List<KeywordHolder> details) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < details.size(); i++) {
            KeywordHolder detailWord = details.get(i);
            JSONArray detailArray = new JSONArray();
            try {
                detailArray.put(detailWord.newWord);
                detailArray.put(detailWord.tryWord);
                detailArray.put(detailWord.caseWord);
                detailArray.put(detailWord.elseWord);
                detailArray.put(detailWord.gotoWord);
                detailArray.put(detailWord.thisWord);
                detailArray.put(detailWord.breakWord);
                detailArray.put(detailWord.catchWord);
                detailArray.put(detailWord.classWord);
                detailArray.put(detailWord.constWord);
                detailArray.put(detailWord.finalWord);
                detailArray.put(detailWord.superWord);
                detailArray.put(detailWord.throwWord);
                detailArray.put(detailWord.whileWord);
                // These three fields go through String.valueOf, so they are written as JSON
                // strings whatever their declared type.
                detailArray.put(String.valueOf(detailWord.importWord));
                detailArray.put(String.valueOf(detailWord.nativeWord));
                detailArray.put(detailWord.publicWord);
                detailArray.put(detailWord.returnWord);
                detailArray.put(detailWord.staticWord);
                detailArray.put(detailWord.switchWord);
                detailArray.put(detailWord.throwsWord);
                detailArray.put(String.valueOf(detailWord.defaultWord));
                detailArray.put(detailWord.extendsWord);
                jsonArray.put(detailArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }


    /**
     * Same positional layout as detailsToJsonArray but only the first nine columns, newWord
     * through classWord, in the same order.
     */
    public static JSONArray recordsToJsonArray(List<KeywordSubset> details) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < details.size(); i++) {
            KeywordSubset detailWord = details.get(i);
            JSONArray detailArray = new JSONArray();
            try {
                detailArray.put(detailWord.newWord);
                detailArray.put(detailWord.tryWord);
                detailArray.put(detailWord.caseWord);
                detailArray.put(detailWord.elseWord);
                detailArray.put(detailWord.gotoWord);
                detailArray.put(detailWord.thisWord);
                detailArray.put(detailWord.breakWord);
                detailArray.put(detailWord.catchWord);
                detailArray.put(detailWord.classWord);
                jsonArray.put(detailArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }


    /**
     * 使用 AES/CBC/PKCS5Padding 加密字节数组
     *
     * @param message    待加密的数据
     * @param encryptKey 密钥
     * @param iv         初始向量
     * @return 加密后的字节数组，失败时返回 null
     */
    public static byte[] aesEncrypt(byte[] message, String encryptKey, String iv) {

        try {
            // Key and IV bytes come from getBytes in the default charset; AES needs a 16, 24 or 32
            // byte key and CBC a 16 byte IV, and any other length throws in init, which ends in
            // the catch and a null result.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Key secretKeySpec = new SecretKeySpec(encryptKey.getBytes(), "AES");
            AlgorithmParameterSpec IvParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec);
            return cipher.doFinal(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Signs the UTF-8 bytes of value with the UTF-8 bytes of key and returns the 20-byte HMAC-SHA1
     * encoded by Base64Coder; any exception, such as from a null key or value, is printed and
     * yields null.
     */
    public static String hmacSha1(String value, String key) {
        String type = "HmacSHA1"; // 设置密钥类型
        String result = null;
        try {

            byte[] keyBytes = key.getBytes("UTF-8");
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, type);// 创建密钥
            Mac mac = Mac.getInstance(type); // 生成包含特定加密协议（算法）的 Mac （消息验证码算法） 对象
            mac.init(signingKey);// 初始化密钥
            byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));// 完成 Mac 操作 返回的为一个 字节数组
            result = Base64Coder.encode(rawHmac);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        if (result != null) {
            return new String(result);
        }

        return null;


    }


    /**
     * Builds the canonical string key1value1key2value2 in ascending key order, leaving out any
     * entry named sign, logs it when both flags are on, then signs it with hmacSha1. Example:
     * {b=2, a=1, sign=x} gives "a1b2". A null value is appended as the text null.
     */
    public static String logAndSignMap(Map<String, Object> paMap, String encryptKey) {

        // The TreeSet sorts keys in natural String order, which keeps the signature the same for
        // any Map implementation holding the same entries.
        TreeSet<String> treeSet = new TreeSet<>(paMap.keySet());

        StringBuilder sb = new StringBuilder();

        // 按 key 排序拼接 key + value，跳过 sign
        for (String key : treeSet) {
            if (!key.equals("sign")) {

                sb.append(key)
                        .append(paMap.get(key));

            }
        }
        // The string is logged only when both sEnableLog and sDebug are set; Logger.debug itself
        // checks only sDebug.
        if (FenroNiaConfig.sEnableLog && FenroNiaConfig.sDebug) {
            Logger.debug("ProcessFenroNiaLogger", "initStart stringSet", sb.toString());
        }

        return hmacSha1(sb.toString(), encryptKey);
    }


    /**
     * Same ordering and sign exclusion as logAndSignMap but appends values only, so {a=1, b=2}
     * signs "12"; nothing is logged.
     */
    public static String hmacSignValues(Map<String, Object> paMap, String encryptKey) {

        TreeSet<String> treeSet = new TreeSet<>(paMap.keySet());

        StringBuilder sb = new StringBuilder();

        // 按 key 排序只拼接 value，跳过 sign
        for (String key : treeSet) {
            if (!key.equals("sign")) {

                sb.append(paMap.get(key));

            }
        }

        return hmacSha1(sb.toString(), encryptKey);
    }


    /**
     * Builds the same key-plus-value string as logAndSignMap and returns its MD5 hex instead of an
     * HMAC. An empty map, or one holding only sign, gives an empty string, which md5Hex returns as
     * empty rather than hashing.
     */
    public static String md5OfMap(Map<String, Object> paMap) {

        TreeSet<String> treeSet = new TreeSet<>(paMap.keySet());

        StringBuilder sb = new StringBuilder();

        for (String key : treeSet) {
            if (!key.equals("sign")) {

                sb.append(key)
                        .append(paMap.get(key));

            }
        }

        return CryptoUtils.md5Hex(sb.toString());
    }


    /**
     * Gzips the UTF-8 bytes of source in memory; blank input returns null without compressing.
     */
    public static byte[] gzipCompress(String source) {
        if (TextUtils2.isBlank(source)) {
            return null;
        }

        GZIPOutputStream os = null;
        ByteArrayOutputStream bos = null;
        byte[] out = null;
        try {
            bos = new ByteArrayOutputStream();
            os = new GZIPOutputStream(bos);
            os.write(source.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    // Closing the gzip stream writes the remaining deflate data and the gzip
                    // trailer into bos, so the bytes are read from bos only after this close.
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            out = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out;
    }

    /**
     * The real name and ID number come RSA-encrypted like an encrypted response body; a value
     * that does not decrypt (empty, or sent plain) is kept as it is.
     */
    public static String decryptName(String value) {
        return decryptOrKeep(value);
    }

    public static String decryptIdCard(String value) {
        return decryptOrKeep(value);
    }

    /**
     * Null and empty values come back unchanged without loading the key; otherwise the key is
     * loaded from ApiClient.RSA_PRIVATE_KEY on every call, and any exception from loading or
     * decrypting returns the input itself, so the caller gets the original text back either way.
     */
    private static String decryptOrKeep(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            return Crypto.decrypt(value, Crypto.loadPrivateKey(ApiClient.RSA_PRIVATE_KEY));
        } catch (Exception e) {
            return value;
        }
    }
}
