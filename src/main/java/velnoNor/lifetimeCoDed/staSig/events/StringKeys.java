/*
 * Holds six public strings, each computed once by a StringDecryptor call when the class is first
 * initialized.
 */
package velnoNor.lifetimeCoDed.staSig.events;

import app.config.StringDecryptor;

/**
 * String constants decrypted at class initialization.
 */
public class StringKeys {

    /**
     * These values are computed at runtime, not at compile time, so callers read them from this
     * class instead of inlining them. An exception thrown by StringDecryptor would surface as
     * ExceptionInInitializerError on first access.
     */
    public static final String firstKey = StringDecryptor.decryptKeyFirst(
        (byte) 0xDB,
        new byte[]{},
        new byte[]{}
    );

    public static final String secondKey = StringDecryptor.decryptKeyMiddle(
        new byte[]{},
        (byte) 0xDB,
        new byte[]{}
    );

    public static final String thirdKey = StringDecryptor.decryptKeyFirst(
        (byte) 0xDB,
        new byte[]{},
        new byte[]{}
    );

    public static final String fourthKey = StringDecryptor.decryptKeyLast(
        new byte[]{},
        new byte[]{},
        (byte) 0xDB
    );

    public static final String fifthKey = StringDecryptor.decryptKeyFirst(
        (byte) 0xDB,
        new byte[]{},
        new byte[]{}
    );

    public static final String sixthKey = StringDecryptor.decryptKeyFirst(
        (byte) 0xDB,
        new byte[]{},
        new byte[]{}
    );
}
