/*
 * Fresco fetch producer for local files. It opens the request's source file as a stream and hands
 * that stream, with the file's length, to the base class to build the EncodedImage.
 */
package exam.support;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.LocalFetchProducer;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class LocalFileFetchProducer extends LocalFetchProducer {
    @Override
    public EncodedImage getEncodedImage(ImageRequest imageRequest) throws IOException {
        // The file length, cast to int, is passed as the expected size, and a new FileInputStream
        // is opened on every call.
        return getEncodedImage(new FileInputStream(imageRequest.getSourceFile().toString()), (int) imageRequest.getSourceFile().length());
    }

    @Override
    public String getProducerName() {
        // The name under which this producer appears in the pipeline's producer events.
        return "LocalFileFetchProducer";
    }

    public LocalFileFetchProducer(Executor executor, PooledByteBufferFactory pooledByteBufferFactory, boolean z) {
        super(executor, pooledByteBufferFactory);
    }
}
