// Stands for media3's MimeTypes under the name format.MimeTypes: normalize is normalizeMimeType (a
// MIME type in lower case).
package format;

public final class MimeTypes {
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(java.util.Locale.ROOT);
    }
}
