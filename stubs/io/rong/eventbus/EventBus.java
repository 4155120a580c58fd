// Stand-in for the event bus bundled in the RongCloud SDK (io.rong.eventbus, EventBus 2.x style): delivers posted events to registered onEvent* methods.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private static final int POSTING = 0;
    private static final int MAIN_THREAD = 1;
    private static final int BACKGROUND_THREAD = 2;
    private static final int ASYNC = 3;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers the public one-argument methods onEvent, onEventMainThread, onEventBackgroundThread and onEventAsync. */
    public void register(Object subscriber) {
        // Registering the same object twice returns quietly here, while EventBus throws an
        // EventBusException.
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        // A subscriber with no matching method is accepted here without error, while EventBus 2.x
        // throws for a class with no public onEvent methods.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.getParameterTypes().length != 1 || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            int mode;
            switch (method.getName()) {
                case "onEvent":
                    mode = POSTING;
                    break;
                case "onEventMainThread":
                    mode = MAIN_THREAD;
                    break;
                case "onEventBackgroundThread":
                    mode = BACKGROUND_THREAD;
                    break;
                case "onEventAsync":
                    mode = ASYNC;
                    break;
                default:
                    continue;
            }
            method.setAccessible(true);
            subscriptions.add(new Subscription(subscriber, method, mode));
        }
    }

    public void unregister(Object subscriber) {
        List<Subscription> removed = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                removed.add(s);
            }
        }
        subscriptions.removeAll(removed);
    }

    /** Hands the event to every registered method whose parameter type accepts it. */
    public void post(final Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        // An event no method accepts is dropped here, while EventBus posts a NoSubscriberEvent in
        // its place.
        for (final Subscription s : subscriptions) {
            if (!s.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            Runnable delivery = new Runnable() {
                @Override
                public void run() {
                    s.invoke(event);
                }
            };
            switch (s.mode) {
                case MAIN_THREAD:
                    if (onMain) {
                        delivery.run();
                    } else {
                        mainHandler.post(delivery);
                    }
                    break;
                case BACKGROUND_THREAD:
                    if (onMain) {
                        backgroundExecutor.execute(delivery);
                    } else {
                        delivery.run();
                    }
                    break;
                case ASYNC:
                    asyncExecutor.execute(delivery);
                    break;
                default:
                    delivery.run();
                    break;
            }
        }
    }

    /** Posts the event and keeps it as the last event of its class. */
    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.get(eventType));
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.remove(eventType));
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final int mode;

        Subscription(Object subscriber, Method method, int mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // A subscriber's exception reaches the poster here, whereas EventBus by default
                // logs it and posts a SubscriberExceptionEvent.
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
