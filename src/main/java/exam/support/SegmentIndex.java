/*
 * Maps times to byte offsets for a stream of fixed-size blocks, each block being one segment of
 * scale/rate seconds. The constructor derives the segment count and duration; getSeekPoints clamps
 * the target's segment and pairs it with the next one when the target falls between them.
 */
package exam.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

/**
 * Index over equally sized segments between a start and an end offset.
 */
public final class SegmentIndex implements SeekMap {
    public final StreamFormat descriptor;
    public final long dataStartPosition;
    public final long durationUs;
    public final int scale;
    public final long segmentCount;

    public SegmentIndex(final StreamFormat descriptor, final int scale, final long dataStartPosition, final long dataEndPosition) {
        this.descriptor = descriptor;
        this.scale = scale;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops any trailing partial block, e.g. 1000 bytes with blockSize 300
        // gives 3 segments.
        this.segmentCount = (dataEndPosition - dataStartPosition) / descriptor.blockSize;
        this.durationUs = timeOfSegment(segmentCount);
    }

    public final long timeOfSegment(long segment) {
        // Segment n starts at n*scale/rate seconds, e.g. n=10, scale=4, rate=8000 gives 5000 us.
        return Util.scaleLargeTimestamp(segment * scale, C.MICROS_PER_SECOND, descriptor.rate);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(final long timeUs) {
        long segment = Util.constrainValue(descriptor.rate * timeUs / (C.MICROS_PER_SECOND * scale), 0L, segmentCount - 1);
        long segmentPosition = dataStartPosition + segment * descriptor.blockSize;
        long ts = timeOfSegment(segment);
        final SeekPoint current = new SeekPoint(ts, segmentPosition);
        // A second point is added only when the target lies past this segment's start and a later
        // segment exists.
        if (ts < timeUs && segment != segmentCount - 1) {
            segment++;
            segmentPosition = dataStartPosition + segment * descriptor.blockSize;
            ts = timeOfSegment(segment);
            final SeekPoint next = new SeekPoint(ts, segmentPosition);
            return new SeekMap.SeekPoints(current, next);
        } else {
            return new SeekMap.SeekPoints(current);
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
