package exam.support;

/** A message value kept in its serialized form until first read. */
public class LazyValue2 {
}
