package exam.support;

/** The store that events wait in until they are uploaded. */
public interface EventStore {
}
