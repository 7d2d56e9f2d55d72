package app.media.io;

import java.io.Closeable;

/**
 * Bytes flow into a caller-supplied Buffer, and closing comes from Closeable.
 */
public interface ReadableSource extends Closeable {
  /** okio Source.read: up to byteCount bytes into buffer, or -1 at the end. */
  long readInto(okio.Buffer buffer, long byteCount);
}
