package exam.support;

/**
 * A highlighted value: the x index of the entry and the index of its data set.
 */
public class Highlight {
    public final int xIndex;
    public final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    /** True when h marks the same value: same x index and same data set. */
    public boolean isSameAs(Highlight h) {
        // A null h never matches; equals is not overridden, so compare highlights with this.
        return h != null && h.xIndex == xIndex && h.dataSetIndex == dataSetIndex;
    }
}
