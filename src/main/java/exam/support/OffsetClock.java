package exam.support;

import com.google.common.base.Preconditions;

/**
 * Input clock that starts at an arbitrary offset in another input clock. The
 * current, start and end of this clock are based off of the provided clock.
 */
public final class OffsetClock extends ForwardingInput {
  public final long offset;

  public OffsetClock(ExtendedDataInput input, long offset) {
    super(input);
    // The offset may not exceed the input's current position, so the current position starts
    // non-negative; for example, current 120 with offset 100 gives 20.
    Preconditions.checkArgument(input.getCurrent() >= offset);
    this.offset = offset;
  }

  @Override
  public long getStart() {
    // Start, end and current all shift by the same offset, so distances between them are
    // unchanged.
    return super.getStart() - offset;
  }

  @Override
  public long getEnd() {
    return super.getEnd() - offset;
  }

  @Override
  public long getCurrent() {
    return super.getCurrent() - offset;
  }
}
