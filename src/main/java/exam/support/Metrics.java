/*
 * Holds five immutable integers, a width, height, depth and an x and y offset, set once by the
 * constructor.
 */
package exam.support;

public class Metrics {
    public final int width;
    public final int height;
    public final int depth;
    public final int offsetX;
    public final int offsetY;

    public Metrics(int width, int height, int depth, int offsetX, int offsetY) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
