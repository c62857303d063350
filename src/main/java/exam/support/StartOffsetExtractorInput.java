/*
 * Presents part of an ExtractorInput as a stream whose position 0 is the wrapped input's absolute
 * position offset, so an extractor can start parsing mid-stream. Reads, skips and peeks go
 * straight to the wrapped input, and only the three reported positions are shifted down.
 */
package exam.support;

import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.common.base.Preconditions;

/**
 * Extractor input that starts at an arbitrary offset in another extractor input. The
 * peek position, length and position of this input are based off of the provided input.
 */
public final class StartOffsetExtractorInput extends ForwardingExtractorInput {
  /**
   * Absolute position in the wrapped input that this input reports as 0; it is fixed at
   * construction.
   */
  public final long offset;

  public StartOffsetExtractorInput(ExtractorInput input, long offset) {
    super(input);
    // The offset may not exceed the input's current position, so the current position starts
    // non-negative; for example, current 120 with offset 100 gives 20.
    Preconditions.checkArgument(input.getPosition() >= offset);
    this.offset = offset;
  }

  @Override
  public long getPeekPosition() {
    // Start, end and current all shift by the same offset, so distances between them are
    // unchanged.
    return super.getPeekPosition() - offset;
  }

  @Override
  public long getLength() {
    return super.getLength() - offset;
  }

  @Override
  public long getPosition() {
    return super.getPosition() - offset;
  }
}
