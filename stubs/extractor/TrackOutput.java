// Stands for media3's TrackOutput under the name extractor.TrackOutput (a plain stand-in): a track's
// format.
package extractor;

public interface TrackOutput {
    void format(format.Format format);
}
