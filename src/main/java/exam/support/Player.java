package exam.support;

/**
 * Plays one dot of a {@link PlayerGroup}: keeps its start position, its volume and whether it
 * runs.
 */
public class Player implements Animatable2 {
    public final Dot dot;
    public final int startX;
    public final int startY;
    /**
     * Starts at 1. setVolume stores any value without clamping it.
     */
    public float volume = 1f;
    public boolean running;

    public Player(Dot dot) {
        this.dot = dot;
        // The position is captured at construction, so reset returns the dot here and not to where
        // it was when started.
        this.startX = dot.getX();
        this.startY = dot.getY();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    /** Stops and puts the dot back where it started. */
    @Override
    public void reset() {
        running = false;
        dot.setX(startX);
        dot.setY(startY);
    }
}
