package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import android.content.Context;

import java.util.concurrent.Executor;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.upload.FileUploader;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;

public class DownloadConfig {

    static final String EMPTY_STRING = "";

    private final Context context;
    private final FileUploader downloader;
    private final Fetcher parser;
    private final Executor executor;
    private final boolean enabled;

    DownloadConfig(RequestManagerBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.enabled = builder.executorShared;
        this.downloader = builder.connectionFactory;
        this.parser = builder.store;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Context getContext() {
        return context;
    }

    public FileUploader getDownloader() {
        return downloader;
    }

    public Fetcher getParser() {
        return parser;
    }

    public Executor getExecutor() {
        return this.executor;
    }
}
