package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.upload.Downloader;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.upload.HttpDownloader;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;

public class DownloadExecutors {

    public static ExecutorService newExecutor(int threadCount, int threadPriority) {
        LinkedBlockingDeque<Runnable> taskQueue = new LinkedBlockingDeque<Runnable>();
        NamedThreadFactory threadFactory = createThreadFactory(threadPriority);
        return new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.MILLISECONDS, taskQueue, threadFactory);
    }

    public static Downloader createDownloader() {
        return new HttpDownloader();
    }

    private static NamedThreadFactory createThreadFactory(int threadPriority) {
        return new NamedThreadFactory(threadPriority);
    }

    public static Fetcher createParser() {
        return new StringParser();
    }
}
