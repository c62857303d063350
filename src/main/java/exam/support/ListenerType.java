package exam.support;

/** A kind of listener a task registers. */
public interface ListenerType {
}
