/*
 * Accepts only files whose names start with the unique name DiskImageCache builds for its shared
 * application context. It logs a debug line on every call before checking.
 */
package velnoNor.optionInstance.cache;

import app.config.StringDecryptor;

import java.io.File;
import java.io.FilenameFilter;

import velnoNor.optionInstance.util.AppLogger;

class PrefixFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String filename) {
        AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -32, new byte[]{}),
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -32));

        // The prefix is rebuilt on each call rather than stored, so it follows the current
        // DiskImageCache.appContext.
        return filename.startsWith(DiskImageCache.buildUniqueName(
                DiskImageCache.appContext, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -32)));
    }
}
