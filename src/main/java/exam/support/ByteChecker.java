package exam.support;

/**
 * Checks a byte range by processing it and testing for a zero result.
 */
public abstract class ByteChecker {

  public final boolean verify(byte[] buffer, int initialOffset, int toIndex) {
    // Always passes opcode 0; any nonzero result from process counts as failure.
    final int result = process(0, buffer, initialOffset, toIndex);
    return result == 0;
  }

  public abstract int process(int opcode, byte[] buffer, int offset, int length);
}
