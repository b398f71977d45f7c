/*
 * Wraps one private SharedPreferences file with typed getters and setters. The key-based ones
 * reject a missing store or a null or empty key, then resolve the stored key and read or write.
 * When Prefs.isKeyMappingEnabled() is set, each key is replaced by its XorBase64Codec encoding
 * under the package name's UTF-8 bytes, and string values are encoded on write and decoded on
 * read. Otherwise keys and values are used as given. The Coerced getters can, on request, recover
 * an entry stored under a different type by reading the raw map, and writers hand their edit to
 * saveEditor, which either commits synchronously or applies asynchronously.
 */
package velnoNor.optionInstance.config;

import app.config.StringDecryptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import velnoNor.optionInstance.core.prefs.Prefs;
import velnoNor.optionInstance.util.AppLogger;

public class SecurePreferences {
    /**
     * Tag handed to AppLogger for every message this class logs; it is computed once, when the
     * class loads.
     */
    static private final String logTag = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) (0x90), new byte[]{});

    /**
     * Both fields stay null when the constructor rejects its arguments, and every method then
     * returns its default or false without touching storage.
     */
    private Context context = null;
    private SharedPreferences prefs = null;

    /**
     * Opens the named file in MODE_PRIVATE; a null context or a null or empty name leaves the
     * instance inert instead of throwing.
     */
    public SecurePreferences(Context context, String preferenceFileName) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(preferenceFileName)) {
            return;
        }

        this.context = context;

        prefs = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean under the resolved key. With coerce false, an entry of another type yields
     * defaultValue; with coerce true, the raw entry is converted instead.
     */
    public boolean getBooleanCoerced(final String key, final boolean defaultValue, final boolean coerce) {
        if (prefs == null) {
            return defaultValue;
        }

        if (key == null) {
            return defaultValue;
        }
        if (key.length() == 0) {
            return defaultValue;
        }

        boolean value;
        String encryptedKey;

        // In mapped mode the context supplies the package name that keys the encoding, so without
        // it the stored entry cannot be located and the default is returned.
        if (Prefs.isKeyMappingEnabled()) {
            if (context == null) {
                return defaultValue;
            }

            AppLogger.info(SecurePreferences.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}) + key);

            // The encoded bytes, turned back into a String, are the name the entry is actually
            // stored under; the setters build it the same way, so reads find writes only while
            // both run with the same package name and the same mapping setting.
            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            AppLogger.info(SecurePreferences.logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) (0x90), new byte[]{}) + encryptedKey);
        }
        else {
            encryptedKey = key;
        }

        // SharedPreferences throws ClassCastException when the entry holds another type, which is
        // what routes control into the catch.
        try {
            value = prefs.getBoolean(encryptedKey, defaultValue);
        } catch (Exception ex) {

            if (coerce == false) {
                return defaultValue;
            }
            else {
                // some value-object is stored, which needs to be coerced to the target type

                value = defaultValue;

                // Worked conversions: String "TRUE" gives true because parseBoolean ignores case,
                // and "yes" gives false. Integer 5 gives true and 0 gives false, and Float 0.0
                // gives false. A Long or an absent entry keeps defaultValue.
                Object anyValue = prefs.getAll().get(encryptedKey);

                if (anyValue instanceof String) {
                    String valueString = anyValue.toString();
                    value = Boolean.parseBoolean(valueString);
                }
                else if (anyValue instanceof Integer) {
                    value = ((Integer)anyValue != 0);
                }
                else if (anyValue instanceof Float) {
                    value = ((Float)anyValue != 0);
                }

            }
        }

        return value;
    }

    /**
     * Non-coercing shortcut: an entry stored under another type returns defaultValue.
     */
    public int getInt(final String key, int defaultValue) {
        return getIntCoerced(key, defaultValue, false);
    }

    /**
     * Non-coercing shortcut: an entry stored under another type returns defaultValue.
     */
    public boolean getBoolean(final String key, final boolean defaultValue) {
        return getBooleanCoerced(key, defaultValue, false);
    }

    /**
     * Writes an int under the resolved key; commit true waits for the disk write, false queues it.
     * True here means the checks passed and the edit went to saveEditor.
     */
    public boolean setIntWithFlag(final String key, final int value, final boolean commit) {
        if (prefs == null) {
            return false;
        }

        if (key == null) {
            return false;
        }
        if (key.length() == 0) {
            return false;
        }

        String encryptedKey;

        if (Prefs.isKeyMappingEnabled()) {
            // Refusing here instead of falling back to the raw key keeps a mapped-mode write from
            // landing under a name that mapped-mode reads never look up.
            if (context == null) {
                return false;
            }

            AppLogger.info(this.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}) + key);

            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            AppLogger.info(this.logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) (0x90), new byte[]{}) + encryptedKey + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + value);
        }
        else {
            encryptedKey = key;
        }

        // A fresh editor per call, so each setter saves exactly one entry.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(encryptedKey, value);

        saveEditor(prefsEditor, commit);

        return true;
    }

    public float getFloat(String key, float defaultValue) {
        return getFloatCoerced(key, defaultValue, false);
    }

    public boolean setString(final String key, final String value) {
        return setStringWithFlag(key, value, false);
    }

    /**
     * Uses the asynchronous apply path, as every setter without a commit flag does.
     */
    public boolean setInt(final String key, final int value) {
        return setIntWithFlag(key, value, false);
    }

    /**
     * Reads an int under the resolved key; with coerce true, an unmapped entry of another type is
     * converted rather than replaced by the default.
     */
    public int getIntCoerced(final String key, final int defaultValue, boolean coerce) {
        if (prefs == null) {
            return defaultValue;
        }

        if (key == null) {
            return defaultValue;
        }
        if (key.length() == 0) {
            return defaultValue;
        }

        int value;
        String encryptedKey;

        if (Prefs.isKeyMappingEnabled()) {
            if (context == null) {
                return defaultValue;
            }

            AppLogger.info(this.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}) + key);

            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            value = prefs.getInt(encryptedKey, defaultValue);
            AppLogger.info(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + encryptedKey + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + value);
        }
        else {
            encryptedKey = key;

            try {
                value = prefs.getInt(encryptedKey, defaultValue);
            } catch (Exception ex) {
                if (coerce == false) {
                    return defaultValue;
                }
                else {
                    // some value-object is stored, which needs to be coerced to the target type

                    value = defaultValue;

                    // Worked conversions: String "42" gives 42. Float 3.9 gives 3 and -3.9 gives
                    // -3, since the cast truncates toward zero. Boolean true gives 1 and false
                    // gives 0. A Long or an absent entry keeps defaultValue.
                    Object anyValue = prefs.getAll().get(encryptedKey);

                    if (anyValue instanceof String) {
                        String valueString = anyValue.toString();
                        value = Integer.parseInt(valueString);
                    }
                    else if (anyValue instanceof Float) {
                        value = (int)((Float)anyValue).floatValue();
                    }
                    else if (anyValue instanceof Boolean) {
                        value = ((Boolean)anyValue ? 1 : 0);
                    }

                }
            }
        }

        return value;
    }

    public String getString(final String key, final String defaultValue) {
        return getStringCoerced(key, defaultValue, false);
    }

    public boolean setFloat(final String key, final float value) {
        return setFloatWithFlag(key, value, false);
    }

    /**
     * Float writer with the same checks, key resolution and save path as setIntWithFlag, but it
     * logs nothing.
     */
    public boolean setFloatWithFlag(final String key, final float value, final boolean commit) {
        if (prefs == null) {
            return false;
        }

        if (key == null) {
            return false;
        }
        if (key.length() == 0) {
            return false;
        }

        String encryptedKey;

        if (Prefs.isKeyMappingEnabled()) {
            if (context == null) {
                return false;
            }

            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
        else {
            encryptedKey = key;
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putFloat(encryptedKey, value);

        saveEditor(prefsEditor, commit);

        return true;
    }

    /**
     * No coercion: reads the long under the encoded key in mapped mode, else under the raw key.
     * With mapping on and no context, it returns defaultValue.
     */
    public long getLong(final String key, final long defaultValue) {
        if (prefs == null) {
            return defaultValue;
        }

        if (key == null) {
            return defaultValue;
        }
        if (key.length() == 0) {
            return defaultValue;
        }

        long value;

        if (Prefs.isKeyMappingEnabled()) {
            if (context == null) {
                return defaultValue;
            }

            String encryptedKey;

            AppLogger.info(this.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}) + key);

            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.ISO_8859_1)), StandardCharsets.UTF_8);
            value = prefs.getLong(encryptedKey, defaultValue);
            AppLogger.info(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + encryptedKey + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + value);
        }
        else {
            value = prefs.getLong(key, defaultValue);
        }

        return value;
    }

    /**
     * In mapped mode both key and value are encoded, so the stored text is turned back into the
     * original only by getStringCoerced, which decodes it with the same package-name bytes.
     */
    public boolean setStringWithFlag(final String key, final String value, final boolean commit) {
        if (prefs == null) {
            return false;
        }

        if (key == null) {
            return false;
        }
        if (key.length() == 0) {
            return false;
        }

        String encryptedKey, encryptedValue;

        if (Prefs.isKeyMappingEnabled()) {
            if (context == null) {
                return false;
            }

            AppLogger.info(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + key + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)));

            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            encryptedValue = new String(XorBase64Codec.encode(value, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
        else {
            encryptedKey = key;
            encryptedValue = value;
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(encryptedKey, encryptedValue);

        saveEditor(prefsEditor, commit);

        return true;
    }

    /**
     * Queues the removal with apply.
     */
    public boolean remove(final String key) {
        return removeWithFlag(key, false);
    }

    public boolean setBooleanWithFlag(final String key, final boolean value, final boolean commit) {
        if (prefs == null) {
            return false;
        }

        if (key == null) {
            return false;
        }
        if (key.length() == 0) {
            return false;
        }

        String encryptedKey;

        if (Prefs.isKeyMappingEnabled()) {
            if (context == null) {
                return false;
            }

            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            AppLogger.info(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + encryptedKey + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + value);
        }
        else {
            encryptedKey = key;
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(encryptedKey, value);

        saveEditor(prefsEditor, commit);

        return true;
    }

    /**
     * Unlike the setters, this does not reject an empty key. The key is mapped only when it is
     * non-null, mapping is on and a context exists; otherwise it is removed as given. It returns
     * true whenever the store exists.
     */
    public boolean removeWithFlag(final String key, final boolean commit) {
        if (prefs == null) {
            return false;
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.remove(key != null && Prefs.isKeyMappingEnabled() && context != null
                ? new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8) : key);

        saveEditor(prefsEditor, commit);

        return true;
    }

    /**
     * Float reader with the same fallback pattern, except that the conversion has its own try, so
     * a failed conversion is logged as a warning and leaves defaultValue.
     */
    public float getFloatCoerced(final String key, final float defaultValue, final boolean coerce) {
        if (prefs == null) {
            return defaultValue;
        }

        if (key == null) {
            return defaultValue;
        }
        if (key.length() == 0) {
            return defaultValue;
        }

        float value;
        String encryptedKey;

        if (Prefs.isKeyMappingEnabled()) {
            if (context == null) {
                return defaultValue;
            }

            AppLogger.info(this.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}) + key);

            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            AppLogger.info(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + encryptedKey);
        }
        else {
            encryptedKey = key;
        }

        try {
            value = prefs.getFloat(encryptedKey, defaultValue);
        } catch (Exception ex) {
            if (coerce == false) {
                return defaultValue;
            }
            else {
                // some value-object is stored, which needs to be coerced to the target type

                value = defaultValue;

                try {
                    // Worked conversions: String "1.5" gives 1.5, Integer 7 gives 7.0 and Boolean
                    // true gives 1.0. An unparsable String such as "abc" makes parseFloat throw
                    // before value is reassigned, so defaultValue is returned.
                    Object anyValue = prefs.getAll().get(encryptedKey);

                    if (anyValue instanceof String) {
                        String valueString = anyValue.toString();
                        value = Float.parseFloat(valueString);
                    }
                    else if (anyValue instanceof Integer) {
                        value = ((Integer)anyValue).floatValue();
                    }
                    else if (anyValue instanceof Boolean) {
                        value = ((Boolean)anyValue ? 1f : 0f);
                    }
                }
                catch (Exception ex1) {
                    AppLogger.warn(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)), ex1);
                }

            }
        }

        return value;
    }

    /**
     * Synchronous write; returns the success flag from SharedPreferences itself.
     */
    private boolean commitEditor(SharedPreferences.Editor prefsEditor) {
        if (prefsEditor == null) {
            return false;
        }

        return prefsEditor.commit();
    }

    public boolean setBoolean(final String key, final boolean value) {
        return setBooleanWithFlag(key, value, false);
    }

    /**
     * Asynchronous write; returns true as soon as the edit is queued, before it reaches disk.
     */
    private boolean applyEditor(SharedPreferences.Editor prefsEditor) {
        if (prefsEditor == null) {
            return false;
        }

        prefsEditor.apply();

        return true;
    }

    /**
     * Single switch point between the synchronous and asynchronous save used by every setter and
     * by removeWithFlag.
     */
    private boolean saveEditor(SharedPreferences.Editor prefsEditor, boolean commit) {
        if (commit) {
            return commitEditor(prefsEditor);
        }
        else {
            return applyEditor(prefsEditor);
        }
    }

    /**
     * Long writer with the same checks, key resolution, logging and save path as setIntWithFlag.
     */
    public boolean setLongWithFlag(final String key, final long value, final boolean commit) {
        if (prefs == null) {
            return false;
        }

        if (key == null) {
            return false;
        }
        if (key.length() == 0) {
            return false;
        }

        String encryptedKey;

        if (Prefs.isKeyMappingEnabled()) {
            if (context == null) {
                return false;
            }

            encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            AppLogger.info(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + encryptedKey + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + value);
        }
        else {
            encryptedKey = key;
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putLong(encryptedKey, value);

        saveEditor(prefsEditor, commit);

        return true;
    }

    /**
     * Reads a string and, in mapped mode, decodes it with the package-name bytes. Any failure on
     * the normal path returns defaultValue, unless coerce is set.
     */
    public String getStringCoerced(final String key, final String defaultValue, final boolean coerce) {
        if (prefs == null) {
            return defaultValue;
        }

        if (key == null) {
            return defaultValue;
        }
        if (key.length() == 0) {
            return defaultValue;
        }

        String value;
        String encryptedKey = null;

        try {
            if (Prefs.isKeyMappingEnabled()) {
                if (context == null) {
                    return defaultValue;
                }

                AppLogger.info(this.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}) + key);

                encryptedKey = new String(XorBase64Codec.encode(key, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                AppLogger.info(this.logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) (0x90), new byte[]{}) + encryptedKey);

                // Checking presence first means an absent key returns defaultValue directly
                // instead of passing a possibly null default into the decoder.
                if (!prefs.contains(encryptedKey)) {
                    return defaultValue;
                }
                value = prefs.getString(encryptedKey, defaultValue);
                // The stored text's UTF-8 bytes are decoded back into the value originally given
                // to setStringWithFlag.
                value = new String(XorBase64Codec.decode(value.getBytes(StandardCharsets.UTF_8), context.getPackageName().getBytes(StandardCharsets.UTF_8)));
                AppLogger.info(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)));
            }
            else {
                value = prefs.getString(key, defaultValue);
            }
        } catch (Exception ex) {
            if (coerce == false) {
                return defaultValue;
            }
            else {
                // Coercion fallback: the raw entry is turned into text with toString, so an
                // Integer 5 becomes "5" before any decoding.
                value = defaultValue;

                // the key as far as it was resolved before the failure
                String lookupKey = (encryptedKey != null) ? encryptedKey : key;

                // Any failure in this block is logged and yields defaultValue, including an absent
                // entry whose null value reaches toString.
                try {
                    if (Prefs.isKeyMappingEnabled()) {
                        if (context == null) {
                            return defaultValue;
                        }

                        AppLogger.warn(this.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}) + lookupKey);

                        encryptedKey = new String(XorBase64Codec.encode(lookupKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                        AppLogger.info(this.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) (0x90)) + encryptedKey);

                        Object anyValue = prefs.getAll().get(encryptedKey);

                        value = anyValue.toString();

                        value = new String(XorBase64Codec.decode(value.getBytes(StandardCharsets.UTF_8), context.getPackageName().getBytes(StandardCharsets.UTF_8)));
                        AppLogger.info(this.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}) + encryptedKey);
                    }
                    else {
                        Object anyValue = prefs.getAll().get(lookupKey);

                        value = anyValue.toString();
                    }
                }
                catch (Exception ex1) {
                    AppLogger.warn(this.logTag, StringDecryptor.decryptWithSeed((byte) (0x90), new byte[]{}, new byte[]{}), ex1);
                    value = defaultValue;
                }
            }
       }

        return value;
    }

    public boolean setLong(final String key, final long value) {
        return setLongWithFlag(key, value, false);
    }

    /**
     * Empties the whole file, covering entries under both encoded and raw keys, and always commits
     * synchronously. It returns true whenever the store exists.
     */
    public boolean clear() {

        if (prefs == null) {
            return false;
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.clear();

        commitEditor(prefsEditor);

        return true;
    }
}
