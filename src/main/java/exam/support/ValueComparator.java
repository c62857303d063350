package exam.support;

/** Compares a value of one type with a value of another. */
public interface ValueComparator<A, B> {
}
