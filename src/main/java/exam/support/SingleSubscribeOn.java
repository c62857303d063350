package exam.support;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source on the scheduler's thread instead of the caller's.
 */
public final class SingleSubscribeOn<T> extends AsyncSingle<T> {

    public final SingleProducer<? extends T> source;

    public final TaskScheduler scheduler;

    public SingleSubscribeOn(SingleProducer<? extends T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeTo(ResultObserver<? super T> t) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(t, source);
        // Downstream gets the disposable before scheduling, so it can dispose even before the
        // subscription runs.
        t.onSubscribe(parent);

        Disposable f = scheduler.schedule(parent);

        // Stores the scheduled task so a later dispose() also cancels a subscription that has not
        // started yet.
        parent.task.replace(f);
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements ResultObserver<T>, Disposable, Runnable {

        public final ResultObserver<? super T> downstream;

        public final SingleProducer<? extends T> upstream;

        public final DisposableSlot task;

        public SubscribeOnObserver(ResultObserver<? super T> downstream, SingleProducer<? extends T> upstream) {
            this.downstream = downstream;
            this.upstream = upstream;
            this.task = new DisposableSlot();
        }

        /**
         * Cancels the upstream subscription first, then the scheduled task.
         */
        @Override
        public void dispose() {
            DisposableRefs.dispose(this);
            task.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps only the first upstream disposable.
            DisposableRefs.setOnce(this, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        /**
         * Runs on the scheduler thread and performs the real subscription there.
         */
        @Override
        public void run() {
            upstream.subscribe(this);
        }
    }
}
