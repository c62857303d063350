/*
 * Decodes a data source into a GifResult that holds either an animated GIF header or a static
 * bitmap. decode borrows a temporary byte buffer from a pool, passes it through decodeDispatch and
 * returns it to the pool afterwards. When the source has a stream, the stream is buffered, its
 * header type is read and the stream is rewound. GIF data then goes to the GIF decoder. Any other
 * type, or a GIF that fails to decode, falls back to the bitmap decoder. Sources without a stream
 * go straight to the bitmap decoder.
 */
package exam.support;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public  class ImageDecoder implements ResourceDecoder<DataSource, GifResult> {
    public final ArrayPool arrayPool;
    public final ResourceDecoder<DataSource, Bitmap> bitmapDecoder;
    public final ResourceDecoder<InputStream, GifHeader> gifDecoder;

    /**
     * Built on the first getId call from both decoders' ids and reused on later calls.
     */
    public String cachedId;
    /**
     * This factory and readerFactory are replaceable. The short constructor fills both with the
     * shared static defaults.
     */
    public final HeaderParserFactory parserFactory;
    public final StreamReaderFactory readerFactory;


    public ImageDecoder(ResourceDecoder<DataSource, Bitmap> bitmapDecoder,
                        ResourceDecoder<InputStream, GifHeader> gifDecoder, ArrayPool arrayPool) {
        this(bitmapDecoder, gifDecoder, arrayPool, HEADER_PARSER_FACTORY, READER_FACTORY);
    }

    public ImageDecoder(ResourceDecoder<DataSource, Bitmap> bitmapDecoder,
                        ResourceDecoder<InputStream, GifHeader> gifDecoder, ArrayPool arrayPool, HeaderParserFactory parserFactory,
                        StreamReaderFactory readerFactory) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
        this.parserFactory = parserFactory;
        this.readerFactory = readerFactory;
    }

    @Override
    public Resource<GifResult> decode(DataSource source, int width, int height)
            throws IOException {
        ByteArrayPool byteArrayPool = ByteArrayPool.get();
        byte[] tempBytes = byteArrayPool.getBytes();
        GifResult result;
        try {
            result = decodeDispatch(source, width, height, tempBytes);
        } finally {
            // The finally block hands the buffer back even when decoding throws, so the pool never
            // loses it.
            byteArrayPool.put(tempBytes);
        }
        // A null result becomes a null resource rather than an empty wrapper.
        return result != null ? new GifResultResource(result) : null;
    }

    public final GifResult decodeDispatch(DataSource source, int width, int height, byte[] tempBytes)
            throws IOException {
        if (source.getStream() != null) {
            return decodeWithBytes(source, width, height, tempBytes);
        } else {
            return decodeBitmap(source, width, height);
        }
    }

    public final GifResult decodeWithBytes(DataSource source, int width, int height, byte[] tempBytes)
            throws IOException {
        InputStream is = source.getStream();
        InputStream toRead = readerFactory.wrap(is, tempBytes);
        // Mark the start so the stream can be rewound after reading the header.
        toRead.mark(2048);
        ImageHeaderParser.ImageType type = parserFactory.getImageType(toRead);
        // Rewinding to the mark lets the chosen decoder start at the first byte instead of after
        // the header bytes the parser consumed.
        toRead.reset();

        GifResult result = null;
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = decodeGif(toRead, width, height);
        }
        // Decoding the gif may fail even if the type matches.
        if (result == null) {
            // Also reached for every non-GIF type; the wrapped stream and the original file
            // descriptor are passed on.
            result =
                    decodeBitmap(
                            new DataSource(toRead, source.getFileDescriptor()),
                            width,
                            height);
        }
        return result;
    }

    public final GifResult decodeBitmap(DataSource source, int width, int height) throws IOException {
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height);
        // A null bitmap yields null, so the caller can tell that decoding failed. Otherwise the
        // bitmap is wrapped with no GIF header.
        return bitmapResource != null ? new GifResult(bitmapResource, /*gifHeaderResource=*/ null) : null;
    }

    public final GifResult decodeGif(InputStream is, int width, int height) throws IOException {
        Resource<GifHeader> gifHeaderResource = gifDecoder.decode(is, width, height);

        if (gifHeaderResource != null) {
            // For example, a 3-frame GIF keeps its header resource, while a 1-frame GIF becomes a
            // static result built from the header's data.
            GifHeader gifHeader = gifHeaderResource.get();
            // Greater than one frame keeps the gif resource.
            if (gifHeader.getFrameCount() > 1) {
                return new GifResult(/*bitmapResource=*/ null, gifHeaderResource);
            } else {
                // Otherwise return a static resource.
                GifDrawableBuilder builder = new GifDrawableBuilder(gifHeader.getData(), arrayPool);
                return new GifResult(builder, /*gifHeaderResource=*/ null);
            }
        }

        // A null return here makes decodeWithBytes fall back to the bitmap decoder.
        return null;
    }

    @Override
    public String getId() {
        if (cachedId == null) {
            // The GIF id comes first. For example, ids "G" and "B" give "GB".
            cachedId = gifDecoder.getId() + bitmapDecoder.getId();
        }
        return cachedId;
    }

    public static class HeaderParserFactory {
        public ImageHeaderParser.ImageType getImageType(InputStream is) throws IOException {
            // A new parser is made on every call. It consumes bytes from the stream, which is why
            // decodeWithBytes marks and resets around it.
            return new DefaultImageHeaderParser().getType(is);
        }
    }

    public static class StreamReaderFactory {
        public InputStream wrap(InputStream is, byte[] buffer) {
            // Wraps the stream around the temporary buffer that decode borrowed from the pool.
            return new RecyclableBufferedInputStream(is, buffer);
        }
    }

    public static final HeaderParserFactory HEADER_PARSER_FACTORY = new HeaderParserFactory();
    public static final StreamReaderFactory READER_FACTORY = new StreamReaderFactory();
}
