/*
 * Static string helpers: blank checks, and parsing of numbers and booleans that falls back to 0 or
 * false. Also list lookup, hex encoding and decoding, and a letter-only key derived from an MD5
 * digest. Two regex checks use patterns built from StringDecryptor output when the class loads;
 * these compiled patterns are its only state.
 */
package velnoNor.optionInstance.core.util;

import app.config.StringDecryptor;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.CryptoUtils;

public class HexCodec {

	public static boolean isBlank(CharSequence text) {

		if (true == TextUtils.isEmpty(text)) {
			return true;
		}
		
		int length = text.length();
		
		for (int i = 0; i < length; i++) {
			
			char c = text.charAt(i);
			
			// Only these four characters count as blank, so text holding a form feed, for example,
			// is not blank.
			if ((c != ' ') && (c != '\t') && (c != '\r') && (c != '\n')) {
				return false;
			}
		}

		return true;
	}
	

	public static double toDouble(String value) {

		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			// Null, empty and malformed input all give 0.0, so a real zero can't be told from a
			// failure; toLong and toInt behave the same way.
			return 0.0D;
		}
	}

	
	public static long toLong(String value) {

		try {
			return Long.parseLong(value);
		} catch (Exception e) {
			return 0L;
		}
	}

	
	public static int toInt(String value) {

		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return 0;
		}
	}
	

	public static boolean isInteger(String value) {
		

		try {

			// Only the int range passes: "3000000000" returns false.
			Integer.parseInt(value);
			return true;

		} catch (Exception e) {
			
			return false;
		}
	}

	
	public static boolean containsString (List<String> list, String value) {
		
		
		// A null list is logged and treated as not holding the value.
		if (list == null) {
			AppLogger.debug(EMPTY, StringDecryptor.decryptWithSeed((byte)-95, new byte[] {}, new byte[] {}));
			return false;
		}
		
		for (int i = 0; i < list.size(); ++i) {
			
			// equals is called on each element, so elements must be non-null; a null value then
			// matches nothing.
			if (list.get(i).equals(value)) {
				return true;
			}
		}
		

		return false;
	}
	

	// Builds a letter-only key from the digest of the trimmed input, shortened when longer than 15 characters.
	public static String toAlphaKey(String input) {
		byte[] digestBytes = CryptoUtils.md5(input.trim()).getBytes();
		StringBuffer buffer = new StringBuffer();
		int sum = 0;
		
		int count = digestBytes.length;
		
		for (int i = 0; i < count; ++i) {
			
			// Each byte maps into 65..122. Codes 91..96 fall between 'Z' and 'a' and are moved
			// into lowercase: 93 becomes 97 + 93 % 26 = 112, 'p'. sum adds the code before that
			// shift.
			int code = 65 + (digestBytes[i] & 255) % 58;
			sum += code;
			
			if (code > 90 && code < 97) {
				code = 97 + code % 26;
			}

			buffer.append((char) code);
		}

		String key = buffer.toString();
		// Keys over 15 characters are cut to 4..15 characters. For example, sum 2000 gives 2000 %
		// 12 + 4 = 12.
		return key.length() > 15 ? key.substring(0, sum % 12 + 4) : key;
	}

	public static String bytesToHex(byte[] data) {

		StringBuilder builder = new StringBuilder(data.length * 2);
		int count = data.length;

		for (int i = 0; i < count; ++i) {
			
			byte b = data[i];
			int unsigned = b & 255;
			
			// Values below 16 give a one-digit hex string, so a pad from StringDecryptor goes in
			// front of it.
			if (unsigned < 16) {
				builder.append(StringDecryptor.decryptWithSeed((byte)-95, new byte[] {}, new byte[] {}));
			}

			builder.append(Integer.toHexString(unsigned));
		}

		// Upper-casing uses the default locale.
		return builder.toString().toUpperCase(Locale.getDefault());
	}
	

	public static byte[] hexToBytes(String hex) {
		
		int length = hex.length();
		// The length should be even: with length 3 the result has one byte, and the pass at i = 2
		// reads index 3 and throws StringIndexOutOfBoundsException.
		byte[] result = new byte[length / 2];

		for (int i = 0; i < length; i += 2) {
			// For "A5": (10 << 4) + 5 = 165, which is stored as byte -91.
			result[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
		}

		return result;
	}

	

	public static boolean toBoolean(String value) {
		
		try {
			// parseBoolean gives true only for "true" in any case; null and anything else give
			// false.
			return Boolean.parseBoolean(value);
		} catch (Exception e) {
			return false;
		}
	}
	

	public static boolean isLooseMatch(CharSequence text) {
		
		// Blank text is always rejected, even if the pattern would accept it; isStrictMatch does
		// the same.
		if (true == HexCodec.isBlank(text)) {			
			return false;
		}
		
		return loosePattern.matcher(text).matches();
	}
	

	public static boolean isStrictMatch(CharSequence text) {
		
		if (true == HexCodec.isBlank(text)) {
			return false;
		}

		return strictPattern.matcher(text).matches();
	}

	
	/**
	 * Static fields are initialised in the order they are written, so both sources exist before
	 * the patterns below compile.
	 */
	private static final String strictPatternSource = StringDecryptor.decryptWithSeed((byte)-95, new byte[] {}, new byte[] {});
	private static final String loosePatternSource = StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)-95, new byte[] {});
	private static final Pattern strictPattern = Pattern.compile(strictPatternSource);
	private static final Pattern loosePattern = Pattern.compile(loosePatternSource);
	private static final String EMPTY = "";
}
