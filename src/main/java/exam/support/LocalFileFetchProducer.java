package exam.support;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class LocalFileFetchProducer extends FetchProducer {
    @Override
    public EncodedImage getEncodedImage(ImageRequest imageRequest) throws IOException {
        return newEncodedImage(new FileInputStream(imageRequest.getSourceFile().toString()), (int) imageRequest.getSourceFile().length());
    }

    @Override
    public String getProducerName() {
        return "LocalFileFetchProducer";
    }

    public LocalFileFetchProducer(Executor executor, PooledByteBufferFactory pooledByteBufferFactory, boolean z) {
        super(executor, pooledByteBufferFactory, z);
    }
}
