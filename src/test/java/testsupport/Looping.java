/*
 * Polls a condition between runs of the main looper's queued tasks. It sleeps 20 ms each round so
 * that worker threads get time to post their results.
 */
package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * For answers that worker threads post to the main thread: runs the main looper until the
 * condition holds, and fails after ten seconds.
 */
public final class Looping {
    private Looping() {
    }

    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks already posted first, so a condition met by one of them passes
            // without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so the condition gets one last look past the deadline;
            // fail throws, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
