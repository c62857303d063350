/*
 * Finds ID3 tags at the start of an extractor input and decodes the first one. peekId3Data peeks
 * one header at a time into the shared 10-byte buffer and adds each tag's length to a running
 * total. It then leaves the peek position just after the last tag. Calls share that buffer, so
 * concurrent calls on one instance would overwrite each other's header.
 */
package exam.support;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class Id3Peeker {
    public final ParsableByteArray buffer;
    
    public Id3Peeker() {
        // Ten bytes hold exactly one tag header.
        this.buffer = new ParsableByteArray(10);
    }

    /**
     * Reads back-to-back 10-byte tag headers. Only the first tag is decoded and later ones are
     * skipped. Returns null when the stream does not start with a tag.
     */
    public Metadata peekId3Data(final ExtractorInput stream, Id3Decoder.FramePredicate loader) throws IOException {
        Metadata record = null;
        int totalSize = 0;
        while (true) {
            try {
                stream.peekFully(this.buffer.getData(), 0, 10);
            }
            catch (EOFException e) {
                // An end of stream while reading a header just ends the scan.
                break;
            }
            this.buffer.setPosition(0);
            // 4801587 is the "ID3" tag header marker
            if (this.buffer.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the three bytes between the marker and the four-byte size.
            this.buffer.skipBytes(3);
            // The size counts only the body, not the 10-byte header.
            final int size = this.buffer.readSynchSafeInt();
            if (record == null) {
                // The header still in the buffer becomes the first 10 bytes of the data passed to
                // the decoder.
                final byte[] temp = readTag(stream, this.buffer.getData(), size);
                record = new Id3Decoder(loader).decode(temp, temp.length);
            }
            else {
                stream.advancePeekPosition(size);
            }
            // Example: tags with bodies of 100 and 50 bytes give totalSize 170.
            totalSize += 10 + size;
        }
        // Rewinds and then skips every whole tag, which also undoes the header read that ended the
        // loop.
        stream.resetPeekPosition();
        stream.advancePeekPosition(totalSize);
        return record;
    }

    /**
     * Returns the header plus the body. An end of stream inside the body is not caught here.
     */
    private static byte[] readTag(final ExtractorInput stream, final byte[] header, final int size) throws IOException {
        // Long, so a large size cannot overflow the int sum.
        final long total = 10L + size;
        // Starts with at most 4096 body bytes, so a large declared size is not allocated all at
        // once.
        byte[] data = new byte[Math.min(size, 4096) + 10];
        System.arraycopy(header, 0, data, 0, 10);
        int filled = 10;
        while (filled < total) {
            if (filled == data.length) {
                // Doubles the buffer, capped at the total. For example, size 10000 grows 4106,
                // 8212, 10010.
                data = Arrays.copyOf(data, (int) Math.min(total, 2L * data.length));
            }
            // Fills the rest of the current array; once it is full, the loop either grows it again
            // or ends.
            final int chunk = data.length - filled;
            stream.peekFully(data, filled, chunk);
            filled += chunk;
        }
        return data;
    }
}
