package app.config;

/**
 * The string codec's entry points under the name some callers use.
 */
public final class StringDecoder {

    public static String decryptWithSeed(byte seed, byte[] cipher, byte[] key) {
        return StringDecryptor.decryptWithSeed(seed, cipher, key);
    }

    public static String decryptWithTrailingSeed(byte[] cipher, byte[] key, byte seed) {
        return StringDecryptor.decryptWithTrailingSeed(cipher, key, seed);
    }

    public static String decryptWithMiddleSeed(byte[] cipher, byte seed, byte[] key) {
        return StringDecryptor.decryptWithMiddleSeed(cipher, seed, key);
    }
}
