package exam.support;

/**
 * The client a download runs its request through.
 */
public interface HttpClient {
}
