/*
 * Accepts a file name only when it both starts and ends with fixed strings from StringDecryptor;
 * the directory argument is ignored.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import java.io.File;
import java.io.FilenameFilter;

class PrefixSuffixFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(StringDecryptor.decryptWithSeed((byte) 35, new byte[]{}, new byte[]{}))
                && name.endsWith(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 35, new byte[]{}));
    }
}
