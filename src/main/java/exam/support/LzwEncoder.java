/*
 * Compresses width × height pixel indices with variable-width LZW and writes them to a stream.
 * encode writes the minimum code size byte, runs compress, then writes a zero-length terminator.
 * compress pulls pixels through readCode and looks up prefix+pixel pairs in an open-addressed hash
 * table. It hands each emitted code to writeCode, which packs bits low-first, widens codes and
 * blocks bytes through writeByte. All progress lives in instance fields shared by these methods.
 */
package exam.support;

// LZW compressor writing variable-length codes in length-prefixed sub-blocks.
public class LzwEncoder {
    public int blockLength;
    public int[] bitMasks;
    public byte[] blockBuffer;
    public int height;
    public int bitBuffer;
    public int inputLength;
    public int codeSize;
    public boolean clearPending;
    public int endCode;
    public int maxCode;
    public int width;
    public int freeCode;
    public int inputPos;
    public byte[] inputData;
    public int hashSize;
    public int[] hashCodes;
    public int minCodeSize;
    public int initialCodeSize;
    public int maxTableSize;
    public int[] hashKeys;
    public int clearCode;
    public int bitCount;
    public int maxBits;


    /**
     * colorDepth is raised to at least 2, so a 1-bit image still starts with a 2-bit minimum code
     * size. pixels must hold at least width × height entries.
     */
    public LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
        this.maxBits = 12;
        this.maxTableSize = (1 << this.maxBits);
        this.hashKeys = new int[5003];
        this.hashCodes = new int[5003];
        this.hashSize = 5003;
        this.freeCode = 0;
        this.clearPending = false;
        this.bitBuffer = 0;
        this.bitCount = 0;
        this.bitMasks = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535};
        this.blockBuffer = new byte[256];
        this.width = width;
        this.height = height;
        this.inputData = pixels;
        this.minCodeSize = Math.max(2, colorDepth);
    }

    public void encode(java.io.OutputStream out) throws java.io.IOException {
        out.write(this.minCodeSize);
        this.inputLength = (this.width * this.height);
        this.inputPos = 0;
        this.compress((this.minCodeSize + 1), out);
        out.write(0);
    }

    public void flushBlock(java.io.OutputStream out) throws java.io.IOException {
        if (this.blockLength > 0) {
            out.write(this.blockLength);
            out.write(this.blockBuffer, 0, this.blockLength);
            this.blockLength = 0;
        }
    }

    public void emitClear(java.io.OutputStream out) throws java.io.IOException {
        this.resetHashTable(this.hashSize);
        this.freeCode = (this.clearCode + 2);
        this.clearPending = true;
        this.writeCode(this.clearCode, out);
    }

    public final int readCode() {
        if (this.inputLength == 0) {
            return -1;
        }
        this.inputLength = (this.inputLength - 1);
        // Masking gives the unsigned value 0–255, which keeps -1 free as the end-of-input signal.
        return this.inputData[this.inputPos++] & 255;
    }

    public void writeByte(byte value, java.io.OutputStream out) throws java.io.IOException {
        this.blockBuffer[this.blockLength++] = value;
        // Blocks are flushed at 254 bytes, so every length prefix fits in one byte.
        if (this.blockLength >= 254) {
            this.flushBlock(out);
        }
    }

    public void writeCode(int code, java.io.OutputStream out) throws java.io.IOException {
        // Drops stale bits above the ones still pending, so the new code can be ORed in just above
        // them.
        this.bitBuffer &= this.bitMasks[this.bitCount];
        if (this.bitCount > 0) {
            this.bitBuffer |= (code << this.bitCount);
        } else {
            this.bitBuffer = code;
        }
        this.bitCount += this.codeSize;
        while (this.bitCount >= 8) {
            this.writeByte(((byte)(this.bitBuffer & 255)), out);
            this.bitBuffer >>= 8;
            this.bitCount -= 8;
        }

        // The width grows after the current code is written, once the next free code no longer
        // fits. For example, at 9 bits maxCode is 511, and freeCode 512 moves to 10 bits with
        // maxCode 1023. At 12 bits maxCode becomes 4096, which freeCode never exceeds, so growth
        // stops there.
        if ((this.freeCode > this.maxCode) || this.clearPending) {
            if (this.clearPending) {
                this.codeSize = this.initialCodeSize;
                this.maxCode = this.bitMask(this.codeSize);
                this.clearPending = false;
            } else {
                this.codeSize += 1;
                if (this.codeSize == this.maxBits) {
                    this.maxCode = this.maxTableSize;
                } else {
                    this.maxCode = this.bitMask(this.codeSize);
                }
            }
        }
        // The end code pushes out the last partial byte and the open block, so nothing stays
        // buffered.
        if (code == this.endCode) {
            while (this.bitCount > 0) {
                this.writeByte(((byte)(this.bitBuffer & 255)), out);
                this.bitBuffer >>= 8;
                this.bitCount -= 8;
            }
            this.flushBlock(out);
        }
    }

    public void compress(int initialBits, java.io.OutputStream out) throws java.io.IOException {
        this.initialCodeSize = initialBits;
        this.clearPending = false;
        this.codeSize = initialBits;
        this.maxCode = this.bitMask(initialBits);
        // Shift binds looser than minus, so this is 1 << (initialBits - 1). With 8-bit depth the
        // clear code is 256, the end code 257, the first free code 258, and codes start at 9 bits.
        this.clearCode = (1 << initialBits - 1);
        this.endCode = (this.clearCode + 1);
        this.freeCode = (this.clearCode + 2);
        this.blockLength = 0;
        int prefix = this.readCode();
        int hashShift = 0;
        for (int size = this.hashSize; size < 65536; size *= 2) {
            ++hashShift;
        }
        // The loop counts the doublings of 5003 needed to reach 65536 (four), which gives a hash
        // index shift of 4.
        hashShift = 8 - hashShift;
        int tableSize = this.hashSize;
        this.resetHashTable(tableSize);
        this.writeCode(this.clearCode, out);
        int pixel;
        outer:
        while ((pixel = this.readCode()) != -1) {
            // The pixel is packed above the 12-bit prefix code, so each prefix+pixel pair maps to
            // one integer.
            int key = (pixel << this.maxBits) + prefix;
            int index = (pixel << hashShift) ^ prefix;
            int existing = this.hashKeys[index];
            if (existing == key) {
                prefix = this.hashCodes[index];
                continue;
            } else if (existing >= 0) {
                // Secondary probing through the open-addressed hash table
                int step = tableSize - index;
                // At index 0 the step would equal the table size and land back on the same slot.
                if (index == 0) {
                    step = 1;
                }
                int probe;
                do {
                    index -= step;
                    if (index < 0) {
                        index += tableSize;
                    }
                    probe = this.hashKeys[index];
                    if (probe == key) {
                        prefix = this.hashCodes[index];
                        continue outer;
                    }
                }
                while (probe >= 0);
            }
            // With no match, the code for the longest known prefix is emitted and matching
            // restarts from this pixel. The empty slot where probing stopped receives the new
            // entry.
            this.writeCode(prefix, out);
            prefix = pixel;
            if (this.freeCode < this.maxTableSize) {
                int code = this.freeCode;
                this.freeCode = code + 1;
                this.hashCodes[index] = code;
                this.hashKeys[index] = key;
                continue;
            }
            // Once all 4096 codes are used, the table is cleared and a clear code is written
            // instead of adding the pair.
            this.emitClear(out);
        }
        this.writeCode(prefix, out);
        this.writeCode(this.endCode, out);
    }

    public final int bitMask(int bits) {
        return (1 << bits) - 1;
    }

    public void resetHashTable(int size) {
        int i = 0;
        while (i < size) {
            this.hashKeys[i] = -1;
            ++i;
        }
    }
}
