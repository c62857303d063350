package exam.support;

/**
 * The result part of a {@link ResponseBase}.
 */
public interface Result2 {
}
