/*
 * Finds a zip file's end of central directory record by scanning backward from the file's end,
 * then computes a CRC32 over the central directory byte range that the record names. fileCrc32
 * opens the file read-only and makes both calls on one handle. It closes the handle in a finally
 * block, so a ZipException or read failure still releases the file.
 */
package exam.support;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCrc {

    public static class EndOfCentralDirectory { public long offset; public long size; }

    /**
     * Reads in chunks of at most 16384 bytes, so a size of 40000 is read as 16384, 16384 and 7232.
     * End of file stops the loop early, and the CRC then covers only the bytes read. A size of
     * zero asks for zero bytes, gets 0, and returns the CRC of no data.
     */
    public static long crc32Range(RandomAccessFile raf, EndOfCentralDirectory zinfo) throws IOException {
        CRC32 crc = new CRC32();

        long numBytesToChecksum = zinfo.size;

        raf.seek(zinfo.offset);
        byte[] buffer = new byte[16384];
        int read = raf.read(buffer, 0,
                (int) Math.min(16384L, numBytesToChecksum));
        while (read != -1) {
            crc.update(buffer, 0, read);

            numBytesToChecksum -= read;
            if (numBytesToChecksum == 0) {
                break;
            }

            read = raf.read(buffer, 0,
                    (int) Math.min(16384L, numBytesToChecksum));
        }

        return crc.getValue();
    }

    public static long fileCrc32(File archive) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(archive, "r");
        try {
            EndOfCentralDirectory zinfo = readEndOfCentralDirectory(raf);
            return crc32Range(raf, zinfo);
        } finally {
            raf.close();
        }
    }

    public static EndOfCentralDirectory readEndOfCentralDirectory(RandomAccessFile raf)
            throws IOException, ZipException {
        // 22 bytes is the minimal size of the end of central directory record
        long scanOffset = raf.length() - 22L;
        // A file shorter than 22 bytes gives a negative offset.
        if (scanOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }

        // scan back at most 64 KiB for the record (room for the archive comment)
        long stopOffset = scanOffset - 65536L;
        if (stopOffset < 0) {
            stopOffset = 0;
        }

        // end of central directory signature, stored little-endian
        final int endSigAsInt = Integer.reverseBytes(0x06054b50);
        while (true) {
            raf.seek(scanOffset);
            if (raf.readInt() == endSigAsInt) {
                raf.skipBytes(2);  // diskStart
                raf.skipBytes(2);  // centralDirectoryStartDisk
                raf.skipBytes(2);  // numEntries
                raf.skipBytes(2);  // totalNumberEntries
                EndOfCentralDirectory zinfo = new EndOfCentralDirectory();
                // The mask keeps the unsigned 32-bit value, so a raw -1 becomes 4294967295 rather
                // than a negative size.
                zinfo.size = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;  // centralDirectorySize
                zinfo.offset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;  // centralDirectoryOffset
                return zinfo;
            }

            // Steps back one byte each time. For a 30-byte file, offsets 8 down to 0 are tried
            // before failing.
            scanOffset--;
            if (scanOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
    }
}
