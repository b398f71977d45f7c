/*
 * Exposes the string codec through static methods, so callers need no instance. Four core methods
 * differ only in where a one-byte seed sits among the cipher and key arrays, and each passes its
 * arguments straight to the matching decode method of one shared StringCodec. Every other method
 * is an alias that forwards to one of the three seeded core methods, picked by the order of its
 * parameter types, and adds no step of its own.
 */
package app.config;

import com.guard.strings.strings.decode.StringCodec;

/**
 * Static entry points to the string codec.
 */
public final class StringDecryptor {

    /**
     * Created once when the class is initialised and shared by every call, so all four core
     * methods use the same codec object.
     */
    private static final StringCodec decoder = new StringCodec();

    /**
     * Unseeded form: hands cipher and key to decode and returns its string unchanged.
     */
    public static String decryptDefault(byte[] cipher, byte[] key) {
        return decoder.decode(cipher, key);
    }

    /**
     * Seed-first form, forwarding to decodeSeedFirst with the arguments in the same order; the
     * nine seed-first aliases below all land here.
     */
    public static String decryptWithSeed(byte seed, byte[] cipher, byte[] key) {
        return decoder.decodeSeedFirst(seed, cipher, key);
    }

    /**
     * Seed-last form, forwarding to decodeSeedLast; the eleven aliases with the (byte[], byte[],
     * byte) shape all land here.
     */
    public static String decryptWithTrailingSeed(byte[] cipher, byte[] key, byte seed) {
        return decoder.decodeSeedLast(cipher, key, seed);
    }

    /**
     * Seed-middle form, forwarding to decodeSeedMiddle; the eleven aliases with the (byte[], byte,
     * byte[]) shape all land here.
     */
    public static String decryptWithMiddleSeed(byte[] cipher, byte seed, byte[] key) {
        return decoder.decodeSeedMiddle(cipher, seed, key);
    }

    // The other names under which the tree calls the three decoders, by argument shape.
    public static String decode(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    /**
     * Aliases through decryptString take the seed first, so their result is exactly what
     * decryptWithSeed returns for the same arguments.
     */
    public static String decipher(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    public static String decodeKeyFirst(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    public static String decrypt(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    public static String decryptKeyFirst(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    public static String decryptSeedFirst(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    public static String decryptWithLeadingKey(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    public static String decryptWithLeadingSeed(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    public static String decryptString(byte seed, byte[] cipher, byte[] key) { return decryptWithSeed(seed, cipher, key); }
    /**
     * decode and decrypt reappear here with the seed between the arrays, and Java picks the
     * overload by parameter order: decrypt(c, (byte) 1, k) reaches decryptWithMiddleSeed, while
     * decrypt((byte) 1, c, k) reaches decryptWithSeed. A literal seed needs its (byte) cast,
     * because an int constant is not narrowed when method arguments are matched.
     */
    public static String decode(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decodeAlternate(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decodeKeyMiddle(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decodeString(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decrypt(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decryptBytes(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decryptKeyMiddle(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decryptMiddleSeedHelper(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decryptSeedMiddle(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String decryptWithMiddleKey(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    public static String reveal(byte[] cipher, byte seed, byte[] key) { return decryptWithMiddleSeed(cipher, seed, key); }
    /**
     * In this last group the seed comes last, so decrypt(c, k, (byte) 1) and decryptString(c, k,
     * (byte) 1) resolve here rather than to the seed-first overloads of the same names.
     */
    public static String decodeKeyLast(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String decodeVariant(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String decrypt(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String decryptBuffers(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String decryptKeyLast(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String decryptSeedLast(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String decryptString(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String decryptWithTrailingKey(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String unmask(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String unmaskString(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
    public static String unscramble(byte[] cipher, byte[] key, byte seed) { return decryptWithTrailingSeed(cipher, key, seed); }
}
