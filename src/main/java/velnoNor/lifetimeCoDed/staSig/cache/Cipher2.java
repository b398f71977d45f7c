/*
 * Hashes, hex-codes and encrypts strings, files and app assets; the algorithm, transformation and
 * charset names come from StringDecryptor. buildSeededToken interleaves the first 32 digest
 * characters of a token plus a random 16-character seed into a 48-character header. verifyHeader
 * splits such a header and recomputes the digest to check it. decryptAsset checks an asset's
 * header against a prefixed asset name and then decrypts the rest with the key and IV stored
 * inside the asset. Outside the two text readers, failures are logged under TAG and become empty
 * or partial results instead of exceptions.
 */
package velnoNor.lifetimeCoDed.staSig.cache;

import app.config.StringDecryptor;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import velnoNor.optionInstance.util.AppLogger;

public class Cipher2 {
    /**
     * Log tag used for every warning this class writes.
     */
    private static final String TAG = StringDecryptor.decryptWithSeed((byte) -58,
            new byte[] { },
            new byte[] { });
	
    /**
     * Reads a raw resource as text and joins the lines with their line breaks dropped, so "ab\ncd"
     * comes back as "abcd". I/O errors are thrown to the caller.
     */
    public static String readRawText(Context context, int id) throws IOException {
        String result = "";
        InputStreamReader inputReader = new InputStreamReader(context.getResources().openRawResource(id), StringDecryptor.decryptWithTrailingSeed(new byte[] { },
                new byte[] { },
                (byte) -58));
        BufferedReader bufReader = new BufferedReader(inputReader);
        String line = "";
        while ((line = bufReader.readLine()) != null) {
            result += line;
        }
        return result;
    }

