/*
 * Converts between strings and Base64 text of their XOR-masked UTF-8 bytes: encode masks and then
 * Base64-encodes, and decode reverses both steps, so decoding an encoded value with the same key
 * gives back the input.
 */
package velnoNor.optionInstance.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class XorBase64Codec {
    // XORs the input in place with the repeating key
    private static byte[] xor(byte[] input, byte[] key) {
        byte[] out = input;
        int in_len = input.length;
        int key_len = key.length;

        for (int i = 0, key_i = 0; i < in_len; i++, key_i++) {
            // Wraps the key index so the key repeats, e.g. a 5-byte input with a 2-byte key uses
            // key bytes 0,1,0,1,0.
            if (key_i >= key_len) key_i = 0;
            out[i] ^= key[key_i];
        }
        return out;
    }

    public static String decode(byte[] ciphertext, byte[] key) {
        byte[] bytes = Base64.decode(new String(ciphertext, StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(xor(bytes, key), StandardCharsets.UTF_8);
    }

    public static byte[] encode(String input, byte[] key) {
        byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
        String encoded = Base64.encodeToString(xor(bytes, key), Base64.DEFAULT);
        return encoded.getBytes(StandardCharsets.UTF_8);
    }
}
