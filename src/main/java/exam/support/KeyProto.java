package exam.support;

/** A key held as a protocol message. */
public interface KeyProto {
}
