/*
 * Collects the pieces a DownloadConfig is built from: application context, executor or pool sizes,
 * downloader and fetcher. build() first fills each missing piece from DownloadExecutors, creating
 * a pool from the core and max sizes only when no executor was supplied, and marks a supplied
 * executor as shared. It then passes the builder to the DownloadConfig constructor.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import app.config.StringDecryptor;

import android.content.Context;

import java.util.concurrent.Executor;

import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.upload.Downloader;
import velnoNor.optionInstance.util.AppLogger;

public class RequestManagerBuilder {
    public static final int DEFAULT_CORE_THREADS = 3;
    public static final int DEFAULT_MAX_THREADS = 4;
    Context context;
    Executor executor;
    Downloader downloader;
    Fetcher store;
    private int corePoolSize = DEFAULT_CORE_THREADS;
    private int maxPoolSize = DEFAULT_MAX_THREADS;
    boolean executorShared;

    public RequestManagerBuilder(Context context) {
        // Keeps the application context rather than the passed one, so the config holds no
        // shorter-lived context such as an activity; a null context throws NullPointerException
        // here.
        this.context = context.getApplicationContext();
    }

    public RequestManagerBuilder setDownloader(Downloader downloader) {
        this.downloader = downloader;
        return this;
    }

    /**
     * Clamps into 1..10: 0 becomes 1, 15 becomes 10, 4 stays 4. With an executor already set only
     * an info message is logged; the value is still stored but goes unused, since applyDefaults
     * then builds no pool.
     */
    public RequestManagerBuilder setMaxPoolSize(int val) {
        if (executor != null) {
            AppLogger.info(DownloadConfig.EMPTY_STRING, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 68));
        }

        if (val < 1) {
            this.maxPoolSize = 1;
        } else if (val > 10) {
            this.maxPoolSize = 10;
        } else {
            this.maxPoolSize = val;
        }
        return this;
    }

    public RequestManagerBuilder setStore(Fetcher store) {
        this.store = store;
        return this;
    }

    /**
     * A null executor leads to a new pool from corePoolSize and maxPoolSize; a supplied one sets
     * executorShared, which otherwise stays false.
     */
    private void applyDefaults() {
        if (executor == null) {
            executor = DownloadExecutors.newExecutor(corePoolSize, maxPoolSize);
        } else {
            executorShared = true;
        }
        if (downloader == null) {
            downloader = DownloadExecutors.createDownloader();
        }
        if (store == null) {
            store = DownloadExecutors.createParser();
        }
    }

    public RequestManagerBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * Unlike setMaxPoolSize this stores the value unclamped, so a zero or negative size reaches
     * DownloadExecutors.newExecutor as given.
     */
    public RequestManagerBuilder setCorePoolSize(int poolSize) {
        if (executor != null) {
            AppLogger.info(DownloadConfig.EMPTY_STRING, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 68));
        }
        this.corePoolSize = poolSize;
        return this;
    }

    public DownloadConfig build() {
        applyDefaults();
        return new DownloadConfig(this);
    }
}
