package app.image;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for encrypted response bodies: the body is Base64 of RSA/ECB/PKCS1 blocks, each one key
 * length long, decrypted with the app's PKCS#8 private key.
 */
public class Crypto {

    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The key is Base64 of a PKCS#8 encoding; line breaks and spaces are ignored.
     */
    public static PrivateKey loadPrivateKey(String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey.replaceAll("\\s", ""), Base64.DEFAULT);
        return KeyFactory.getInstance(RSA).generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    /**
     * Decrypts block by block and joins the plain text as UTF-8. A wrong key or a body that is not
     * encrypted throws.
     */
    public static String decrypt(String data, PrivateKey privateKey) throws Exception {
        byte[] encrypted = Base64.decode(data.trim(), Base64.DEFAULT);
        int blockSize = (((RSAKey) privateKey).getModulus().bitLength() + 7) / 8;

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            int length = Math.min(blockSize, encrypted.length - offset);
            out.write(cipher.doFinal(encrypted, offset, length));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
