/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters.
 */
package renvoria.lemihou.util;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String str) {
        StringBuffer buffer = null;
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] byteArray = null;
            md.update(str.getBytes("utf-8"));
            byteArray = md.digest();
            buffer = new StringBuffer(byteArray.length * 2);
            for (byte b : byteArray) {
                // Each byte gives two hex digits, high nibble first. For example, byte 0xA5 masks
                // to 10 and then 5, written as "a5". Masking before the shift keeps negative bytes
                // from sign-extending.
                buffer.append(Character.forDigit((b & 240) >> 4, 16));
                buffer.append(Character.forDigit(b & 15, 16));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }
}
