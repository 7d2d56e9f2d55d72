// Stands for media3's Format under the name format.Format (a plain stand-in): a track's MIME type
// and its subsample offset (position); buildUpon copies it into a FormatBuilder.
package format;

public final class Format {
    public final String mimeType;
    public final long position;

    public Format(FormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.position = builder.offset;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = mimeType;
        builder.offset = position;
        return builder;
    }
}
