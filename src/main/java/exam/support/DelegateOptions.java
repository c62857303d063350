package exam.support;

/**
 * Options passed to a result loader with the request metadata.
 */
public class DelegateOptions {
}
