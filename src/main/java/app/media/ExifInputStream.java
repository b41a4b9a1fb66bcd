/*
 * Wraps any InputStream in a DataInputStream and implements DataInput on top of it, decoding ints,
 * shorts and longs, and the floats and doubles built from them, in the order held in byteOrder,
 * which may change between reads. Read methods add to bytesRead so callers can follow their offset
 * into the data. Mark, reset, skipBytes and readLine are not supported; skipBytesFully skips
 * instead, reading into a reusable buffer when skip makes no progress.
 */
package app.media;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/** Reads primitive values in a chosen byte order and counts the bytes read. */
public class ExifInputStream extends InputStream implements DataInput {
    public static final ByteOrder littleEndianOrder = ByteOrder.LITTLE_ENDIAN;
    public static final ByteOrder bigEndianOrder = ByteOrder.BIG_ENDIAN;
    public final DataInputStream dataStream;
    /**
     * Fixed-width reads add their width before reading, so the count still rises when an
     * EOFException follows.
     */
    public int bytesRead;
    /**
     * Allocated on the first read fallback in skipBytesFully and reused after that.
     */
    public byte[] skipBuffer;
    /**
     * Compared by identity with the two constants above; any other value, such as null, makes
     * multi-byte reads throw IOException.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifInputStream(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    public ExifInputStream(InputStream in, ByteOrder byteOrder) {
        dataStream = new DataInputStream(in);
        dataStream.mark(0);
        bytesRead = 0;
        this.byteOrder = byteOrder;
    }

    public ExifInputStream(byte[] data) {
        this(new ByteArrayInputStream(data), ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final int available() throws IOException {
        return dataStream.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        ++bytesRead;
        return dataStream.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytes = dataStream.read(buffer, offset, length);
        bytesRead += bytes;
        return bytes;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++bytesRead;
        return dataStream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++bytesRead;
        // Reads through read() so the end of the stream shows up as a negative value and is
        // reported as EOFException.
        int ch = dataStream.read();
        if (ch < 0) {
            throw new EOFException();
        }
        return (byte) ch;
    }

    @Override
    public final char readChar() throws IOException {
        bytesRead += 2;
        // ReadChar, readBoolean and readUnsignedByte delegate to DataInputStream, so readChar is
        // big-endian whatever byteOrder says.
        return dataStream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Built on readLong, so the double follows the current byte order and counts as 8 bytes.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        // Built on readInt, so the float follows the current byte order and counts as 4 bytes.
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        bytesRead += buffer.length;
        dataStream.readFully(buffer);
    }

    @Override
    public final void readFully(byte[] buffer, int start, int count) throws IOException {
        bytesRead += count;
        dataStream.readFully(buffer, start, count);
    }

    @Override
    public final int readInt() throws IOException {
        bytesRead += 4;
        // All four bytes are read before the check; the OR of them is negative if any read
        // returned -1.
        int ch1 = dataStream.read();
        int ch2 = dataStream.read();
        int ch3 = dataStream.read();
        int ch4 = dataStream.read();
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        if (byteOrder == littleEndianOrder) {
            // Bytes 01 02 03 04 give 0x04030201 here and 0x01020304 in big-endian order.
            return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0));
        } else if (byteOrder == bigEndianOrder) {
            return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
        } else {
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        bytesRead += 8;
        int ch1 = dataStream.read();
        int ch2 = dataStream.read();
        int ch3 = dataStream.read();
        int ch4 = dataStream.read();
        int ch5 = dataStream.read();
        int ch6 = dataStream.read();
        int ch7 = dataStream.read();
        int ch8 = dataStream.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        }
        if (byteOrder == littleEndianOrder) {
            // Each byte is widened to long before shifting, because an int shift of 32 or more
            // would wrap, as Java masks int shift counts to five bits.
            return ((long) ch8 << 56) + ((long) ch7 << 48) + ((long) ch6 << 40)
                    + ((long) ch5 << 32) + ((long) ch4 << 24) + ((long) ch3 << 16)
                    + ((long) ch2 << 8) + ((long) ch1 << 0);
        } else if (byteOrder == bigEndianOrder) {
            return ((long) ch1 << 56) + ((long) ch2 << 48) + ((long) ch3 << 40)
                    + ((long) ch4 << 32) + ((long) ch5 << 24) + ((long) ch6 << 16)
                    + ((long) ch7 << 8) + ((long) ch8 << 0);
        } else {
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }

    @Override
    public final short readShort() throws IOException {
        bytesRead += 2;
        int ch1 = dataStream.read();
        int ch2 = dataStream.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        if (byteOrder == littleEndianOrder) {
            // The cast keeps the low 16 bits as a signed value: bytes FF 7F give 0x7FFF here and
            // 0xFF7F big-endian, which is -129.
            return (short) ((ch2 << 8) + (ch1 << 0));
        } else if (byteOrder == bigEndianOrder) {
            return (short) ((ch1 << 8) + (ch2 << 0));
        } else {
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }

    @Override
    public final String readUTF() throws IOException {
        bytesRead += 2;
        return dataStream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++bytesRead;
        return dataStream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        bytesRead += 2;
        int ch1 = dataStream.read();
        int ch2 = dataStream.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        if (byteOrder == littleEndianOrder) {
            // Same decoding as readShort but without the cast, so the result runs from 0 to 65535.
            return (ch2 << 8) + (ch1 << 0);
        } else if (byteOrder == bigEndianOrder) {
            return (ch1 << 8) + (ch2 << 0);
        } else {
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    public final void skipBytesFully(int count) throws IOException {
        int totalSkipped = 0;
        while (totalSkipped < count) {
            // Skip may return 0 before the end of the stream, so a lack of progress falls back to
            // reading.
            int skipped = (int) dataStream.skip(count - totalSkipped);
            if (skipped <= 0) {
                if (skipBuffer == null) {
                    skipBuffer = new byte[8192];
                }
                // Reads at most 8192 bytes per pass; skipping 20000 with no skip progress takes
                // reads of up to 8192, 8192 and 3616.
                final int skipBufferCount = Math.min(8192, count - totalSkipped);
                skipped = dataStream.read(skipBuffer, 0, skipBufferCount);
                // A return of -1 means the stream ended before count bytes were passed.
                if (skipped == -1) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
            }
            totalSkipped += skipped;
        }
        // BytesRead is updated once, after the whole skip succeeds; on EOFException it is left
        // unchanged.
        bytesRead += totalSkipped;
    }
}
