package exam.support;

/** A cryptographic primitive made from a key. */
public interface Primitive {
}
