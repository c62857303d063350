package exam.support;

/**
 * The meta data of a {@link ResponseBase}.
 */
public class Meta {
}
