// Stands for media3's Format.Builder under the name format.FormatBuilder (a plain stand-in).
package format;

public final class FormatBuilder {
    public String mimeType;
    public long offset;
}
