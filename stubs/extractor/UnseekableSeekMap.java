// Stands for media3's SeekMap.Unseekable under the name extractor.UnseekableSeekMap: a stream that
// cannot seek, of the given duration.
package extractor;

public final class UnseekableSeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
