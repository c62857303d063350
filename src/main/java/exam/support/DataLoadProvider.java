package exam.support;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

/**
 * Provides the coders that load and store one data class as one resource class.
 */
public interface DataLoadProvider<T, Z> {
    /** Decodes the resource from its file in the disk cache. */
    ResourceDecoder<File, Z> getFileDecoder();

    /** Decodes the resource from the data. */
    ResourceDecoder<T, Z> getFileDescriptorDecoder();

    /** Writes the data to the disk cache. */
    Encoder<T> getFileDescriptorPool();

    /** Writes the resource to the disk cache. */
    ResourceEncoder<Z> getEncoder();
}
