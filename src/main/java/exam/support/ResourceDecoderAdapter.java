/*
 * Adapts a stream decoder to files. decode opens a FileInputStream on the file, passes it and the
 * requested size to the wrapped decoder, and closes it afterwards.
 */
package exam.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a file by opening it and handing its stream to a stream decoder.
 */
public class ResourceDecoderAdapter<Z> implements ResourceDecoder<File, Z> {
    public final ResourceDecoder<InputStream, Z> streamDecoder;

    public ResourceDecoderAdapter(ResourceDecoder<InputStream, Z> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public Resource<Z> decode(File source, int width, int height) throws IOException {
        // A missing or unreadable file throws FileNotFoundException here, before the stream
        // decoder is called.
        InputStream is = new FileInputStream(source);
        try {
            return streamDecoder.decode(is, width, height);
        } finally {
            // Runs even when decode throws. The stream is closed once decode returns, so the
            // resource must not read from it later.
            is.close();
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
