package exam.support;

/**
 * A record fetched from the remote flag service.
 */
public class RemoteRecord {
}
