package app.config;

import com.guard.strings.strings.decode.StringCodec;

/**
 * Static entry points to the string codec.
 */
public final class StringDecryptor {

    private static final StringCodec decoder = new StringCodec();

    public static String decryptDefault(byte[] cipher, byte[] key) {
        return decoder.decode(cipher, key);
    }

    public static String decryptWithSeed(byte seed, byte[] cipher, byte[] key) {
        return decoder.decodeSeedFirst(seed, cipher, key);
    }

    public static String decryptWithTrailingSeed(byte[] cipher, byte[] key, byte seed) {
        return decoder.decodeSeedLast(cipher, key, seed);
    }

    public static String decryptWithMiddleSeed(byte[] cipher, byte seed, byte[] key) {
        return decoder.decodeSeedMiddle(cipher, seed, key);
    }
}
