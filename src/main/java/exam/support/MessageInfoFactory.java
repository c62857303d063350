/*
 * Pairs a support check with an info lookup, both keyed by a raw Class.
 */
package exam.support;

/** Gives the message info of message types. */
public interface MessageInfoFactory {
    boolean isSupported(Class messageType);

    MessageInfo messageInfoFor(Class messageType);
}
