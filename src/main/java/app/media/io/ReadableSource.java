package app.media.io;

import java.io.Closeable;

/**
 * Bytes flow into a caller-supplied Buffer, and closing comes from Closeable.
 */
public interface ReadableSource extends Closeable {
  long readInto(Buffer buffer, long byteCount);
}
