/*
 * Holds the context, executor, custom-executor flag and directory, copied once from a
 * FileDownloaderBuilder into final fields. resolveDirectory chooses where downloads go. It uses a
 * named subfolder of the app's external Downloads directory when a storage-state check and a
 * permission check both pass. Otherwise, or when that folder is missing and cannot be created, it
 * uses the cache directory.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import app.config.StringDecryptor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloadConfig {
    private final Context context;
    private final Executor executor;
    private final boolean customExecutor;
    private final File directory;
    static final String EMPTY = "";

    private static boolean hasStoragePermission(Context context) {
        // The permission name comes from StringDecryptor; the check covers both the calling
        // process and the app itself.
        return context.checkCallingOrSelfPermission(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 71)) == PackageManager.PERMISSION_GRANTED;
    }

    public static File resolveDirectory(Context context, String directoryName) {
        File file = null;

        if (StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 71, new byte[]{}).equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), directoryName);
        }

        // The cache directory is the fallback both when external storage was not chosen and when
        // the subfolder cannot be made.
        if (file == null || (!file.exists() && !file.mkdirs())) {
            file = context.getCacheDir();
        }

        return file;
    }

    public File getDirectory() {
        return directory;
    }

    public boolean hasCustomExecutor() {
        return customExecutor;
    }

    public Context getContext() {
        return context;
    }

    public Executor getExecutor() {
        return executor;
    }

    DownloadConfig(FileDownloaderBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.customExecutor = builder.customExecutor;
        this.directory = builder.directory;
    }
}
