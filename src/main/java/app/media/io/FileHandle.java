/*
 * Shares one RandomAccessFile among the readers made by newReader, counting them under a
 * ReentrantLock that also guards the closed flag. close sets closed at once, so any later
 * newReader or size call throws IllegalStateException, but it closes the file only when no readers
 * are counted. File calls run inside synchronized(this), a monitor separate from the lock.
 */
package app.media.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A RandomAccessFile shared by readers. Closing the handle only closes the file once no readers
 * are open.
 */
public final class FileHandle implements Closeable {
  public final ReentrantLock lock = new ReentrantLock();
  public final RandomAccessFile file;
  public int readerCount;
  public boolean closed;

  public FileHandle(RandomAccessFile file) {
    this.file = file;
  }

  public final FileReader newReader(long pos) {
    lock.lock();
    try {
      if (closed) throw new IllegalStateException("closed");
      readerCount++;
    } finally {
      lock.unlock();
    }
    return new FileReader(this, pos);
  }

  @Override public final void close() {
    try {
      lock.lock();
      try {
        if (closed) return;
        closed = true;
        // While readers are still counted, close returns and the file stays open.
        if (readerCount != 0) return;
      } finally {
        lock.unlock();
      }
      synchronized (this) {
        file.close();
      }
    } catch (IOException e) {
      // The IOException leaves unchecked; sneakyThrow itself throws, so the outer throw never
      // runs.
      throw sneakyThrow(e);
    }
  }

  public final long size() throws IOException {
    lock.lock();
    try {
      if (closed) throw new IllegalStateException("closed");
    } finally {
      lock.unlock();
    }
    synchronized (this) {
      return file.length();
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
