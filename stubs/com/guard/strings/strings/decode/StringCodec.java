// Stand-in for the string obfuscator's runtime (outside code, not available here).
// It applies no key: it returns the cipher bytes as text, unchanged ("" for the empty arrays the tree passes).
package com.guard.strings.strings.decode;

import java.nio.charset.StandardCharsets;

public class StringCodec {

    public String decode(byte[] cipher, byte[] key) {
        return new String(cipher, StandardCharsets.UTF_8);
    }

    public String decodeSeedFirst(byte seed, byte[] cipher, byte[] key) {
        return decode(cipher, key);
    }

    public String decodeSeedLast(byte[] cipher, byte[] key, byte seed) {
        return decode(cipher, key);
    }

    public String decodeSeedMiddle(byte[] cipher, byte seed, byte[] key) {
        return decode(cipher, key);
    }
}
