package exam.support;

/**
 * The payload of a {@link ResponseBundle}.
 */
public class Payload {
}
