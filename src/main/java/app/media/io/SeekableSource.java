/*
 * Extends a readable source with channel reads, its current okio buffer and seeking.
 */
package app.media.io;

import java.nio.channels.ReadableByteChannel;

public interface SeekableSource extends ReadableSource, ReadableByteChannel {
  okio.Buffer currentBuffer();
  boolean seekTo(long bufferPos);
}
