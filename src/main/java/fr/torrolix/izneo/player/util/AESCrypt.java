package fr.torrolix.izneo.player.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the reader's page images. Each page of a book/{id} answer carries its own key and IV
 * (ASCII strings whose bytes are the AES key and IV); the page bytes are AES/CBC/PKCS5Padding.
 */
public final class AESCrypt {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AESCrypt() {
    }

    /**
     * @param data encrypted page bytes as downloaded
     * @param key  AES key bytes (16, 24 or 32)
     * @param iv   16-byte initialisation vector
     * @return the decrypted image bytes (JPEG, PNG or WebP)
     */
    public static byte[] decryptImage(byte[] data, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
