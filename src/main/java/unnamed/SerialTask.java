/*
 * Runs queued runnables first in, first out on the caller's thread until the queue is empty,
 * including runnables queued during the drain.
 */
package unnamed;

import java.util.ArrayDeque;

/** Runnables run one after another, in the order queued. */
public class SerialTask {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public static void execute(SerialTask task) {
        Runnable next;
        while ((next = task.queue.poll()) != null) {
            next.run();
        }
    }
}
