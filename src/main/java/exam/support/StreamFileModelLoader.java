/*
 * Builds fetchers that load one model through a stream loader, a file-descriptor loader, or both,
 * and pair the two results in one DataSource. The composite fetcher forwards cancel and cleanup to
 * each sub-fetcher it holds. Loading tries the stream first and then the descriptor, and it
 * tolerates one side failing as long as the other has produced something.
 */
package exam.support;

import com.bumptech.glide.Priority;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

/**
 * Combines a loader for {@link InputStream}s and a loader for {@link ParcelFileDescriptor}s.
 * At least one of the two must be non null.
 *
 * @param <A> The type of model that will be loaded.
 */
public class StreamFileModelLoader<A> implements ModelLoader<A, DataSource> {
    public final ModelLoader<A, InputStream> streamLoader;
    public final ModelLoader<A, ParcelFileDescriptor> fileLoader;

    public StreamFileModelLoader(ModelLoader<A, InputStream> streamLoader,
                                 ModelLoader<A, ParcelFileDescriptor> fileLoader) {
        if (streamLoader == null && fileLoader == null) {
            throw new NullPointerException("At least one of streamLoader and fileDescriptorLoader must be non null");
        }
        this.streamLoader = streamLoader;
        this.fileLoader = fileLoader;
    }

    @Override
    public DataFetcher<DataSource> buildFetcher(A model, int width, int height) {
        DataFetcher<InputStream> streamFetcher = null;
        if (streamLoader != null) {
            streamFetcher = streamLoader.buildFetcher(model, width, height);
        }

        DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher = null;
        if (fileLoader != null) {
            fileDescriptorFetcher = fileLoader.buildFetcher(model, width, height);
        }

        // A loader may still return a null fetcher for this model. Null is returned only when both
        // do, so every StreamFileFetcher built here holds at least one fetcher.
        return streamFetcher == null && fileDescriptorFetcher == null
                ? null
                : new StreamFileFetcher(streamFetcher, fileDescriptorFetcher);
    }

    /**
     * Holds one or two sub-fetchers; either field may be null, so each call checks it first.
     */
    public static class StreamFileFetcher implements DataFetcher<DataSource> {

        public final DataFetcher<InputStream> streamFetcher;
        public final DataFetcher<ParcelFileDescriptor> fileFetcher;

        public StreamFileFetcher(DataFetcher<InputStream> streamFetcher, DataFetcher<ParcelFileDescriptor> fileFetcher) {
            this.streamFetcher = streamFetcher;
            this.fileFetcher = fileFetcher;
        }

        @Override
        public void cleanup() {
            if (streamFetcher != null) {
                streamFetcher.cleanup();
            }
            if (fileFetcher != null) {
                fileFetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            if (streamFetcher != null) {
                streamFetcher.cancel();
            }
            if (fileFetcher != null) {
                fileFetcher.cancel();
            }
        }

        @Override
        public String getId() {
            // The stream fetcher's id is preferred when there is one.
            return streamFetcher != null ? streamFetcher.getId() : fileFetcher.getId();
        }

        @Override
        public DataSource loadData(Priority priority) throws Exception {
            // Example: the stream throws and a descriptor fetcher exists, so the error is
            // swallowed and is stays null. If the descriptor then also throws, is is still null,
            // so that second exception propagates.
            InputStream is = null;
            if (streamFetcher != null) {
                try {
                    is = streamFetcher.loadData(priority);
                } catch (Exception e) {
                    if (Log.isLoggable("", Log.VERBOSE)) {
                    }
                    // A stream failure is rethrown only when there is no descriptor fetcher to
                    // fall back to.
                    if (fileFetcher == null) {
                        throw e;
                    }

                }
            }

            ParcelFileDescriptor fileDescriptor = null;
            if (fileFetcher != null) {
                try {
                    fileDescriptor = fileFetcher.loadData(priority);
                } catch (Exception e) {
                    if (Log.isLoggable("", Log.VERBOSE)) {
                    }
                    // A descriptor failure is rethrown only when no stream was obtained. If the
                    // stream succeeded, the result carries it with a null descriptor.
                    if (is == null) {
                        throw e;
                    }
                }
            }

            // Either part of the result may be null, for example when only one fetcher exists.
            return new DataSource(is, fileDescriptor);
        }
    }
}
