/*
 * Pooled holder for byte buffers, their sizes and a count, offset and length; recycle() returns it
 * through releaseCallback.
 */
package exam.support;

import java.nio.ByteBuffer;

public class BufferHolder extends PooledBuffer
{
    public ByteBuffer[] buffers;
    public int[] sizes;
    
    public int count;
    public int offset;
    public int length;
    public PooledBuffer.PoolReleaseCallback<BufferHolder> releaseCallback;

    @Override
    public void recycle() {
        this.releaseCallback.release(this);
    }
}
