/*
 * Decrypts data with a symmetric key whose raw bytes are the key string's bytes. Each call builds
 * a new SecretKeySpec and Cipher in decrypt mode, runs doFinal over the whole input at once and
 * returns the plaintext bytes. StringDecryptor supplies the algorithm and transformation names.
 */
package velnoNor.optionInstance.util;

import app.config.StringDecryptor;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {

    /**
     * Both strings are converted with getBytes, which uses the platform default charset, so
     * callers must use the same charset that produced the key and the ciphertext.
     */
    public static byte[] decrypt(String encryptedData, String key) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 8, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 8, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encryptedData.getBytes());
    }

    /**
     * Follows the same steps as decrypt, so identical inputs give identical output.
     */
    public static byte[] decryptString(String encryptedData, String key) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 8, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 8, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encryptedData.getBytes());
    }

    /**
     * Takes the ciphertext as bytes, so no charset conversion applies to it. doFinal throws on
     * input the cipher rejects rather than returning partial output.
     */
    public static byte[] decryptBytes(byte[] encryptedData, String key) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 8, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 8, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encryptedData);
    }
}
