package exam.support;

/** A message held by a {@link LazyValue}: it gives its serialized bytes and their count. */
public interface MessageValue extends MessageBase {
    Bytes resolve();

    /**
     * The number of bytes that resolve gives.
     */
    int size();
}
