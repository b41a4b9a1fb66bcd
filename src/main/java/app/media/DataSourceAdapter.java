/*
 * Serves MediaDataSource reads by seeking the wrapped stream only when the requested position
 * differs from the tracked one, then reading no more than the stream reports as available. The
 * tracked position advances by each read and becomes -1 after a failure or end of stream, which
 * forces a seek on the next call.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Adapts a seekable stream to the platform {@code MediaDataSource}.
 */
public final class DataSourceAdapter extends MediaDataSource {
  public long position;
  
  public final SeekableExifInputStream source;

  public DataSourceAdapter(SeekableExifInputStream source) {
    this.source = source;
  }

  @Override
  public final int readAt(long position, byte[] buffer, int offset, int size) {
    if (size == 0) {
      return 0;
    }

    if (position < 0) {
      return -1;
    }
    try {
      if (this.position != position) {
        InputStream inputStream = this.source;
        long j = this.position;
        // Rejects positions at or past the known end: at position 100 with 50 bytes available, a
        // request for 150 returns -1.
        if (j >= 0 && position >= inputStream.available() + j) {
          return -1;
        }
        this.source.seek(position);
        this.position = position;
      }
      int readCount = this.source.read(buffer, offset, size > this.source.available() ? this.source.available() : size);

      if (readCount >= 0) {
        this.position += readCount;
        return readCount;
      }
    } catch (IOException e) {
    }
    this.position = -1;
    return -1;
  }

  @Override
  public final long getSize() {
    // Returning -1 tells the platform the size is unknown.
    return -1;
  }

  @Override
  public final void close() {
  }
}
