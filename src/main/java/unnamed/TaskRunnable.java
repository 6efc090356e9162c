/*
 * Runs one of many small deferred actions chosen by an integer kind, applying it to a single
 * payload object whose expected type depends on that kind. A caller builds an instance with a kind
 * and a payload and hands it to whatever will call run later. Most kinds cast the payload and make
 * one call. The larger branches step spring animations for one frame and post the next frame,
 * report mounted surfaces for a batch, and load emoji font metadata and deliver it to a callback.
 * Any kind without its own case is treated as a refresh request.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.FontsContract;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.FabricUIManagerBinding;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.modules.debug.DevMenuModule;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;

import expo.modules.webview.DomWebView;

import io.github.expo.kolibri.Cleaner;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One class stands in for many tiny Runnable bodies, so each behaviour is picked by the kind field
 * instead of by a separate class.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 through 28 have their own case, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a payload whose type does not match its kind
     * throws ClassCastException when run is called, not at construction.
     */
    public final Object payload;

    /**
     * Neither argument is checked here, so a bad pairing only surfaces when the task runs.
     */
    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Advances every registered spring animation by one frame.
                    AnimationFrameHandler handler = (AnimationFrameHandler) ((AnimationFrameHandler) payload).owner.value;
                    // frameTime is read once so every animation in this pass steps from the same
                    // timestamp, while currentTime below is used only to test start delays.
                    long frameTime = SystemClock.uptimeMillis();
                    ArrayList<SpringAnimator> callbacks = handler.callbacks;
                    long currentTime = SystemClock.uptimeMillis();
                    // An index loop is used because animations that finish during the pass null
                    // their slot instead of being removed, so indices stay valid until the
                    // compaction after the loop.
                    for (int index = 0; index < callbacks.size(); index++) {
                        SpringAnimator animation = callbacks.get(index);
                        // Null entries are slots left by animations that already finished and are
                        // waiting for compaction.
                        if (animation != null) {
                            TimestampMap delays = handler.delays;
                            Long startTime = delays.get(animation);
                            // A delay entry holds a start time, and the animation is skipped until
                            // the clock passes it: a start of 1000 skips at 1000 and runs at 1001.
                            // The entry is then removed so later frames skip the lookup.
                            if (startTime != null) {
                                if (startTime >= currentTime) {
                                    continue;
                                }
                                delays.remove(animation);
                            }
                            long lastFrameTime = animation.lastFrameTime;
                            // A zero lastFrameTime marks the first frame, which only records the
                            // time and applies the current value, so the first real step measures
                            // time between two actual frames.
                            if (lastFrameTime == 0L) {
                                animation.lastFrameTime = frameTime;
                                animation.applyValue(animation.value);
                            } else {
                                animation.lastFrameTime = frameTime;
                                float scale = SpringAnimator.handler().durationScale;
                                // Elapsed time is divided by the duration scale: 16 ms at scale
                                // 0.5 becomes 32 ms. A scale of zero yields Integer.MAX_VALUE, a
                                // step long enough for the spring to settle at once.
                                long deltaTime = scale == 0.0F ? Integer.MAX_VALUE : (long) ((frameTime - lastFrameTime) / scale);
                                boolean endRequested = animation.endRequested;
                                float pendingPosition = animation.pendingPosition;
                                boolean finished;
                                // An end request skips the physics and snaps to the final
                                // position, adopting any pending target first, and always counts
                                // as finished.
                                if (endRequested) {
                                    // Float.MAX_VALUE is the sentinel for no pending target, and
                                    // it is restored once the target has been copied into the
                                    // spring.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animation.spring.finalPosition = pendingPosition;
                                        animation.pendingPosition = Float.MAX_VALUE;
                                    }
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0F;
                                    animation.endRequested = false;
                                    finished = true;
                                } else {
                                    SpringModel spring = animation.spring;
                                    float value = animation.value;
                                    float velocity = animation.velocity;
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        // Split the frame: half towards the old target, half towards the new one.
                                        long halfDelta = deltaTime / 2L;
                                        SpringState state = spring.step(value, velocity, halfDelta);
                                        SpringModel updated = animation.spring;
                                        updated.finalPosition = animation.pendingPosition;
                                        animation.pendingPosition = Float.MAX_VALUE;
                                        SpringState nextState = updated.step(state.value, state.velocity, halfDelta);
                                        animation.value = nextState.value;
                                        animation.velocity = nextState.velocity;
                                    } else {
                                        SpringState state = spring.step(value, velocity, deltaTime);
                                        animation.value = state.value;
                                        animation.velocity = state.velocity;
                                    }
                                    // The value is clamped to the min and max range before the
                                    // rest test, so an overshoot is judged at the range edge.
                                    float position = animation.value = Math.min(Math.max(animation.value, animation.minValue), animation.maxValue);
                                    float currentVelocity = animation.velocity;
                                    SpringModel current = animation.spring;
                                    // Rest needs both the speed below velocityThreshold and the
                                    // distance to the target below valueThreshold. For example,
                                    // with velocity 0.5, a threshold of 1, a distance of 0.001 and
                                    // a value threshold of 0.01, the value snaps to the target and
                                    // the velocity drops to zero.
                                    if (!(Math.abs(currentVelocity) < current.velocityThreshold) || !(Math.abs(position - (float) current.finalPosition) < current.valueThreshold)) {
                                        finished = false;
                                    } else {
                                        animation.value = (float) animation.spring.finalPosition;
                                        animation.velocity = 0.0F;
                                        finished = true;
                                    }
                                }
                                // The value is clamped again because the end-request branch can
                                // set a final position outside the range, and applyValue only ever
                                // receives the clamped value.
                                animation.applyValue(animation.value = Math.max(Math.min(animation.value, animation.maxValue), animation.minValue));
                                // On finish, the animation is marked not running, dropped from the
                                // static handler's delays, and its slot there is nulled with
                                // listDirty set. lastFrameTime and startValueSet are reset so a
                                // restart begins from a first frame again.
                                if (finished) {
                                    ArrayList<SeekEndListener> listeners = animation.endListeners;
                                    animation.running = false;
                                    AnimationFrameHandler animationHandler = SpringAnimator.handler();
                                    animationHandler.delays.remove(animation);
                                    ArrayList<SpringAnimator> handlerCallbacks = animationHandler.callbacks;
                                    int indexOf = handlerCallbacks.indexOf(animation);
                                    if (indexOf >= 0) {
                                        handlerCallbacks.set(indexOf, null);
                                        animationHandler.listDirty = true;
                                    }
                                    animation.lastFrameTime = 0L;
                                    animation.startValueSet = false;
                                    // End listeners are visited in order and null entries are
                                    // skipped. The nulls are pruned afterwards, in reverse, so
                                    // removing one does not shift entries still to be checked.
                                    for (int i = 0; i < listeners.size(); i++) {
                                        if (listeners.get(i) != null) {
                                            SeekEndListener listener = listeners.get(i);
                                            float progress = animation.value;
                                            SeekController controller = listener.controller;
                                            Signal endSignal = Signal.END;
                                            TransitionGroup transition = controller.transition;
                                            // Progress below 1.0 means the seek stopped short. The
                                            // transition is then moved to its total duration, the
                                            // reset action runs, its running animators are
                                            // cleared, and the first child's detached seek parent,
                                            // if any, gets the end signal. Otherwise the
                                            // transition itself is told it ended.
                                            if (progress < 1.0F) {
                                                long totalDuration = transition.totalDuration;
                                                TransitionNode first = transition.getChild(0);
                                                TransitionNode parent = first.seekParent;
                                                // The first child's seek parent is read and cleared
                                                // before the play time changes, and it is only
                                                // notified after the reset.
                                                first.seekParent = null;
                                                transition.setPlayTime(-1L, controller.playTime);
                                                transition.setPlayTime(totalDuration, -1L);
                                                controller.playTime = totalDuration;
                                                Runnable resetAction = controller.resetAction;
                                                if (resetAction != null) {
                                                    resetAction.run();
                                                }
                                                transition.runningAnimators.clear();
                                                if (parent != null) {
                                                    parent.notifyListeners(parent, endSignal, true);
                                                }
                                            } else {
                                                transition.notifyListeners(transition, endSignal, false);
                                            }
                                        }
                                    }
                                    for (int i = listeners.size() - 1; i >= 0; i--) {
                                        if (listeners.get(i) == null) {
                                            listeners.remove(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Compaction runs once per pass and only when some slot was nulled, removing
                    // from the end so earlier indices stay put.
                    if (handler.listDirty) {
                        for (int index = callbacks.size() - 1; index >= 0; index--) {
                            if (callbacks.get(index) == null) {
                                callbacks.remove(index);
                            }
                        }
                        // The duration-scale listener API exists from API 33, so once no
                        // animations remain there, the listener is unregistered and its holder
                        // cleared.
                        if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                            Holder scaleHolder = handler.scaleListener;
                            ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) scaleHolder.value);
                            scaleHolder.value = null;
                        }
                        handler.listDirty = false;
                    }
                    // The next frame is posted only while animations remain, so the loop stops on
                    // its own once the list drains.
                    if (callbacks.size() > 0) {
                        Holder choreographer = handler.choreographer;
                        TaskRunnable frameTask = handler.frameTask;
                        ((Choreographer) choreographer.value).postFrameCallback(new FrameCallbackTask(0, frameTask));
                    }
                    return;
                }
            case 1:
                ((CarouselLayoutManager) payload).m0();
                return;
            case 2:
                Cleaner.a((Cleaner) payload);
                return;
            case 3:
                ((Toggleable) payload).setState(true);
                return;
            case 4:
                ((MenuActivity) payload).invalidateOptionsMenu();
                return;
            case 5:
                {
                    // The pending action runs at most once per assignment, because it is cleared
                    // after it returns. If it throws, the field is left set.
                    DeferredAction action = (DeferredAction) payload;
                    Runnable pending = action.pending;
                    if (pending != null) {
                        pending.run();
                        action.pending = null;
                    }
                    return;
                }
            case 6:
                SerialTask.execute((SerialTask) payload);
                return;
            case 7:
                {
                    // A missing callback is skipped silently.
                    Callback callback = (Callback) ((CallbackBox) payload).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            case 8:
                ListOps.process((ArrayList) payload, View.INVISIBLE);
                return;
            case 9:
                {
                    EffectGroup group = (EffectGroup) payload;
                    // The log line is written only when verbose logging is enabled. Each
                    // operation's complete is then called with the whole group.
                    if (FragmentHost.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "Transition for all operations has completed");
                    }
                    for (EffectInfo info : group.operations) {
                        ((EffectOperation) info.operation).complete(group);
                    }
                    return;
                }
            case 10:
                DevLoadingModule.b((DevLoadingModule) payload);
                return;
            case 11:
                DevMenuModule.a((DevMenuModule) payload);
                return;
            case 12:
                DevSettingsModule.a((DevSettingsModule) payload);
                return;
            case 13:
                DeviceEventManagerModule.a((BackHandler) payload);
                return;
            case 14:
                DomWebView.a((DomWebView) payload);
                return;
            case 15:
                ((ScheduledFlag) payload).pending = false;
                return;
            case 16:
                {
                    DropdownMenuHelper helper = (DropdownMenuHelper) payload;
                    // Popup visibility is read once so that the state update and the stored field
                    // agree.
                    boolean popupShowing = helper.textView.isPopupShowing();
                    helper.updateState(popupShowing);
                    helper.dropdownShown = popupShowing;
                    return;
                }
            case 17:
                {
                    FrameDispatcher frameDispatcher = (FrameDispatcher) payload;
                    // assertOnUiThread fails off the main thread, so this kind must be posted to
                    // the UI thread.
                    UiThreadUtil.assertOnUiThread();
                    frameDispatcher.frameState.requested = true;
                    return;
                }
            case 18:
                {
                    UIEventDispatcher uiEventDispatcher = (UIEventDispatcher) payload;
                    // The scheduled flag merges repeated runs into a single frame callback until
                    // it is cleared. With no scheduler instance, the failure is reported through
                    // Signal.fail and the flag stays set.
                    if (!uiEventDispatcher.scheduled) {
                        uiEventDispatcher.scheduled = true;
                        FrameScheduler scheduler = FrameScheduler.instance;
                        if (scheduler != null) {
                            scheduler.postFrameCallback(CallbackType.TIMERS_EVENTS, uiEventDispatcher.owner.frameCallback);
                        } else {
                            Signal.fail("ReactChoreographer needs to be initialized.");
                        }
                    }
                    return;
                }
            case 19:
                {
                    FabricUIManager fabricUIManager = (FabricUIManager) ((UiManagerRef) payload).manager;
                    FabricUIManager.k(fabricUIManager, false);
                    // The pending surface list is taken and replaced with an empty one, so
                    // surfaces added afterwards fall into the next batch.
                    List<Integer> preMountItems = FabricUIManager.i(fabricUIManager);
                    FabricUIManager.l(fabricUIManager, new ArrayList<>());
                    FabricUIManagerBinding binding = FabricUIManager.b(fabricUIManager);
                    // Mounts are reported only when a binding exists and c returns false;
                    // otherwise this batch of surface ids is dropped.
                    if (binding != null && !FabricUIManager.c(fabricUIManager)) {
                        for (Integer surfaceId : preMountItems) {
                            binding.reportMount(surfaceId);
                        }
                    }
                    return;
                }
            case 20:
                {
                    FontLoader loader = (FontLoader) payload;
                    // A load with no registered callback returns without fetching, and the check
                    // is done under the lock.
                    synchronized (loader.lock) {
                        if (loader.callback == null) {
                            return;
                        }
                    }
                    Throwable failure;
                    try {
                        FontInfo font = loader.fetchFont();
                        int resultCode = font.resultCode;
                        if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                            synchronized (loader.lock) {
                            }
                        }
                        // Any result code other than OK, unavailable included, becomes an
                        // exception that the outer catch routes to onFailed.
                        if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        EmojiMetadata metadata;
                        try {
                            // Each trace section is ended both in its catch and after success, so
                            // begin and end calls stay paired on every path.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Context context = loader.context;
                            FontInfo[] fonts = new FontInfo[]{font};
                            Trace.beginSection(Utils.sectionName("TypefaceCompat.createFromFontInfo"));
                            Typeface typeface;
                            try {
                                typeface = Typefaces.factory.createFromFontInfo(context, fonts, Typeface.NORMAL);
                            } catch (Throwable e) {
                                Trace.endSection();
                                throw e;
                            }
                            Trace.endSection();
                            MappedByteBuffer buffer = FileMapper.mapFile(loader.context, font.uri);
                            // A missing mapped buffer or typeface is treated as a failure and
                            // reported through onFailed.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadata = new EmojiMetadata(typeface, Utils.readMetadata(buffer));
                            } catch (Throwable e) {
                                Trace.endSection();
                                throw e;
                            }
                            Trace.endSection();
                        } catch (Throwable e) {
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                        // The callback is read again under the lock because it may have changed
                        // since the first check. It receives the metadata only if still set, and
                        // cleanUp runs either way.
                        synchronized (loader.lock) {
                            LoadCallback callback = loader.callback;
                            if (callback != null) {
                                callback.onLoaded(metadata);
                            }
                        }
                        loader.cleanUp();
                        return;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(failure);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 21:
                {
                    FragmentHostActivity activity = (FragmentHostActivity) payload;
                    HostController controller = activity.controller;
                    Bundle savedState = activity.savedState;
                    // The saved bundle is restored and then cleared so it cannot be applied a
                    // second time.
                    controller.manager.restoreState(savedState);
                    activity.savedState = null;
                    return;
                }
            case 22:
                for (FragmentListener listener : ((FragmentHost) payload).listeners) {
                    // Listeners take no action here.
                }
                return;
            case 23:
                for (JavaTimerManager manager : ((TimerManagerRegistry) payload).managers) {
                    // Only managers whose registry has no active tasks have q set to false and a
                    // and b called; the others are left as they are.
                    if (Utils.registryFor(manager.i).activeTasks.isEmpty()) {
                        manager.q.set(false);
                        manager.a();
                        manager.b();
                    }
                }
                return;
            case 24:
                {
                    ((Function1) payload).invoke(null);
                    return;
                }
            case 25:
                ((Worker) payload).execute();
                return;
            case 26:
                MaterialButton.a((MaterialButton) payload);
                return;
            case 27:
                MessageQueueThreadImpl.Companion.a((SimpleSettableFuture) payload);
                return;
            case 28:
                {
                    UpdateTarget target = (UpdateTarget) payload;
                    // dirty is set on every run, but scheduleUpdate is called only while no update
                    // is already scheduled, which merges bursts into one update.
                    target.dirty = true;
                    if (!target.updateScheduled) {
                        target.updateScheduled = true;
                        target.scheduleUpdate(target);
                    }
                    return;
                }
            default:
                ((Refreshable) payload).refresh();
                return;
        }
    }

    /**
     * Fixes kind to 23, the timer-manager sweep. The int argument is not used.
     */
    public TaskRunnable(TimerManagerRegistry registry, int i) {
        this.kind = 23;
        this.payload = registry;
    }
}
