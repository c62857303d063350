/*
 * Mutable pair of double x and y coordinates with a labelled toString.
 */
package exam.support;

public class PointD {
    public double x, y;
    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "PointD, x: " + x + ", y: " + y;
    }
}
