package app.image;

import app.media.io.FileRef;
import app.media.io.ReleasableSource;
import app.media.io.SeekableSource;
import app.media.io.SourceKind;
import app.media2.Value;
import java.io.Closeable;

/**
 * Holds an image source and the stream read from it; closing the holder
 * closes the stream.
 */
public final class SourceHolder implements AutoCloseable {
    /**
     * Guards closed and stream. ImageDecoderFactory also reads closed under this same lock.
     */
    public final Object lock;
    public final Object source;
    public SeekableSource stream;
    public final SourceKind type;
    public boolean closed;
    /** 0 for a file-backed holder, 1 for a stream-backed one. */
    public final int kind;

    /** Wraps a file; no stream is open yet. */
    public SourceHolder(FileRef source, SourceKind sourceType) {
        this.kind = 0;
        this.source = source;
        this.type = sourceType;
        this.lock = new Object();
    }

    /** Wraps an already-open stream together with its metadata. */
    public SourceHolder(SeekableSource stream, SourceKind sourceType, Value source) {
        this.kind = 1;
        this.lock = new Object();
        this.stream = stream;
        this.type = sourceType;
        this.source = source;
    }

    @Override
    public void close() {
        switch (kind) {
            case 0:
                synchronized (lock) {
                    // Marked closed before the stream is closed, so the holder counts as closed
                    // even if close throws.
                    closed = true;
                    // A file-backed holder opens no stream at construction, so the stream may
                    // still be null here.
                    ReleasableSource s = (ReleasableSource) stream;
                    if (s != null) {
                        try {
                            s.close();
                        } catch (RuntimeException re) {
                            // Runtime exceptions from close propagate to the caller. Checked ones
                            // are dropped.
                            throw re;
                        } catch (Exception e) {
                            // best-effort
                        }
                    }
                }
                return;
            default:
                synchronized (lock) {
                    closed = true;
                    // A stream-backed holder receives its stream at construction, so it is not
                    // checked for null here.
                    Closeable s = stream;
                    try {
                        s.close();
                    } catch (RuntimeException re) {
                        throw re;
                    } catch (Exception e) {
                        // best-effort
                    }
                }
                return;
        }
    }
}
