/*
 * Immutable value pairing a Source with start and end times; nothing checks that start precedes
 * end.
 */
package exam.support;

public final class TimeRange {
    public final long endUs;
    public final long startUs;
    public final Source source;

    public TimeRange(Source source, long startUs, long endUs) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
