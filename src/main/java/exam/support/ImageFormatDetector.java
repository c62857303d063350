package exam.support;

import com.facebook.common.internal.ByteStreams;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.webp.WebpSupportStatus;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.google.common.base.Throwables;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Class containing various utility methods for parsing image content based on their headers &amp;
 * signatures.
 */
public class ImageFormatDetector {

  public static final byte[] JPEG_SIGNATURE = {};
  public static final byte[] PNG_SIGNATURE = {};
  public static final byte[] FIRST_GIF_SIGNATURE = asciiBytes("");
  public static final byte[] SECOND_GIF_SIGNATURE = asciiBytes("");
  public static final byte[] BMP_SIGNATURE = asciiBytes("");
  // Number of header bytes read for format detection.
  public static final int HEADER_SIZE =
      IntMath.max(
          21,
          20,
          JPEG_SIGNATURE.length,
          PNG_SIGNATURE.length,
          6,
          BMP_SIGNATURE.length);

  /**
   * Returns true if subArray exists in array at position i.
   *
   * @param array the array (larger)
   * @param i the position at which to compare the sub array
   * @param subArray the sub array to look for
   * @return true if subArray exists in array at position i, false if it doesn't
   */
  public static boolean matchesAt(byte[] array, int i, byte[] subArray) {
    Preconditions.checkNotNull(array);
    Preconditions.checkNotNull(subArray);
    Preconditions.checkArgument(i >= 0);

    if (i + subArray.length > array.length) {
      return false;
    }

    for (int j = 0; j < subArray.length; j++) {
      if (array[i + j] != subArray[j]) {
        return false;
      }
    }
    return true;
  }

  /** Checks if the given header refers to a bitmap image. */
  public static boolean isBmp(byte[] imageHeaderBytes, int headerSize) {
    if (headerSize < BMP_SIGNATURE.length) {
      return false;
    }

    return matchesAt(imageHeaderBytes, 0, BMP_SIGNATURE);
  }

  /**
   * Attempts to read HEADER_SIZE bytes from the given InputStream, returning the number of bytes
   * actually read.
   *
   * @param is the InputStream to read from
   * @param imageHeaderBytes an empty byte[] to write header bytes to
   * @return the number of header bytes successfully read from the stream
   * @throws IOException if the stream cannot be read
   */
  public static int readHeader(InputStream is, byte[] imageHeaderBytes) throws IOException {
    Preconditions.checkNotNull(is);
    Preconditions.checkNotNull(imageHeaderBytes);
    Preconditions.checkArgument(imageHeaderBytes.length >= HEADER_SIZE);

    if (is.markSupported()) {
      try {
        is.mark(HEADER_SIZE);
        return ByteStreams.read(is, imageHeaderBytes, 0, HEADER_SIZE);
      } finally {
        is.reset();
      }
    } else {
      return ByteStreams.read(is, imageHeaderBytes, 0, HEADER_SIZE);
    }
  }

  public static byte[] asciiBytes(String s) {
    Preconditions.checkNotNull(s);
    try {
      return s.getBytes("ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("ASCII not found!", e);
    }
  }

  /** Checks if the given header refers to a GIF image. */
  public static boolean isGif(byte[] imageHeaderBytes, int headerSize) {
    if (headerSize < 6) {
      return false;
    }

    return matchesAt(imageHeaderBytes, 0, FIRST_GIF_SIGNATURE)
        || matchesAt(imageHeaderBytes, 0, SECOND_GIF_SIGNATURE);
  }

  /**
   * Reads the given InputStream to determine the format of the image contained. NOTE: Consider
   * whether you can avoid this method by calling {@link #detectFormat} on a byte[] instead.
   *
   * @param is an InputStream that contains image data
   * @return the ImageFormat for the image
   * @throws IOException if the stream can't be read
   */
  public static ImageFormat getImageFormat(InputStream is) throws IOException {
    Preconditions.checkNotNull(is);

    byte[] imageHeaderBytes = new byte[HEADER_SIZE];
    return detectFormat(imageHeaderBytes, readHeader(is, imageHeaderBytes));
  }

  /**
   * Tries to detect the image format of the image contained in a given header.
   *
   * @param imageHeaderBytes the header bytes of the image
   * @param headerSize the size of the provided header
   * @return the ImageFormat for the image
   */
  public static ImageFormat detectFormat(byte[] imageHeaderBytes, int headerSize) {
    Preconditions.checkNotNull(imageHeaderBytes);

    if (WebpSupportStatus.isWebpHeader(imageHeaderBytes, 0, headerSize)) {
      return detectWebpFormat(imageHeaderBytes, headerSize);
    }
    if (isJpeg(imageHeaderBytes, headerSize)) {
      return DefaultImageFormats.JPEG;
    }

    if (isPng(imageHeaderBytes, headerSize)) {
      return DefaultImageFormats.PNG;
    }

    if (isGif(imageHeaderBytes, headerSize)) {
      return DefaultImageFormats.GIF;
    }

    if (isBmp(imageHeaderBytes, headerSize)) {
      return DefaultImageFormats.BMP;
    }

    return ImageFormat.UNKNOWN;
  }

  /** Like {@link #getImageFormat(InputStream)}, but rethrows read failures unchecked. */
  public static ImageFormat getImageFormatQuietly(InputStream is) {
    try {
      return getImageFormat(is);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Tries to detect the exact WebP image type based on the header.
   *
   * @param imageHeaderBytes the header bytes of the image
   * @param headerSize the size of the provided header
   * @return the ImageFormat for the image
   */
  public static ImageFormat detectWebpFormat(byte[] imageHeaderBytes, int headerSize) {
    Preconditions.checkArgument(WebpSupportStatus.isWebpHeader(imageHeaderBytes, 0, headerSize));
    if (WebpSupportStatus.isSimpleWebpHeader(imageHeaderBytes, 0)) {
      return DefaultImageFormats.WEBP_SIMPLE;
    }
    if (WebpSupportStatus.isLosslessWebpHeader(imageHeaderBytes, 0)) {
      return DefaultImageFormats.WEBP_LOSSLESS;
    }
    if (WebpSupportStatus.isExtendedWebpHeader(imageHeaderBytes, 0, headerSize)) {
      if (WebpSupportStatus.isAnimatedWebpHeader(imageHeaderBytes, 0)) {
        return DefaultImageFormats.WEBP_ANIMATED;
      }
      if (WebpSupportStatus.isExtendedWebpHeaderWithAlpha(imageHeaderBytes, 0)) {
        return DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA;
      }
      return DefaultImageFormats.WEBP_EXTENDED;
    }
    return ImageFormat.UNKNOWN;
  }

  public static boolean isJpeg(byte[] imageHeaderBytes, int headerSize) {
    if (headerSize < JPEG_SIGNATURE.length) {
      return false;
    }
    return matchesAt(imageHeaderBytes, 0, JPEG_SIGNATURE);
  }

  public static boolean isPng(byte[] imageHeaderBytes, int headerSize) {
    if (headerSize < PNG_SIGNATURE.length) {
      return false;
    }
    return matchesAt(imageHeaderBytes, 0, PNG_SIGNATURE);
  }
}
