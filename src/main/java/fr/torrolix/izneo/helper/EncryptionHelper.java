/*
 * Computes MD5 and SHA-256 digests of strings and returns them as lowercase hex text. It returns
 * an empty string when the algorithm is missing or, for getMD5, when the password is null.
 */
package fr.torrolix.izneo.helper;

import android.util.Log;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class EncryptionHelper {

    private final static String MD5 = "MD5";
    private final static String SHA_256 = "SHA-256";

    public static String getMD5(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance(MD5);

            // Bytes come from the platform default charset; a null password throws
            // NullPointerException here, which is caught, so the method returns "".
            md.update(password.getBytes());

            return createHexString(md.digest());

        } catch (NoSuchAlgorithmException | NullPointerException e) {
            Log.e("encryptionHelper", e.getMessage());
        }

        return "";
    }

    public static String doSHA256(@NonNull List<String> values, @NonNull String separator){
        StringBuilder valueBuilder = new StringBuilder();
        // Values are joined with the separator between them but not after the last one, so
        // ["a","b"] with ":" hashes "a:b".
        for (int i = 0; i < values.size(); i++) {
            String value = values.get(i);
            valueBuilder.append(value);
            if (i != values.size() - 1) {
                valueBuilder.append(separator);
            }
        }

        try {
            MessageDigest md = MessageDigest.getInstance(SHA_256);

            md.update(valueBuilder.toString().getBytes());

            return createHexString(md.digest());

        } catch (NoSuchAlgorithmException | NullPointerException e) {
            Log.e("encryptionHelper", e.getMessage());
        }

        return "";
    }

    private static String createHexString(byte[] digest) {
        StringBuilder hexString = new StringBuilder();

        for (byte aDigest : digest) {
            // Masking with 0xFF reads the byte as unsigned and the loop pads to two digits, so
            // byte -1 gives "ff" and byte 10 gives "0a".
            String h = Integer.toHexString(0xFF & aDigest);
            while (h.length() < 2) h = "0" + h;
            hexString.append(h);
        }

        return hexString.toString();
    }

}
