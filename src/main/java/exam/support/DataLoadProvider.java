package exam.support;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

/**
 * Provides the coders that load and store one data class as one resource class.
 */
public interface DataLoadProvider<T, Z> {
    /** Decodes the resource from its file in the disk cache. */
    ResourceDecoder<File, Z> getCacheDecoder();

    /** Decodes the resource from the data. */
    ResourceDecoder<T, Z> getSourceDecoder();

    /** Writes the data to the disk cache. */
    Encoder<T> getSourceEncoder();

    /** Writes the resource to the disk cache. */
    ResourceEncoder<Z> getEncoder();
}
