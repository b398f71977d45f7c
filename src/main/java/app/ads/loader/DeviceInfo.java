/*
 * A plain mutable holder of device, build, locale, network and app attributes, all stored as
 * strings except a string array of tags, plus a toString that joins them into one labelled text.
 * Callers fill the public fields directly. The class has no constructor logic, validation or
 * defaults, so any field never set stays null. toString places a label returned by StringDecryptor
 * before each field's value, appends a single quote after most values and ends with a closing
 * brace.
 */
package app.ads.loader;

import app.config.StringDecryptor;

import java.util.Arrays;

/**
 * Fields are public and have no setters or checks, so any code holding an instance can overwrite
 * any value at any time; an instance shared across threads gets no synchronization from this
 * class.
 */
public class DeviceInfo {
    public String board;
    public String locale;
    public String radioVersion;
    public String carrier;
    public String deviceId;
    public String bundleId;
    public String hostApp;
    public String countryCode;
    public String region;
    public String timezone;
    public String language;
    public String networkType;
    public String screenSize;
    public String orientation;
    public String displayDensity;
    public String manufacturer;
    public String advertisingId;
    public String cpuAbi;
    /**
     * Measurements such as battery level, RAM, storage, uptime and DPI are kept as text, so units
     * and formatting are whatever the code that fills them chose; nothing here parses or
     * normalises them, and toString prints them verbatim.
     */
    public String batteryLevel;
    public String kernelVersion;
    public String codename;
    public String hardware;
    public String bootloader;
    public String securityPatch;
    public String serialNumber;
    public String buildFingerprint;
    public String deviceModel;
    public String osVersion;
    public String buildNumber;
    public String installSource;
    public String uptime;
    public String userAgent;
    public String cpuFeatures;
    public String gpuRenderer;
    public String displayDpi;
    public String ramSize;
    public String storageSize;
    public String appVersion;
    public String deviceMaker;
    public String deviceBrand;
    public String modelCode;
    /**
     * The C-style bracket after the name declares an ordinary String[]. Unlike the string fields,
     * toString renders it with Arrays.toString: a null array prints as "null", and two entries "a"
     * and "b" print as "[a, b]". No single quote is appended after it.
     */
    public String tags[];
    public String sessionToken;
    public String hardwareId;
    public String memoryClass;
    public String lastError;
    public String fontScale;
    public String sensorList;
    public String platform;

    /**
     * Each field appears once in the output, in an order that does not follow declaration order:
     * it starts with platform and deviceModel and ends with buildFingerprint and codename. Adding
     * a field means adding both a label call and the value to the chain, or the field is left out
     * of the text.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text "null" rather than throwing, so
        // partly filled objects can still be printed. Because the left side is already a String,
        // each '\'' and the final '}' are appended as characters, not as their numeric codes. For
        // example, with platform "android" and deviceModel unset, the text reads: first label,
        // android', second label, null'. Every label is computed again on each call and is not
        // cached, so one toString runs one StringDecryptor call per field.
        return StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + platform + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + deviceModel + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + hostApp + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + userAgent + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + deviceMaker + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + bundleId + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + deviceId + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + countryCode + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + storageSize + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + buildNumber + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + networkType + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + ramSize + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + advertisingId + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + screenSize + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + manufacturer + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + memoryClass + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + bootloader + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + cpuAbi + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + radioVersion + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + appVersion + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + orientation + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + displayDpi + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + sensorList + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + batteryLevel + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + hardwareId + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + locale + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + lastError + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + installSource + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + uptime + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + hardware + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + serialNumber + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + sessionToken + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + kernelVersion + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + timezone + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + carrier + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + deviceBrand + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + language + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + modelCode + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + osVersion + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + displayDensity + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + board + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + region + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + gpuRenderer + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + fontScale + '\'' +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 242)
                + Arrays.toString(tags) +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + cpuFeatures + '\'' +
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 242, new byte[]{})
                + securityPatch + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + buildFingerprint + '\'' +
                StringDecryptor.decryptWithSeed((byte) 242, new byte[]{}, new byte[]{})
                + codename + '\'' +
                '}';
    }
}
