package exam.support;

/**
 * How far the chart's entry animation has run on each axis, from 0 to 1.
 */
public class ChartAnimation {
    /**
     * Both phases start at 1, so a chart that is never animated is drawn in full.
     */
    public float phaseX = 1f;
    public float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
