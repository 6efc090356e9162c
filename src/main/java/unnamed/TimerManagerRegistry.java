/*
 * Groups JavaTimerManager instances and active task ids under an arbitrary key. The WeakHashMap
 * holds its keys weakly, so a registry can go once its key is otherwise unreachable.
 */
package unnamed;

import com.facebook.react.modules.core.JavaTimerManager;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** The timer managers kept under one key, and the ids of its active tasks. */
public class TimerManagerRegistry {
    public static final WeakHashMap<Object, TimerManagerRegistry> instances = new WeakHashMap<>();

    public final CopyOnWriteArraySet<JavaTimerManager> managers = new CopyOnWriteArraySet<>();
    public final Set<Integer> activeTasks = new HashSet<>();
}
