package app.media.io;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * okio's file-handle source: reads the handle's file from position on; closing it gives its count
 * back to the handle, which closes the file once it is closed and no reader is left.
 */
public final class FileReader implements ReadableSource {
  public final FileHandle handle;
  public long position;
  public boolean closed;

  public FileReader(FileHandle handle, long position) {
    this.handle = handle;
    this.position = position;
  }

  @Override public long readInto(okio.Buffer buffer, long byteCount) {
    if (closed) throw new IllegalStateException("closed");
    byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
    int read;
    try {
      synchronized (handle) {
        handle.file.seek(position);
        read = handle.file.read(bytes);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    if (read <= 0) return -1;
    buffer.write(bytes, 0, read);
    position += read;
    return read;
  }

  @Override public void close() throws IOException {
    if (closed) return;
    closed = true;
    handle.lock.lock();
    try {
      handle.readerCount--;
      if (handle.readerCount != 0 || !handle.closed) return;
    } finally {
      handle.lock.unlock();
    }
    synchronized (handle) {
      handle.file.close();
    }
  }
}
