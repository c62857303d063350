package exam.support;

/** A serialized key with its type. */
public class KeyData {
}
