package exam.support;

public interface Subscriber<T> {

    /**
     * Gets the emitter along with a handle used to cancel the whole subscription.
     */
    void subscribe(Emitter<T> e, Cancellable mainDisposable);
}
