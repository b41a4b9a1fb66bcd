package app.media;

import java.io.IOException;

/** An ExifInputStream over bytes that DataSourceAdapter can move to any position. */
public final class SeekableExifInputStream extends ExifInputStream {
    public SeekableExifInputStream(byte[] data) {
        super(data);
    }

    public void seek(long position) throws IOException {
        if (bytesRead > position) {
            bytesRead = 0;
            dataStream.reset();
        }
        skipBytesFully((int) (position - bytesRead));
    }
}
