// Stands for media3's ExtractorInput under the name extractor.ExtractorInput (a plain stand-in): the
// bytes an extractor reads.
package extractor;

public interface ExtractorInput {
    /** Skips up to length bytes; the count, or -1 at the end. */
    int readUpTo(int length);

    /** The next length bytes into target without consuming them; false at the end. */
    boolean peekFully(byte[] target, int offset, int length);
}
