package exam.support;

/**
 * The token of a {@link ResponseBundle}; it serves as both its result and its header.
 */
public class Token implements Result2, ResponseHeader {
}
