// Stands for media3's SingleSampleExtractor under the name extractor.FormatSniffer (a plain
// stand-in): a file whose first signatureLength bytes are signature is one image track of mimeType.
package extractor;

/**
 * Checks leading bytes against signature, then declares one image track of mimeType.
 */
public final class FormatSniffer implements Extractor {
    public final int signature;
    public final int signatureLength;
    public final String mimeType;

    public FormatSniffer(int signature, int signatureLength, String mimeType) {
        this.signature = signature;
        this.signatureLength = signatureLength;
        this.mimeType = mimeType;
    }

    @Override public boolean sniff(ExtractorInput input) {
        byte[] head = new byte[signatureLength];
        if (!input.peekFully(head, 0, signatureLength)) return false;
        int value = 0;
        for (byte b : head) value = (value << 8) | (b & 0xff);
        return value == signature;
    }

    @Override public void extract(ExtractorOutput output) {
        TrackOutput track = output.track(0, 4);
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
        output.endTracks();
        format.FormatBuilder builder = new format.FormatBuilder();
        builder.mimeType = mimeType;
        track.format(new format.Format(builder));
    }

    /**
     * Drops bytes; media3 writes them to the track as one sample.
     */
    @Override public int read(ExtractorInput input, PositionHolder seekPosition) {
        return input.readUpTo(Integer.MAX_VALUE) == -1 ? -1 : 0;
    }

    @Override public void seek(long position, long timeUs) {
    }

    @Override public void release() {
    }
}
