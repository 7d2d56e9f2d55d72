// Stands for media3's PositionHolder under the name extractor.PositionHolder: where an extractor
// asks the reader to seek to.
package extractor;

public final class PositionHolder {
    public long position;
}
