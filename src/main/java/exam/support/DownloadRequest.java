package exam.support;

/**
 * A request to download what a {@link UriSource} points at.
 */
public interface DownloadRequest {
}
