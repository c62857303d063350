package exam.support;

/** Decides which members are visible to serialization. */
public abstract class AccessChecker<T> {
}
