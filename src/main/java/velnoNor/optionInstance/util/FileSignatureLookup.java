/*
 * Identifies a file's type from its first five bytes. toHex turns bytes into a lowercase hex
 * string. findSignature compares that string with the keys of a static map, which is filled once
 * during class initialization, and returns the mapped value, or null when nothing matches.
 * matchesHeaderOne and matchesHeaderTwo take bytes already in memory and test them for exact,
 * case-insensitive equality against two strings each. Every literal string, including each map
 * entry, is produced at run time by StringDecryptor, and I/O failures in findSignature are logged
 * through AppLogger rather than thrown.
 */
package velnoNor.optionInstance.util;

import app.config.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and static methods, so callers use it without creating an instance.
 */
public class FileSignatureLookup {
    /**
     * Tag passed to every AppLogger call in this class; it is decoded once when the class loads.
     */
    private static final String logTag = StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{});
    /**
     * Maps a hex header prefix to the value findSignature returns. It is written only by
     * populateSignatures and only read afterwards.
     */
    private static final Map<String, String> signatureMap = new HashMap<>();

    static {
        // Runs after the signatureMap initializer because it appears later in the source; moving
        // this block above the field declaration would make populateSignatures see a null map.
        populateSignatures();
    }

    /**
     * Adds every known signature entry. It is called only from the static initializer, so the map
     * is complete before findSignature can iterate it.
     */
    private static void populateSignatures(){
        // Each key and value is decoded by StringDecryptor at class load. If two puts yield equal
        // keys, HashMap keeps only the later value, so the order of these lines can decide which
        // result a header maps to.
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}));
        signatureMap.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the map value for the first key that matches the file's header, or null. It also
     * returns null if the file cannot be opened or read. A null file argument makes the
     * FileInputStream constructor throw NullPointerException, which is not caught here.
     */
    public static String findSignature(File file) {
        FileInputStream fs = null;
        String result = null;
        try {
            fs = new FileInputStream(file);
            // The buffer starts as zeros, so any bytes the file lacks stay zero. An empty file,
            // where read returns -1, is therefore treated as the header 0000000000.
            byte[] header = new byte[5];
            // A single read may return fewer than five bytes; the return value is ignored, so a
            // short read leaves trailing zero bytes that still take part in matching.
            fs.read(header, 0, 5);
            // Because the buffer always holds five bytes, this string is always ten hex
            // characters. For example, bytes 0x0A, -1, 0x03, 0, 0 give "0aff030000".
            String signature = FileSignatureLookup.toHex(header);

            // a known signature matches when either one is a prefix of the other
            for (String knownSignature : signatureMap.keySet()) {
                // Both sides are lowercased, so key case does not matter. A key shorter than ten
                // characters matches when the header starts with it, and a longer key matches when
                // it starts with the header. HashMap iteration order is unspecified, so if several
                // keys match, which value wins is not fixed.
                if (knownSignature.toLowerCase().startsWith(signature.toLowerCase()) || signature.toLowerCase().startsWith(knownSignature.toLowerCase())) {
                    // Keeps the value of the matched key. If nothing matches, result stays null
                    // from its initialization.
                    result = signatureMap.get(knownSignature);
                    break;
                }
            }
            // Writes the computed hex signature and the chosen result to standard output on every
            // successful read, even when result is null.
            System.out.println(StringDecryptor.decryptWithMiddleSeed(new byte[]{-16, 33, -9, -100, -104, -55, 100, -17, 119, 44}, (byte) 95, new byte[]{}) + signature + StringDecryptor.decryptWithMiddleSeed(new byte[]{107, 4, 7, 51, 19, 6, 98, -26, -125, -3, -97, -51, -81, -123, 5, 106, -22, 93}, (byte) 95, new byte[]{}) + result);

            // Closes the stream on the normal path. The finally block closes it again, and a
            // second close of a FileInputStream has no further effect.
            fs.close();
        } catch (FileNotFoundException e) {
            // A missing or unreadable file is only logged, so the method falls through and returns
            // null.
            AppLogger.warn(logTag, e.getMessage());
        } catch (IOException e) {
            // Read errors are handled the same way: the message is logged, and result keeps
            // whatever value it had, which is null unless matching had already finished.
            AppLogger.warn(logTag, e.getMessage());
        }finally {
            // Ensures the stream is released when an exception skips the close in the try block. A
            // failure while closing is only logged.
            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                AppLogger.warn(logTag, e.getMessage());
            }
        }
        // The result is null on any failure or mismatch, so callers must check for null before
        // using it.
        return result;
    }

    /**
     * Tests an in-memory header against two fixed strings. Unlike findSignature, it requires exact
     * equality, not a prefix match. A null array throws NullPointerException when its length is
     * read.
     */
    public static boolean matchesHeaderOne(byte[] header) {
        // Arrays longer than five bytes are cut to their first five. Shorter arrays are used as
        // they are, so a three-byte header yields six hex characters and cannot equal a
        // ten-character string.
        byte[] targetHeader = header.length > 5
                ? Arrays.copyOf(header, 5)
                : header;

        // An empty array makes toHex return null. equalsIgnoreCase(null) is false, so an empty
        // header never matches.
        String headerSignature = toHex(targetHeader);
        AppLogger.debug(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95) + headerSignature);
        // The comparison ignores case, so the decoded strings may use upper- or lowercase hex
        // digits.
        return StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}).equalsIgnoreCase(headerSignature)
                || StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 95, new byte[]{}).equalsIgnoreCase(headerSignature);
    }

    /**
     * Same steps as matchesHeaderOne: truncate to five bytes, convert to hex, and compare for
     * exact, case-insensitive equality. It checks against its own two decoded strings.
     */
    public static boolean matchesHeaderTwo(byte[] header) {
        byte[] targetHeader = header.length > 5
                ? Arrays.copyOf(header, 5)
                : header;

        // As in matchesHeaderOne, a null array fails on the length check, and an empty one
        // produces a null hex string that matches nothing.
        String headerSignature = toHex(targetHeader);
        AppLogger.debug(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 95) + headerSignature);
        return StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}).equalsIgnoreCase(headerSignature)
                || StringDecryptor.decryptWithSeed((byte) 95, new byte[]{}, new byte[]{}).equalsIgnoreCase(headerSignature);
    }

    /**
     * Produces two lowercase hex digits per byte, in array order. It returns null, not an empty
     * string, for a null or empty array.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        if(bytes != null && bytes.length > 0)
        {
            for(int i=0; i<bytes.length; i++) {
                // Masking with 255 turns a signed byte into 0 to 255, so -1 becomes "ff" instead
                // of "ffffffff".
                String byteVal = Integer.toHexString(bytes[i] & 255);
                // Integer.toHexString drops leading zeros, so 7 becomes "7". The padding makes it
                // "07" and keeps every byte exactly two characters wide, which the fixed-width
                // matching relies on.
                if(byteVal.length() < 2)
                    sb.append(0);
                sb.append(byteVal);
            }
            return sb.toString();
        }
        // Callers must treat null as "no header". findSignature never reaches this, because its
        // buffer is always five bytes long.
        return null;
    }
}
