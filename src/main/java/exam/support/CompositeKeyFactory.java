/*
 * Builds CompositeKey instances on request.
 */
package exam.support;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class CompositeKeyFactory {
    /**
     * Passes all ten arguments unchanged and in the same order to the CompositeKey constructor,
     * returning a new key on each call.
     */
    public CompositeKey create(String id, Key key, int width, int height, ResourceDecoder firstDecoder, ResourceDecoder secondDecoder, Transformation transform, ResourceEncoder consumer, ResourceTranscoder converter, Encoder writer) {
        return new CompositeKey(id, key, width, height, firstDecoder, secondDecoder, transform, consumer, converter, writer);
    }
}
