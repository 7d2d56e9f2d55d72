// Stands for media3's Extractor (androidx.media3.extractor) under the name extractor.Extractor: a
// plain stand-in, as media3 decodes nothing on a JVM. extract is its init (hands it the output).
package extractor;

public interface Extractor {
    void extract(ExtractorOutput output);

    /** Reads on from input: 0 to be called again, -1 at the end. */
    int read(ExtractorInput input, PositionHolder seekPosition);

    boolean sniff(ExtractorInput input);

    void seek(long position, long timeUs);

    void release();
}
