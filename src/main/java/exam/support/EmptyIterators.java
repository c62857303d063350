/*
 * Holds one EmptyIterator and one EmptyIterable, each created once when the class loads. Each
 * getter returns that same instance on every call.
 */
package exam.support;

import java.util.Iterator;

/**
 * Shared iterator and iterable instances.
 */
public final class EmptyIterators {
	public static final Iterator EMPTY_ITERATOR = new EmptyIterator();
	public static final Iterable EMPTY_ITERABLE = new EmptyIterable();
	
	public static Iterable getEmptyIterable() {
		return EMPTY_ITERABLE;
	}

	public static Iterator getEmptyIterator() {
		return EMPTY_ITERATOR;
	}
}
