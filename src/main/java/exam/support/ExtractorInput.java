/*
 * Declares the reads an extractor makes on a stream: reads that consume bytes, and peeks that look
 * ahead from a separate peek position. Id3Peeker shows the peek pattern. peekFully and
 * advancePeekPosition walk over the tags, then resetPeekPosition and one more advance leave the
 * peek position just past them.
 */
package exam.support;

import java.io.IOException;

/**
 * Reader interface that adds position tracking, peeking and exact-length reads.
 */
public interface ExtractorInput extends com.google.android.exoplayer2.upstream.DataReader {
  long getPosition();

  void skipBytes(int bytes) throws IOException;

  int readIntValue(int width) throws IOException;

  long readLongValue();

  long getLength();

  @Override
  int read(byte[] buffer, int offset, int length) throws IOException;

  void readFully(byte[] buffer, int offset, int length) throws IOException;

  /**
   * Id3Peeker relies on this throwing EOFException at the end of the stream to stop its scan.
   */
  void peekFully(byte[] buffer, int offset, int length) throws IOException;

  void resetPeekPosition();

  void advancePeekPosition(int length) throws IOException;

  int readSomeBytes(byte[] buffer, int offset, int length) throws IOException;

  /**
   * allowEndOfInput decides whether running out of input returns false or throws.
   */
  boolean skipOrReadBit(int length, boolean allowEndOfInput) throws IOException;

  boolean readBooleanArray(byte[] buffer, int offset, int length, boolean allowEndOfInput)
      throws IOException;

  /**
   * Reads without consuming the bytes; allowEndOfInput works as in skipOrReadBit.
   */
  boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput)
      throws IOException;
}
