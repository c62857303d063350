package exam.support;

/**
 * The field names suggest microseconds; the constructor does not check that start is before end.
 */
public final class TimeRange {
    public final long endUs;
    public final long startUs;
    public final Source source;

    public TimeRange(Source src, long init, long end) {
        this.source = src;
        this.startUs = init;
        this.endUs = end;
    }
}
