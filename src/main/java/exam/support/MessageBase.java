package exam.support;

/** A message; getRaw gives the default message of its type. */
public interface MessageBase {
    /**
     * The default message of this type, not this message's own contents.
     */
    MessageValue getRaw();
}
