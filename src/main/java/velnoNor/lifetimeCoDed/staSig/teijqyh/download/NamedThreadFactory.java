package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import app.config.StringDecryptor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    private ThreadGroup group;
    private AtomicInteger threadNumber = new AtomicInteger(1);
    private String namePrefix;
    private int priority;

    public NamedThreadFactory(int priority) {
        this.priority = priority;
        group = Thread.currentThread().getThreadGroup();

        namePrefix = StringDecryptor.decryptWithSeed((byte) 0, new byte[]{}, new byte[]{}) + POOL_NUMBER.getAndIncrement() + StringDecryptor.decryptWithSeed((byte) 0, new byte[]{}, new byte[]{});
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement());
        thread.setPriority(priority);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
