/*
 * Static file helpers: readFile returns a file's whole contents as a String, or null when the file
 * is absent or reading fails, and createDirectory makes a directory along with any missing
 * parents.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;

import velnoNor.optionInstance.util.AppLogger;

public class FileUtil {

    private static String LOG_TAG = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 93);

    public static String readFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer,
                    StringDecryptor.decryptWithSeed((byte) 93, new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
            return null;
        } 
    }

    public static void createDirectory(String storagePath) {
        File destDir = new File(storagePath);
        // An existing path, whether a file or a directory, is left untouched.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
    }
}
