/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding through one shared instance, turning the
 * cipher bytes into single-line Base64 text and back. Both directions go through doFinal, which
 * wraps any failure in an IllegalStateException.
 */
package renvoria.lemihou.util2;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding keyed by the UTF-8 bytes of the given 16-character key; Base64 text.
 */
public class CryptoUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final CryptoUtil instance = new CryptoUtil();

    public static CryptoUtil getInstance() {
        return instance;
    }

    public String encrypt(String key, String plainText) {
        // Padding always adds at least one byte: 5 bytes of text become one 16-byte block (24
        // Base64 characters), and 16 bytes become two blocks (44 characters).
        byte[] data = doFinal(Cipher.ENCRYPT_MODE, key, plainText.getBytes(UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String decrypt(String key, String cipherText) {
        return new String(doFinal(Cipher.DECRYPT_MODE, key, Base64.decode(cipherText, Base64.DEFAULT)), UTF_8);
    }

    private byte[] doFinal(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes must number 16, 24 or 32; otherwise init throws, and the
            // failure is rethrown below.
            cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + " failed", e);
        }
    }
}
