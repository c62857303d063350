package exam.support;

/**
 * Collects the coordinates of a data set's shapes in one float array before they are drawn.
 * countScale (the x phase) trims how many entries are fed, scale (the y phase) scales the values.
 */
public abstract class BufferedRenderer<T> {
    public final float[] vertices;
    /** Next free slot of vertices. */
    public int vertexCount = 0;
    public float countScale = 1f;
    public float scale = 1f;

    /**
     * The size is fixed here and the array never grows, so it must hold the largest feed.
     */
    public BufferedRenderer(int size) {
        vertices = new float[size];
    }

    /** Called when all entries are in: the next feed starts from the first slot again. */
    public void finish() {
        // Slots are not cleared; the next feed overwrites them from slot 0.
        vertexCount = 0;
    }

    /** Sets the x phase (how many entries are fed) and the y phase (how far values reach). */
    public void setPhases(float phaseX, float phaseY) {
        // The defaults of 1 feed every entry at full value.
        countScale = phaseX;
        scale = phaseY;
    }

    /** Number of floats the buffer holds. */
    public int size() {
        return vertices.length;
    }
}
