/*
 * Walks an SEI payload one message at a time, reading each type and size with
 * readNon255TerminatedValue. Messages of type 4 whose header values match the accepted country,
 * provider and identifier are handed to consumeCaptionData, which replays the same bytes to every
 * sink. After each message the position is set to the computed next message, so any bytes a branch
 * did not read are skipped.
 */
package exam.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads SEI messages and passes the caption data they carry to caption sinks.
 */
public final class SeiReader {

  public static void consumeSeiMessages(long pesTimeUs, ParsableByteArray seiPayload, CaptionSink[] captionSinks) {
    // One leftover byte cannot hold both a type and a size, so the loop stops.
    while (seiPayload.bytesLeft() > 1 ) {
      int payloadType = readNon255TerminatedValue(seiPayload);
      int payloadSize = readNon255TerminatedValue(seiPayload);
      int nextPayloadPosition = seiPayload.getPosition() + payloadSize;
      // A size of -1 means the data ran out. Either case jumps to the limit, which ends the loop.
      if (payloadSize == -1 || payloadSize > seiPayload.bytesLeft()) {
        Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        nextPayloadPosition = seiPayload.limit();
      } else if (payloadType == 4 && payloadSize >= 8) {
        int countryCode = seiPayload.readUnsignedByte(); // 181 = 0xB5, USA
        int providerCode = seiPayload.readUnsignedShort();
        // Provider 49 carries an extra four-byte code, while provider 47 instead has one extra
        // byte that is skipped below.
        int providerOrientedCode = providerCode == 49 ? seiPayload.readInt() : 0;
        int userIdentifier = seiPayload.readUnsignedByte();
        if (providerCode == 47) {
          seiPayload.skipBytes(1);
        }
        boolean userDataTag = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userIdentifier == 3;
        if (providerCode == 49) {
          userDataTag &= providerOrientedCode == 1195456820; // 0x47413934
        }
        if (userDataTag) {
          consumeCaptionData(pesTimeUs, seiPayload, captionSinks);
        }
      }
      seiPayload.setPosition(nextPayloadPosition);
    }
  }

  /**
   * Reads a value coded as a run of 255 bytes plus a final byte, or returns -1 if the data runs out.
   */
  public static int readNon255TerminatedValue(ParsableByteArray seiBuffer) {
    // Bytes are summed until one is not 255; for example, 255, 255, 10 gives 520.
    int value = 0;
    int b;
    do {
      if (seiBuffer.bytesLeft() == 0) {
        return -1;
      }
      b = seiBuffer.readUnsignedByte();
      value += b;
    } while (b == 255);
    return value;
  }

  /**
   * Passes the caption data of a user data block to every sink.
   */
  public static void consumeCaptionData(long pesTimeUs, ParsableByteArray data, CaptionSink[] output) {
    int processingHeader = data.readUnsignedByte();
    boolean processFlag = (processingHeader & 0x40) != 0;
    if (!processFlag) {
      return;
    }
    data.skipBytes(1);

    // The low five bits give the count, at three bytes each; for example, header 0x43 has the
    // process flag set, a count of 3 and 9 bytes.
    int ccCount = (processingHeader & 0x1f);
    int fieldSize = ccCount * 3;
    int sampleStartPosition = data.getPosition();
    for (CaptionSink captionSink : output) {
      // Rewinding before each sink lets every sink consume the same bytes.
      data.setPosition(sampleStartPosition);
      captionSink.consume(data, fieldSize);

      // A sample is emitted only when the timestamp is known; otherwise the data is consumed
      // without a sample.
      if (pesTimeUs != C.TIME_UNSET) {
        captionSink.outputSample(pesTimeUs, 1, fieldSize, 0, null);
      }
    }
  }

}
