package exam.support;

/**
 * An interface for providing different algorithms for text direction
 * determination.
 */
public interface TextDirectionHeuristic {

    /**
     * Whether or not the text range of given length, starting at
     * start, is in RTL context.
     */
    public boolean isRtl(CharSequence array, int start, int count);
}
