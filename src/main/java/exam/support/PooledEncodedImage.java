package exam.support;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;

/**
 * An encoded image held in pooled bytes; the pipeline's EncodedImage.
 */
public class PooledEncodedImage extends EncodedImage {
    public PooledEncodedImage(CloseableReference<PooledByteBuffer> pooledByteBufferRef) {
        super(pooledByteBufferRef);
    }
}
