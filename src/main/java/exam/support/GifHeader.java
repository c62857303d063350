package exam.support;

/**
 * A decoded GIF: its frame count and the bytes it was decoded from.
 */
public interface GifHeader {
    /**
     * Number of frames in the GIF.
     */
    int getFrameCount();

    /**
     * The encoded GIF bytes, not decoded pixels.
     */
    byte[] getData();
}
