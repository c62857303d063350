/*
 * Decodes DVB subtitle packets into DvbSubtitle objects through one DvbParser that is kept for the
 * decoder's whole life.
 */
package exam.support;

import java.util.List;

public final class DvbSubtitleDecoder extends SubtitleDecoder {
  public final DvbParser decoder;

  public DvbSubtitleDecoder(List<byte[]> content) {
    super("DvbDecoder");

    // Only the first initialization entry is read; its first two unsigned shorts go, in order, to
    // subIdxPage and subAncillPage.
    ByteReader reader = new ByteReader(content.get(0));
    int subIdxPage = reader.readUnsignedShort();
    int subAncillPage = reader.readUnsignedShort();
    decoder = new DvbParser(subIdxPage, subAncillPage);
  }

  @Override
  public Subtitle decode(byte[] data, int length, boolean reset) {
    if (reset) {
      decoder.reset();
    }
    return new DvbSubtitle(decoder.parse(data, length));
  }
}
