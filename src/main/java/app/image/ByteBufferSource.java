/*
 * Metadata holding an in-memory ByteBuffer, which ImageDecoderFactory decodes directly.
 */
package app.image;

import app.media2.Value;
import java.nio.ByteBuffer;

public final class ByteBufferSource extends Value {
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
