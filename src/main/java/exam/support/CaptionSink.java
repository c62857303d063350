/*
 * Takes caption bytes from a parsable array and emits samples described by time, flags, size,
 * offset and encryption data.
 */
package exam.support;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Receives caption bytes and their samples.
 */
public interface CaptionSink {
    void consume(ParsableByteArray data, int length);

    void outputSample(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData);
}
