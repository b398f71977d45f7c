package velnoNor.optionInstance.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExecutorHelpersTest {

    @Test
    public void runSubmittedWorkOnTheirPoolsWithTheCreatorsClassLoader() throws Exception {
        ClassLoader mine = new ClassLoader(getClass().getClassLoader()) { };
        Thread.currentThread().setContextClassLoader(mine);
        ContextThreadFactory factory = new ContextThreadFactory();
        ScheduledExecutorService scheduled = new DelegatingScheduledExecutorService(
                Executors.newScheduledThreadPool(1, factory));
        AutoShutdownExecutorService pool = new AutoShutdownExecutorService(Executors.newSingleThreadExecutor(factory));
        Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
        try {
            assertSame(mine, pool.submit(() -> Thread.currentThread().getContextClassLoader()).get(5, TimeUnit.SECONDS));
            assertTrue(pool.submit(() -> Thread.currentThread().getName()).get().startsWith("pool-"));
            assertEquals("later", scheduled.schedule(() -> "later", 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));

            // callables run under the class loader they were made with, the caller's is put back after
            Thread.currentThread().setContextClassLoader(mine);
            ClassLoaderCallable<ClassLoader> call = new ClassLoaderCallable<>(() -> Thread.currentThread().getContextClassLoader());
            Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
            assertSame(mine, call.call());
            assertSame(getClass().getClassLoader(), Thread.currentThread().getContextClassLoader());
            assertEquals("x", new ContextCallable<>(() -> "x").call());
        } finally {
            pool.shutdown();
            scheduled.shutdown();
        }
    }
}
