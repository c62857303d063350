package exam.support;

/**
 * The header part of a {@link ResponseBase}.
 */
public interface ResponseHeader {
}
