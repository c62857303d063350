/*
 * Defines a source that reports playback progress to listeners, each notified on the Handler it
 * registered with. ListenerRegistry holds the registrations in a copy-on-write list: addListener
 * replaces any earlier entry for the same listener, dispatch posts an update to each live entry's
 * handler, and removeListener marks and drops entries. The removed flag is checked both before
 * posting and again when the posted task runs, so a listener removed in between is not called.
 */
package exam.support;

import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.common.base.Preconditions;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface Listenable {
    void addListener(Handler handler, Listener listener);

    TransferListener getTransferListener();

    void removeListener(Listener listener);

    public interface Listener {
        void onUpdate(int what, long positionUs, long durationUs);

        final class ListenerRegistry {
            public final CopyOnWriteArrayList<Registration> listeners = new CopyOnWriteArrayList<>();

            public static final class Registration {
                public final Handler handler;
                /**
                 * Set before the entry leaves the list and read on handler threads, which is why
                 * it is volatile.
                 */
                public volatile boolean removed;
                public final Listener listener;

                public Registration(Handler handler, Listener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }

                public static Listener getListener(Registration registration) {
                    return registration.listener;
                }

                public static Handler getHandler(Registration registration) {
                    return registration.handler;
                }

                public static boolean isRemoved(Registration registration) {
                    return registration.removed;
                }

                public void markRemoved() {
                    removed = true;
                }
            }

            public static void deliver(Registration registration, int what, long positionUs, long durationUs) {
                Registration.getListener(registration).onUpdate(what, positionUs, durationUs);
            }

            public void dispatch(int eventType, long positionUs, long durationUs) {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so adding or removing
                // listeners during dispatch cannot throw ConcurrentModificationException.
                for (Registration registration : listeners) {
                        if (!Registration.isRemoved(registration)) {
                            Registration.getHandler(registration).post(() -> { if (!Registration.isRemoved(registration)) { ListenerRegistry.deliver(registration, eventType, positionUs, durationUs); } });
                        }
                }
            }

            public void addListener(Handler handler, Listener listener) {
                Preconditions.checkNotNull(handler);
                Preconditions.checkNotNull(listener);
                // Dropping any existing registration first keeps one entry per listener; re-adding
                // with a new handler moves delivery to that handler.
                removeListener(listener);
                listeners.add(new Registration(handler, listener));
            }

            public void removeListener(Listener listener) {
                for (Registration registration : listeners) {
                    // Matches by identity, not equals.
                    if (Registration.getListener(registration) == listener) {
                        registration.markRemoved();
                        listeners.remove(registration);
                    }
                }
            }
        }
    }
}
