package exam.support;

/**
 * A point drawn by the spinners; markPlaced() records that its position has been set.
 */
public class Dot {
    public int x;
    public int y;
    /**
     * Starts false; markPlaced only sets it, and setX or setY leave it as it is.
     */
    public boolean placed;

    public Dot(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void markPlaced() {
        placed = true;
    }
}
