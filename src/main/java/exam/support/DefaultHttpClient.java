package exam.support;

/**
 * The download client used when no context-bound client is asked for.
 */
public class DefaultHttpClient implements HttpClient {
}
