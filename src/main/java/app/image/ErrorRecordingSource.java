package app.image;

import app.media.io.ReadBuffer;
import app.media.io.ReadableSource;
import app.media.io.WrappingSource;

/**
 * A source wrapper that remembers the last exception thrown by [read], so it
 * can be inspected after a failed read.
 */
public final class ErrorRecordingSource extends WrappingSource {

    /** The last exception thrown by [read], if any. */
    public Exception error;

    public ErrorRecordingSource(ReadableSource inner) {
        super(inner);
    }

    @Override
    public final long read(ReadBuffer buffer, long position) {
        try {
            return super.read(buffer, position);
        } catch (Exception e) {
            // The exception is stored and then rethrown, so callers still see the failure. A later
            // successful read does not clear error.
            this.error = e;
            throw e;
        }
    }
}
