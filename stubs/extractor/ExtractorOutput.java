// Stands for media3's ExtractorOutput under the name extractor.ExtractorOutput (a plain stand-in):
// where an extractor declares its tracks and seek map.
package extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void seekMap(UnseekableSeekMap seekMap);

    void endTracks();
}