    /**
     * After hex decoding, the asset's bytes are a 16-byte key, a 48-byte header, a 16-byte IV and
     * then the ciphertext. Returns the plaintext, or the empty string when the header check fails
     * or a caught exception is logged.
     */
    public static String decryptAsset(Context context, String assetName) {
        String result = "";
        try{
            String enStr = readAssetText(context, assetName);
            // The header is checked against this prefixed name, so it must have been built by
            // buildSeededToken from the same prefix plus asset name.
            String key = StringDecryptor.decryptWithMiddleSeed(new byte[] { },
                    (byte) -58,
                    new byte[] { })+assetName;
            InputStream in = new ByteArrayInputStream(hexToBytes(enStr));
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            byte[] hashASCII = new byte[48];
            byte[] raw = new byte[128/8];
            // The order of these reads follows the layout: the first 16 bytes are the key and the
            // next 48 are the header.
            in.read(raw);
            in.read(hashASCII);

            // The IV is read only after the check passes; a failed check skips decryption and
            // leaves result empty.
            if(verifyHeader(key, new String(hashASCII))){
                SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecryptor.decryptWithSeed((byte) -58,
                        new byte[] { },
                        new byte[] { }));
                byte[] iv = new byte[16];
                in.read(iv);
                IvParameterSpec ivParams = new IvParameterSpec(iv);
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(StringDecryptor.decryptWithSeed((byte) -58,
                        new byte[] { },
                        new byte[] { }));
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, skeySpec, ivParams);
                CipherInputStream cis = new CipherInputStream(in, cipher);
                int b;
                byte[] d = new byte[1024];
                // Plaintext is decrypted in 1024-byte chunks, and out.toString decodes it with the
                // platform default charset.
                while((b = cis.read(d)) != -1) {
                    out.write(d, 0, b);
                }
                cis.close();
                return out.toString();
            }
        }catch (InvalidKeyException e) {
            AppLogger.warn(TAG, e.getMessage());
        }catch(FileNotFoundException e){
            AppLogger.warn(TAG, e.getMessage());
        }catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException e) {
            AppLogger.warn(TAG, e.getMessage());
        } catch(IOException e){
            AppLogger.warn(TAG, e.getMessage());
        }

        return  result;
    }


    /**
     * Returns the uppercase hex of the digest of strVal's default-charset bytes. If the algorithm
     * is unavailable, it returns the fixed string put in returnVal.
     */
    public static String hashString(String strVal) {
        String returnVal = StringDecryptor.decryptWithSeed((byte) -58,
                new byte[] { },
                new byte[] { });
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decryptWithSeed((byte) -58,
                    new byte[] { },
                    new byte[] { }));
            md.update(strVal.getBytes());

            byte byteData[] = md.digest();

            returnVal = toHexString(byteData);
        } catch(NoSuchAlgorithmException e){
            AppLogger.warn(TAG, e.getMessage());
        }

        return returnVal;
    }


    /**
     * Decodes two hex digits per byte, high digit first: "7F" gives 7*16+15=127, and "FF" gives
     * 255, which is stored as byte -1. An empty input returns null, an odd trailing digit is
     * ignored, and a non-hex digit makes Integer.parseInt throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() < 1) {
            return null;
        } else {
            byte[] result = new byte[hex.length() / 2];
            for (int i = 0; i < hex.length() / 2; ++i) {

                int x = Integer.parseInt(hex.substring(i * 2, (i * 2) + 1), 16);
                x *= 16;
                x += Integer.parseInt(hex.substring((i * 2) + 1, (i * 2) + 2), 16);
                result[i] = (byte) x;
            }
            return result;
        }
    }


    /**
     * Builds a header that verifyHeader accepts for the same token. The seed is two random ints
     * below 99999999 written as decimal, and a fixed string is appended once for each digit short
     * of 16. For example, 1234 and 56789 give nine digits, so the string is appended seven times.
     */
    public static String buildSeededToken(String token) {
        Random r = new SecureRandom();
        StringBuilder seedBuf = new StringBuilder(16);

        seedBuf.append(r.nextInt(99999999));
        seedBuf.append(r.nextInt(99999999));
        int seedLen = seedBuf.length();
        int missingLen = 16 - seedLen;
        if (missingLen > 0) {
            for (int i = 0; i < missingLen; i++) {
                seedBuf.append(StringDecryptor.decryptWithTrailingSeed(new byte[] { },
                        new byte[] { },
                        (byte) -58));
            }
        }

        String seed = seedBuf.toString();
        // The digest covers token and seed together, so verifyHeader can recompute it from the
        // token and the seed it extracts.
        String hash = hashString(token+seed);

        // Interleave two hash characters with one seed character
        char[] hashBuf = new char[48];
        int j = 0;
        // With j = 0, 2, ..., 30, the header holds hash characters 0 to 31 and seed characters 0
        // to 15. For example, round two writes hash[2], seed[1] and hash[3] to positions 3 to 5.
        for(int i = 0; i < hashBuf.length; i+=3){
            hashBuf[i] = hash.charAt(j);
            hashBuf[i+1] = seed.charAt(j/2);
            hashBuf[i+2] = hash.charAt(j+1);
            j+=2;
        }

        return new String(hashBuf);
    }

    
    /**
     * Maps a path to letter-only segments. The input is split on a fixed separator, at most two
     * directory segments are derived and created with mkdirs, and a segment derived from the whole
     * filePath is appended last. Each segment is encryptToAlpha of one part, keyed by the digest
     * of the part before it.
     */
    public static String encryptPath(String filePath) {

        AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[] { },
                new byte[] { },
                (byte) -58),StringDecryptor.decryptWithMiddleSeed(new byte[] { },
                (byte) -58,
                new byte[] { })+filePath);
        StringBuilder tmpPath = new StringBuilder();
        try{
            String[] parts = filePath.split(StringDecryptor.decryptWithSeed((byte) -58,
                    new byte[] { },
                    new byte[] { }));
            if(parts.length < 3)
            {
                // Fewer than three parts are rebuilt as the first part, the second part (or the
                // empty string), and the second joined to the first. For example, x and yz become
                // x, yz, yzx.
                parts = new String[]{parts[0], parts.length > 1 ? parts[1] : "", null};
                parts[2]=parts[1]+parts[0];
            }

            // The segment count is 0, 1 or 2. A third part of length 3 gives none. A length of 5
            // gives two: part 1 keyed by part 0's digest, then part 2 keyed by part 1's digest.
            int len = parts[2].length() % 3;
            for (int i = 0; i < len; ) {

                // i advances through ++i below, so each round reads parts[i] and parts[i+1]; each
                // segment is followed by the fixed separator string.
                String hashinput = hashString(parts[i]);
                String path = encryptToAlpha(hashinput,parts[++i]);
                tmpPath.append(path);
                tmpPath.append(StringDecryptor.decryptWithTrailingSeed(new byte[] { },
                        new byte[] { },
                        (byte) -58));
            }
            new File(tmpPath.toString()).mkdirs();
        }catch(Exception e){
            AppLogger.warn(TAG, e.getMessage());
        }

        // This runs even when the segment loop threw, in which case only the segments built before
        // the failure stay in front of this last segment.
        String hashinput = hashString(filePath);
        String path3 = encryptToAlpha(hashinput,filePath);
        tmpPath.append(path3);

        return tmpPath.toString();
    }
    
    
    /**
     * Writes outFile as a fresh 16-byte key from a 128-bit key generator, the bytes of a fixed
     * string, a random 16-byte IV, and then the ciphertext of inFile. Errors are logged, not
     * thrown.
     */
    public static void encryptFile(String inFile, String outFile) {

        try{
            FileInputStream in= new FileInputStream(inFile);
            FileOutputStream out = new FileOutputStream(outFile);

            KeyGenerator kgen = KeyGenerator.getInstance(StringDecryptor.decryptWithSeed((byte) -58,
                    new byte[] { },
                    new byte[] { }));
            byte[] raw;
            int bitLen = 128;
            kgen.init(bitLen);
            SecretKey skey = kgen.generateKey();
            raw = skey.getEncoded();
            out.write(raw);
            
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecryptor.decryptWithSeed((byte) -58,
                    new byte[] { },
                    new byte[] { }));
            byte[] iv = new byte[128/8];
            new SecureRandom().nextBytes(iv);
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            out.write(StringDecryptor.decryptWithMiddleSeed(new byte[] { },
                    (byte) -58,
                    new byte[] { }).getBytes());
            out.write(iv);
            
            Cipher cipher = Cipher.getInstance(StringDecryptor.decryptWithSeed((byte) -58,
                    new byte[] { },
                    new byte[] { }));			
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParams);
            // Encryption happens as inFile is read, in 1024-byte chunks; closing cis also closes
            // the input file.
            CipherInputStream cis = new CipherInputStream(in, cipher);
            int b;
            byte[] d = new byte[1024];
            while((b = cis.read(d)) != -1) {
                out.write(d, 0, b);
            }
            cis.close();
            out.close();

        }catch (InvalidKeyException e) {
            AppLogger.warn(TAG, e.getMessage());
        }catch(FileNotFoundException e){
            AppLogger.warn(TAG, e.getMessage());
        }catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException e) {
            AppLogger.warn(TAG, e.getMessage());
        } catch(IOException e){
            AppLogger.warn(TAG, e.getMessage());
        }
    }


    /**
     * Reverses buildSeededToken. Positions 0 and 2 of each character triple are digest characters
     * and position 1 is a seed character. The method then compares the digest of assetName plus
     * that seed with the 32 extracted digest characters. A header shorter than 48 characters makes
     * charAt throw StringIndexOutOfBoundsException.
     */
    public static boolean verifyHeader(String assetName, String hashString) {

        char[] hash = new char[32];
        char[] seed = new char[128/8];

        // Split the interleaved header back into hash and seed characters
        int seedIndex = 0;
        for(int i = 0; i < 48; i+=3){
            // For i = 3, seedIndex is 1, so characters 3 and 5 fill hash[2] and hash[3], and
            // character 4 fills seed[1].
            seedIndex = i/3;
            hash[(seedIndex*2)] = hashString.charAt(i);
            hash[(seedIndex*2)+1] = hashString.charAt(i+2);
            seed[seedIndex] = hashString.charAt(i+1);
        }

        String assetHash = hashString(assetName+new String(seed));

        return assetHash.equals(new String(hash));
    }

    
    /**
     * Works like readRawText but opens the file from the app's assets, and it also drops line
     * breaks.
     */
    public static String readAssetText(Context context, String assetName) throws IOException {
        String result = "";
        InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(assetName), StringDecryptor.decryptWithTrailingSeed(new byte[] { },
                new byte[] { },
                (byte) -58));
        BufferedReader bufReader = new BufferedReader(inputReader);
        String line = "";
        while ((line = bufReader.readLine()) != null) {
            result += line;
        }
        return result;
    }

    /**
     * Writes two uppercase hex digits per byte and pads single digits: byte 10 gives "0A", and
     * byte -1 gives "FF" after masking with 0xff.
     */
    private static String toHexString(byte[] block) {
        StringBuffer buf = new StringBuffer();

        int len = block.length;

        for (int i = 0; i < len; i++) {
            String hex = Integer.toHexString(block[i] & 0xff);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            buf.append(hex.toUpperCase());
        }
        return buf.toString();
    }
    
    /**
     * Maps each byte to a letter. The unsigned value modulo 58, plus 65, falls in 65 to 122. The
     * six codes 91 to 96 between Z and a move into lowercase by taking modulo 26 and adding 97;
     * for example, 91 becomes 13 + 97 = 110, which is n.
     */
    private static String toAlphaString(byte[] block) {
        StringBuffer buf = new StringBuffer();

        int len = block.length;

        for (int i = 0; i < len; i++) {
            char val = (char)((block[i] & 0xff) % 58);
            val+=65;
            if(val > 'Z' && val < 'a') {
                val %=26;
                val+=97;
            }

            buf.append(val);
        }

        String convertedVal=buf.toString();

        // Results longer than 15 letters are cut to 4 plus the length modulo 12, so 16 bytes give
        // 8 letters and 32 bytes give 12.
        if(convertedVal.length()>15)
        {
            int len2=4+(convertedVal.length()%12);
            convertedVal=convertedVal.substring(0, len2);
        }
        return convertedVal;
    }
    
    /**
     * The first 16 characters of hashinput supply the key bytes and the rest supply the IV bytes,
     * so a 32-character hex digest gives a 16-byte key and a 16-byte IV. The ciphertext goes
     * through toAlphaString, and any failure is logged and returns the empty string.
     */
    private static String encryptToAlpha(String hashinput, String filePath) {

        try{
            Cipher cipher = Cipher.getInstance(StringDecryptor.decryptWithMiddleSeed(new byte[] { },
                    (byte) -58,
                    new byte[] { }));

            String keyText=hashinput.substring(0,16);
            String ivText=hashinput.substring(16);
            byte[] raw = keyText.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecryptor.decryptWithSeed((byte) -58,
                    new byte[] { },
                    new byte[] { }));
            IvParameterSpec ivParams = new IvParameterSpec(ivText.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec,ivParams);

            byte[] encryptedResult = cipher.doFinal(filePath.getBytes(StringDecryptor.decryptWithTrailingSeed(new byte[] { },
                    new byte[] { },
                    (byte) -58)));

            return toAlphaString(encryptedResult);
        }catch(Exception e)
        {
            AppLogger.warn(TAG, e.getMessage());
        }
        return "";
    }

}
