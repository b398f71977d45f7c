package velnoNor.lifetimeCoDed.staSig.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    private final List<String> ran = new ArrayList<>();

    @Before
    public void freshQueue() {
        TaskQueue.getInstance().clear();
    }

    private Runnable task(String name) {
        return () -> ran.add(name + (Looper.myLooper() == Looper.getMainLooper() ? "" : "!off-main"));
    }

    @Test
    public void runsTasksOneAtATimeOnTheMainLooperImmediateFirstByPriority() {
        TaskQueue.enqueue(task("late1"), 10, false);
        TaskQueue.enqueue(task("p30"), 30);
        TaskQueue.enqueue(task("p10"), 10);
        TaskQueue.enqueue(task("late2"), 1, false);
        assertFalse(TaskQueue.isEmpty());

        TaskQueue.getInstance().start();
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("p10", "p30", "late1", "late2"), ran);
        assertTrue(TaskQueue.isEmpty());
        assertFalse(TaskQueue.getInstance().isRunning());
    }

    @Test
    public void aFailingTaskThatMayFailIsSkippedOneThatMayNotStopsTheQueue() {
        TaskQueue.enqueue(() -> { throw new IllegalStateException("may fail"); }, 1, true, false, true);
        TaskQueue.enqueue(task("after-deferrable"), 2);
        TaskQueue.enqueue(() -> { throw new IllegalStateException("may not fail"); }, 3);
        TaskQueue.enqueue(task("never"), 4);

        TaskQueue.getInstance().start();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("the failure of a task that may not fail must stop the queue");
        } catch (RuntimeException expected) {
            // the queue rethrows it
        }
        shadowOf(Looper.getMainLooper()).idle();
        TaskQueue.getInstance().dispatchNext();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("after-deferrable"), ran);
        assertFalse(TaskQueue.isEmpty());
    }
}
