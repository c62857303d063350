package exam.support;

/** Guards the event store so one writer works on it at a time. */
public interface SynchronizationGuard {
}
