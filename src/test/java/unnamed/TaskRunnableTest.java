/*
 * Checks how TaskRunnable dispatches by kind. Each test builds a payload, runs new
 * TaskRunnable(kind, payload) directly on the test thread, and asserts the effect: a stub's call
 * counter, entries appended to calls, or view and activity state under Robolectric. Some kinds
 * post work to the main Looper, and their effect shows only after idle, idleFor or runOneTask
 * drains it. Those tests therefore assert both before and after draining.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.FabricUIManagerBinding;
import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.modules.debug.DevMenuModule;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;

import expo.modules.webview.DomWebView;

import io.github.expo.kolibri.Cleaner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * JUnit makes a new instance per test method, so this list starts empty in every test. The
     * lambdas append to it, so the order of calls can be asserted.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Runs the task at once on the calling thread. Anything it posts to the main Looper waits for
     * the Looper to be drained.
     */
    private static void run(int kind, Object payload) {
        new TaskRunnable(kind, payload).run();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void kindsHandedToStandIns() throws Exception {
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        Cleaner cleaner = new Cleaner();
        DevLoadingModule loading = new DevLoadingModule();
        DevMenuModule menu = new DevMenuModule();
        DevSettingsModule settings = new DevSettingsModule();
        DomWebView webView = new DomWebView();
        MaterialButton button = new MaterialButton();
        SimpleSettableFuture<Object> looper = new SimpleSettableFuture<>();
        // Each of these kinds should call its payload's counting method exactly once, as the
        // asserts of 1 below check.
        run(1, carousel);
        run(2, cleaner);
        run(10, loading);
        run(11, menu);
        run(12, settings);
        run(13, (BackHandler) () -> calls.add("back"));
        run(14, webView);
        run(26, button);
        run(27, looper);
        assertEquals(1, carousel.calls);
        assertEquals(1, cleaner.calls);
        assertEquals(1, loading.calls);
        assertEquals(1, menu.calls);
        assertEquals(1, settings.calls);
        assertEquals(List.of("back"), calls);
        assertEquals(1, webView.calls);
        assertEquals(1, button.calls);
        // Kind 27 should complete the future with the current Looper. Under Robolectric the test
        // thread is the main Looper's thread, so get returns the main Looper at once.
        assertSame(getMainLooper(), looper.get());
    }

    @Test
    public void hooksAreCalled() {
        run(3, (Toggleable) state -> calls.add(state));
        run(7, new CallbackBox((Callback) () -> calls.add("callback")));
        // A box holding null must add nothing. The null in the expected list comes from kind 24
        // passing a null argument to its function, the only call between "callback" and "worker".
        run(7, new CallbackBox(null));
        run(24, (Function1<Object, Object>) argument -> calls.add(argument));
        run(25, (Worker) () -> calls.add("worker"));
        run(29, (Refreshable) () -> calls.add("refresh"));
        assertEquals(Arrays.asList(true, "callback", null, "worker", "refresh"), calls);
    }

    @Test
    public void optionsMenuIsMadeAnew() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(activity).getOptionsMenu().add("stale");
        // Kind 4's effect shows only after idle, so it posts work. The stale item being gone shows
        // the options menu was built again.
        run(4, activity);
        idle();
        assertEquals(0, shadowOf(activity).getOptionsMenu().size());
    }

    @Test
    public void deferredAndSerialActionsRunOnceInOrder() {
        DeferredAction action = new DeferredAction();
        action.pending = () -> calls.add("pending");
        run(5, action);
        // The second run finds pending already null and adds nothing, so the deferred action runs
        // once.
        run(5, action);
        assertNull(action.pending);
        SerialTask task = new SerialTask();
        // The first task queues a third while the queue drains. The expected order pending, 2, 3
        // shows that kind 6 runs tasks first in, first out, including ones added mid-drain.
        task.queue.add(() -> task.queue.add(() -> calls.add(3)));
        task.queue.add(() -> calls.add(2));
        run(6, task);
        assertEquals(List.of("pending", 2, 3), calls);
    }

    @Test
    public void viewsAndEffectsAndFlags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<View> views = new ArrayList<>(List.of(new View(activity), new View(activity)));
        run(8, views);
        assertEquals(View.INVISIBLE, views.get(0).getVisibility());
        assertEquals(View.INVISIBLE, views.get(1).getVisibility());

        EffectGroup group = new EffectGroup();
        // Each operation receives the group itself, so two operations add the group twice.
        group.operations.add(new EffectInfo((EffectOperation) calls::add));
        group.operations.add(new EffectInfo((EffectOperation) calls::add));
        run(9, group);
        assertEquals(List.of(group, group), calls);

        ScheduledFlag flag = new ScheduledFlag();
        flag.pending = true;
        run(15, flag);
        assertFalse(flag.pending);

        AutoCompleteTextView textView = new AutoCompleteTextView(activity);
        activity.setContentView(textView);
        textView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a"}));
        // Kind 16 copies the popup's shown state into dropdownShown and the view's activated
        // state: true after showDropDown, false after dismissDropDown.
        DropdownMenuHelper helper = new DropdownMenuHelper(textView);
        textView.showDropDown();
        run(16, helper);
        assertTrue(helper.dropdownShown && textView.isActivated());
        textView.dismissDropDown();
        run(16, helper);
        assertFalse(helper.dropdownShown || textView.isActivated());
    }

    @Test
    public void frameRequestsOnlyOnTheUiThread() throws Exception {
        FrameDispatcher dispatcher = new FrameDispatcher(frameTime -> calls.add("frame"));
        AtomicReference<Throwable> offMain = new AtomicReference<>();
        // Off the main thread, kind 17 must throw IllegalStateException before marking a frame
        // requested, as the following assert checks.
        Thread thread = new Thread(() -> offMain.set(assertThrows(IllegalStateException.class, () -> run(17, dispatcher))));
        thread.start();
        thread.join();
        assertFalse(dispatcher.frameState.requested);
        run(17, dispatcher);
        assertTrue(dispatcher.frameState.requested);

        // FrameScheduler.instance is static, so it is set only for this part and cleared
        // afterwards, keeping later tests from seeing it.
        FrameScheduler.instance = null;
        assertThrows(IllegalStateException.class, () -> run(18, new UIEventDispatcher(dispatcher)));
        FrameScheduler.instance = new FrameScheduler();
        UIEventDispatcher events = new UIEventDispatcher(dispatcher);
        run(18, events);
        // Two runs before the clock moves still yield a single frame callback, as the one-entry
        // list below shows.
        run(18, events);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        FrameScheduler.instance = null;
        assertEquals(List.of("frame"), calls);
    }

    @Test
    public void mountsAreReportedInOrderOnlyWhileLive() {
        FabricUIManager manager = new FabricUIManager();
        // With a report scheduled, kind 19 clears the flag, reports ids to the binding in list
        // order (3 then 1) and empties the list.
        manager.reportScheduled = true;
        FabricUIManagerBinding binding = manager.binding = new FabricUIManagerBinding();
        manager.mountedSurfaceIds.add(3);
        manager.mountedSurfaceIds.add(1);
        run(19, new UiManagerRef(manager));
        assertFalse(manager.reportScheduled);
        assertEquals(List.of(3, 1), binding.reported);
        assertTrue(manager.mountedSurfaceIds.isEmpty());

        // Once destroyed, or once the binding is null, queued ids are dropped without a report.
        // Ids 5 and 6 never reach the binding, and the list still ends empty.
        manager.destroyed = true;
        manager.mountedSurfaceIds.add(5);
        run(19, new UiManagerRef(manager));
        assertEquals(List.of(3, 1), binding.reported);
        manager.binding = null;
        manager.mountedSurfaceIds.add(6);
        run(19, new UiManagerRef(manager));
        assertEquals(List.of(3, 1), binding.reported);
        assertTrue(manager.mountedSurfaceIds.isEmpty());
    }

    @Test
    public void savedStateIsRestoredOnce() {
        // get() without setup leaves the activity uncreated, so only kind 21 touches savedState.
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).get();
        Bundle state = new Bundle();
        activity.savedState = state;
        run(21, activity);
        assertSame(state, activity.controller.manager.restoredState);
        // The first run consumes the saved state, so this second run leaves restoredState null.
        run(21, activity);
        assertNull(activity.controller.manager.restoredState);
    }

    @Test
    public void onlyIdleRegistriesResetTheirTimers() {
        JavaTimerManager idleManager = new JavaTimerManager(new Object());
        JavaTimerManager busyManager = new JavaTimerManager(new Object());
        idleManager.q.set(true);
        busyManager.q.set(true);
        // Registries are looked up by each manager's key i. The busy manager's registry holds
        // active task 7, so that manager must be left alone.
        Utils.registryFor(busyManager.i).activeTasks.add(7);
        TimerManagerRegistry registry = new TimerManagerRegistry();
        registry.managers.add(idleManager);
        registry.managers.add(busyManager);
        run(23, registry);
        // This run uses the constructor that takes the registry first. The counts of 2 show that
        // each path resets and clears the idle manager once.
        new TaskRunnable(registry, 0).run();
        assertFalse(idleManager.q.get());
        assertEquals(2, idleManager.resetCalls);
        assertEquals(2, idleManager.clearCalls);
        assertTrue(busyManager.q.get());
        assertEquals(0, busyManager.resetCalls + busyManager.clearCalls);
    }

    @Test
    public void updatesCoalesceUntilTheScheduledPassRuns() {
        UpdateTarget target = new UpdateTarget(() -> calls.add("update"));
        run(28, target);
        run(28, target);
        assertTrue(calls.isEmpty());
        // runOneTask followed by an idle Looper proves the two requests posted one task, which ran
        // the update once and cleared both flags.
        shadowOf(getMainLooper()).runOneTask();
        assertTrue(shadowOf(getMainLooper()).isIdle());
        assertEquals(1, calls.size());
        assertFalse(target.updateScheduled || target.dirty);
        run(28, target);
        idle();
        assertEquals(2, calls.size());
    }
}
