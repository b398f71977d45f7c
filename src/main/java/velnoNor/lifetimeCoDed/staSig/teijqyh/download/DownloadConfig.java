package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import android.content.Context;

import java.util.concurrent.Executor;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.upload.Downloader;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;

public class DownloadConfig {

    static final String EMPTY_STRING = "";

    private final Context context;
    private final Downloader downloader;
    private final Fetcher parser;
    private final Executor executor;
    private final boolean executorShared;

    DownloadConfig(RequestManagerBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.executorShared = builder.executorShared;
        this.downloader = builder.downloader;
        this.parser = builder.store;
    }

    public boolean isExecutorShared() {
        return executorShared;
    }

    public Context getContext() {
        return context;
    }

    public Downloader getDownloader() {
        return downloader;
    }

    public Fetcher getParser() {
        return parser;
    }

    public Executor getExecutor() {
        return this.executor;
    }
}
