/*
 * Produces lowercase hex digests: MD5 of one string, and SHA-256 of a list of strings joined by a
 * separator. Both hash the text's bytes in the platform default charset and write two hex
 * characters per digest byte. On failure they log the error and return an empty string.
 */
package fr.torrolix.izneo.data.helper;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class EncryptionHelper {
    private static final String MD5 = "MD5";
    private static final String SHA_256 = "SHA-256";

    public static String getMD5(String pString) {
        try {
            MessageDigest md = MessageDigest.getInstance(MD5);
            md.update(pString.getBytes());
            byte[] md5sum = md.digest();

            return createHexString(md5sum);
        } catch (NoSuchAlgorithmException | NullPointerException pExc) {
            Log.e("encryptionHelper", pExc.getMessage());
            return "";
        }
    }

    /**
     * A null list throws before the try block. Only hashing failures return "".
     */
    public static String doSHA256(List<String> pValues, String pSeparator) {
        StringBuilder stringBuilder = new StringBuilder();
        // The separator goes only between values, never after the last one: ["a","b"] with "|"
        // gives "a|b". A null element or separator is appended as "null".
        for (int i = 0; i < pValues.size(); i++) {
            String value = pValues.get(i);
            stringBuilder.append(value);
            if (i < pValues.size() - 1) {
                stringBuilder.append(pSeparator);
            }
        }
        String joinedValues = stringBuilder.toString();

        try {
            MessageDigest md = MessageDigest.getInstance(SHA_256);
            md.update(joinedValues.getBytes());
            byte[] digest = md.digest();
            return createHexString(digest);
        } catch (NoSuchAlgorithmException | NullPointerException ex) {
            Log.e("encryptionHelper", ex.getMessage());
            return "";
        }
    }

    private static String createHexString(byte[] pSource) {
        StringBuilder hexString = new StringBuilder();
        for (byte value : pSource) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "ff" instead of a
            // negative hex string. Values under 16 are left-padded, e.g. 10 becomes "0a".
            String hex = Integer.toHexString(value & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }
}
