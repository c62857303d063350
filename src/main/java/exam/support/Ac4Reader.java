/*
 * Splits an AC-4 elementary stream from transport stream payloads into samples for one audio
 * track. consume runs a three-step state machine. findSyncWord finds the sync word, readInto
 * gathers a 16-byte header, parseFormat derives format, frame size and duration, and the frame
 * body is copied to trackOutput. Parse state persists across calls, so a frame may span payloads.
 * packetStarted supplies timestamps, and seek resets the state.
 */
package exam.support;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class Ac4Reader implements ElementaryStreamReader {
    /**
     * Sixteen-byte header store; headerBuffer wraps the same array, so bytes written through
     * headerBuffer are what parseFormat reads through bitArray.
     */
    public final ParsableBitArray bitArray = new ParsableBitArray(new byte[16]);
    public int bytesRead;
    public long sampleTimeUs;

    public final String trackId;
    public Format format;
    public int frameSize;
    public final ParsableByteArray headerBuffer = new ParsableByteArray(bitArray.data);
    public boolean hasCrc;
    public String language;
    public boolean lastByteWasPrefix;
    public int state = 0;
    /**
     * Stays C.TIME_UNSET until packetStarted gives a pts; while unset, frame data is written but
     * no sample metadata is emitted.
     */
    public long timestampUs = C.TIME_UNSET;
    public TrackOutput trackOutput;

    public Ac4Reader() {
        this(null);
    }

    public Ac4Reader(String trackId) {
        this.trackId = trackId;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // generateNewId runs first so that getFormatId and getTrackId report the new id.
        idGenerator.generateNewId();
        language = idGenerator.getFormatId();
        trackOutput = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    public final boolean readInto(ParsableByteArray source, byte[] target, int targetLength) {
        // Copies no more than the source holds and the target still lacks; e.g. bytesRead 2,
        // targetLength 16, 5 bytes left copies 5, leaves bytesRead 7 and returns false.
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        source.readBytes(target, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    @RequiresNonNull("output")
    public final void parseFormat() {
        bitArray.setPosition(0);
        Ac4Util.SyncFrameInfo aC4Header = Ac4Util.parseAc4SyncframeInfo(bitArray);
        // A Format is built and sent only when none exists or the channel count, sample rate or
        // MIME type changed, so repeated identical headers emit it once.
        if (format == null || aC4Header.channelCount != format.channelCount || aC4Header.sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
            Format newFormat = new Format.Builder()
                    .setLanguage(trackId)
                    .setSampleMimeType("audio/ac4")
                    .setChannelCount(aC4Header.channelCount)
                    .setSampleRate(aC4Header.sampleRate)
                    .setId(language)
                    .build();
            format = newFormat;
            trackOutput.format(newFormat);
        }
        frameSize = aC4Header.frameSize;
        // One frame's duration in microseconds, by integer division: 2048 samples at 48000 Hz give
        // 2048000000 / 48000 = 42666.
        sampleTimeUs = (((long) aC4Header.sampleCount) * 1000000) / format.sampleRate;
    }

    @Override
    public void seek() {
        state = 0;
        bytesRead = 0;
        lastByteWasPrefix = false;
        hasCrc = false;
        timestampUs = C.TIME_UNSET;
    }

    @Override
    public void consume(ParsableByteArray data) {
        Assertions.checkStateNotNull(trackOutput);
        while (true) {
            while (data.bytesLeft() > 0) {
                switch (state) {
                    case 0:
                        if (findSyncWord(data)) {
                            state = 1;
                            // The sync word already consumed by findSyncWord is written back so
                            // the emitted header starts with it; -84 is the signed byte form of
                            // 172, and the second byte restores the 64 or 65 that was matched.
                            headerBuffer.getData()[0] = -84;
                            headerBuffer.getData()[1] = (byte) (hasCrc ? 65 : 64);
                            bytesRead = 2;
                            break;
                        } else {
                            break;
                        }
                    case 1:
                        if (readInto(data, headerBuffer.getData(), 16)) {
                            parseFormat();
                            headerBuffer.setPosition(0);
                            trackOutput.sampleData(headerBuffer, 16);
                            state = 2;
                            break;
                        } else {
                            break;
                        }
                    case 2:
                        // frameSize counts the 16 header bytes already in bytesRead, so only the
                        // rest of the frame body is copied here.
                        int bytesToRead = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                        trackOutput.sampleData(data, bytesToRead);
                        this.bytesRead += bytesToRead;
                        if (this.bytesRead == this.frameSize) {
                            // Metadata covers the whole frame from its sync word, then the
                            // timestamp advances by one frame duration for the next frame in the
                            // same packet.
                            if (this.timestampUs != C.TIME_UNSET) {
                                trackOutput.sampleMetadata(this.timestampUs, 1, this.frameSize, 0, null);
                                this.timestampUs += this.sampleTimeUs;
                            }
                            this.state = 0;
                            break;
                        } else {
                            break;
                        }
                }
            }
            return;
        }
    }

    public final boolean findSyncWord(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            if (!lastByteWasPrefix) {
                // lastByteWasPrefix survives between calls, so a prefix at the end of one payload
                // pairs with the first byte of the next.
                lastByteWasPrefix = data.readUnsignedByte() == 172;
            } else {
                int nextByte = data.readUnsignedByte();
                // A repeated 172 keeps the flag set, so 172, 172, 65 matches on the third byte and
                // sets hasCrc.
                lastByteWasPrefix = nextByte == 172;
                if (nextByte == 64 || nextByte == 65) {
                    hasCrc = nextByte == 65;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void packetStarted(long pts, int flags) {
        if (pts != C.TIME_UNSET) {
            timestampUs = pts;
        }
    }
}
