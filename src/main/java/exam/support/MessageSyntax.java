package exam.support;

/** The syntax a message type was declared in. */
public enum MessageSyntax {
    /**
     * Picked in newMessageInfo from the low bit of the info's first char.
     */
    PROTO2,
    PROTO3
}
