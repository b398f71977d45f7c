/*
 * Collects settings for a DownloadConfig: cache directory, executor and pool sizes. build fills
 * unset values. Without a supplied executor it creates one from DownloadExecutors with the core
 * and max sizes; with one it marks customExecutor. A missing directory is resolved from the
 * context, then the builder is passed to DownloadConfig. Pool sizes matter only for the created
 * executor, so setting them after setExecutor just logs a message.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import app.config.StringDecryptor;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import velnoNor.lifetimeCoDed.staSig.teijqyh.download.DownloadExecutors;
import velnoNor.optionInstance.util.AppLogger;

public class FileDownloaderBuilder {

    private int corePoolSize = DEFAULT_CORE_POOL_SIZE;

    private int maxPoolSize = DEFAULT_MAX_POOL_SIZE;

    Context context;

    File directory;

    Executor executor;

    /**
     * Set to true by fillDefaults when it finds an executor already present.
     */
    boolean customExecutor;

    public FileDownloaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param directory The directory is used to cache download files
     */
    public FileDownloaderBuilder setDirectory(File directory) {
        this.directory = directory;
        return this;
    }

    /**
     * Clamps to the range 1 to 10: 0 becomes 1, 25 becomes 10, 4 stays 4. Logs a message if an
     * executor was already set.
     */
    public FileDownloaderBuilder setMaxPoolSize(int num) {
        if (executor != null) {
            AppLogger.info(DownloadConfig.EMPTY, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 59));
        }

        if (num < 1) {
            maxPoolSize = 1;
        } else if (num > 10) {
            maxPoolSize = 10;
        } else {
            maxPoolSize = num;
        }

        return this;
    }

    public FileDownloaderBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * A second build keeps the executor created by the first, since executor is no longer null,
     * and then sets customExecutor to true.
     */
    private void fillDefaults() {
        if (executor == null) {
            // 默认使用DownloadExecutors.newExecutor(corePoolSize, maxPoolSize)
            executor = DownloadExecutors.newExecutor(corePoolSize, maxPoolSize);
        } else {
            customExecutor = true;
        }

        if (directory == null) {
            directory = DownloadConfig.resolveDirectory(context, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 59, new byte[]{}));
        }
    }

    /**
     * Stored without a range check, unlike maxPoolSize, and passed as is to
     * DownloadExecutors.newExecutor.
     */
    public FileDownloaderBuilder setCorePoolSize(int corePoolSize) {
        if (executor != null) {
            AppLogger.info(DownloadConfig.EMPTY, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 59));
        }

        this.corePoolSize = corePoolSize;
        return this;
    }

    public DownloadConfig build() {
        // Defaults must be filled before DownloadConfig reads the builder's fields.
        fillDefaults();
        return new DownloadConfig(this);
    }

    /**
     * 核心池大小
     */
    public static final int DEFAULT_CORE_POOL_SIZE = 3;

    /**
     * 最大池大小。
     */
    public static final int DEFAULT_MAX_POOL_SIZE = 4;

}
