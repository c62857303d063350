package exam.support;

/**
 * Layout of an uncompressed stream: frames per second and bytes per block of frames.
 */
public final class StreamFormat {
    public final int rate;
    public final int blockSize;

    public StreamFormat(int rate, int blockSize) {
        // Both values are stored unchecked, so zero or negative ones are accepted.
        this.rate = rate;
        this.blockSize = blockSize;
    }
}
