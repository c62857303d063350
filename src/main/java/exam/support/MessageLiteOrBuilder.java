package exam.support;

/** A message or a builder of one. */
public interface MessageLiteOrBuilder {
}
