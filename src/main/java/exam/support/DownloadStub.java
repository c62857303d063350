/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package exam.support;

public final class DownloadStub {
}
