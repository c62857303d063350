/*
 * Subscribes to a source Single on a given scheduler. subscribeActual gives the downstream a
 * SubscribeOnObserver, then schedules it; when the scheduler runs it, run subscribes the upstream
 * with that same observer. Success and error signals pass straight through to the downstream. The
 * observer holds two disposables, the upstream's in itself and the scheduled task in a
 * SequentialDisposable, so dispose cancels both whether or not the task has run.
 */
package exam.support;

import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleSource;
import io.reactivex.SingleObserver;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {

    public final SingleSource<? extends T> source;

    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> t) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(t, source);
        // onSubscribe comes before scheduling, so the downstream can dispose even before the
        // source is subscribed.
        t.onSubscribe(parent);

        Disposable f = scheduler.scheduleDirect(parent);

        // If dispose already ran, SequentialDisposable disposes this handle immediately and the
        // scheduled subscription is cancelled.
        parent.task.replace(f);
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        public final SingleObserver<? super T> downstream;

        public final SingleSource<? extends T> upstream;

        public final SequentialDisposable task;

        public SubscribeOnObserver(SingleObserver<? super T> downstream, SingleSource<? extends T> upstream) {
            this.downstream = downstream;
            this.upstream = upstream;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Only the upstream reference is checked, not the task.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce rejects a second upstream disposable.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void run() {
            upstream.subscribe(this);
        }
    }
}
