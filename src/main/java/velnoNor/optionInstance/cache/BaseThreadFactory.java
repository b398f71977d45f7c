package velnoNor.optionInstance.cache;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// plain pool threads: numbered per pool, not daemon, normal priority
class BaseThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, namePrefix + threadNumber.getAndIncrement());
        thread.setDaemon(false);
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
