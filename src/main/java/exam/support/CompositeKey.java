/*
 * Builds a cache key from a model id, a signature, a target size and the coders that produce a
 * resource. In memory, equality compares the id, signature and size plus all six coders by equals,
 * while hashCode mixes only the id, signature, width and height. For the disk cache,
 * updateDiskCacheKey feeds the size, id, signature, both decoder ids and the transformation into a
 * digest, so the encoder, transcoder and source encoder do not change the disk key.
 */
package exam.support;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The key of one load in the memory and disk caches: the model's id, its signature, the size and the
 * coders that make the resource. Two loads with equal keys share one cached resource.
 */
public final class CompositeKey implements Key {
    public final String id;
    public final Key signature;
    public final int width;
    public final int height;
    public final ResourceDecoder cacheDecoder;
    public final ResourceDecoder decoder;
    public final Transformation transformation;
    public final Object[] coders;

    public CompositeKey(String id, Key signature, int width, int height, ResourceDecoder cacheDecoder, ResourceDecoder decoder,
            Transformation transformation, ResourceEncoder encoder, ResourceTranscoder transcoder, Encoder sourceEncoder) {
        this.id = id;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.cacheDecoder = cacheDecoder;
        this.decoder = decoder;
        this.transformation = transformation;
        // Arrays.equals compares these slot by slot, so a null coder matches only a null in the
        // same slot.
        this.coders = new Object[]{cacheDecoder, decoder, transformation, encoder, transcoder, sourceEncoder};
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Width and height go in first as 8 big-endian bytes; e.g. 100 by 50 adds 00 00 00 64 00
        // 00 00 32.
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(height).array());
        messageDigest.update(id.getBytes(CHARSET));
        signature.updateDiskCacheKey(messageDigest);
        if (cacheDecoder != null) {
            messageDigest.update(cacheDecoder.getId().getBytes(CHARSET));
        }
        if (decoder != null) {
            messageDigest.update(decoder.getId().getBytes(CHARSET));
        }
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) o;
        return id.equals(other.id) && signature.equals(other.signature) && width == other.width
                && height == other.height && Arrays.equals(coders, other.coders);
    }

    @Override
    public int hashCode() {
        // Leaving the coders out of the hash is consistent with equals, since equal keys still
        // share the id, signature and size.
        return 31 * (31 * (31 * id.hashCode() + signature.hashCode()) + width) + height;
    }
}
