/*
 * Extractor with three modes. In modes 0 and 1, extract, read, sniff and seek are forwarded to a
 * FormatSniffer that recognises PNG or BMP by a two-byte signature. Mode 2 wraps a Format instead:
 * it accepts any input, declares a single track, and gives that track the given Format with its
 * MIME type set to unknown text and its offset taken from the position. Reading in mode 2 just
 * drains the input. Seeking does nothing in mode 2, and release does nothing in any mode.
 */
package app.media;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.FormatSniffer;
import extractor.PositionHolder;
import extractor.TrackOutput;
import extractor.UnseekableSeekMap;

import format.Format;
import format.FormatBuilder;
import format.MimeTypes;

public final class ImageExtractor implements Extractor {
    public final int switching_field;
    public final Object delegate;

    /**
     * Any value other than 1 receives the PNG sniffer.
     */
    public ImageExtractor(int i) {
        this.switching_field = i;
        // 16973 is 0x424D ("BM") and 35152 is 0x8950: the first two bytes of BMP and PNG files.
        switch (i) {
            case 1:
                this.delegate = new FormatSniffer(16973, 2, "image/bmp");
                return;
            default:
                this.delegate = new FormatSniffer(35152, 2, "image/png");
                return;
        }
    }

    /**
     * Mode 2 keeps the Format itself as the delegate, so later calls cast the delegate to Format
     * instead of FormatSniffer.
     */
    public ImageExtractor(Format format) {
        this.switching_field = 2;
        this.delegate = format;
    }

    private final void reset() {
    }

    private final void prepare() {
    }

    private final void finish() {
    }

    private final void seekInternal(long position, long totalHits) {
    }

    @Override
    public final void extract(ExtractorOutput output) {
        switch (this.switching_field) {
            case 0:
                ((FormatSniffer) this.delegate).extract(output);
                return;
            case 1:
                ((FormatSniffer) this.delegate).extract(output);
                return;
            default:
                TrackOutput trackOutput = output.track(0, 3);
                output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                // endTracks follows the only track call, so the output sees exactly one track.
                output.endTracks();
                Format format = (Format) this.delegate;
                FormatBuilder builder = format.buildUpon();
                builder.mimeType = MimeTypes.normalize("text/x-unknown");
                builder.offset = format.position;
                trackOutput.format(new Format(builder));
                return;
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder lastHit) {
        switch (this.switching_field) {
            case 0:
                return ((FormatSniffer) this.delegate).read(input, lastHit);
            case 1:
                return ((FormatSniffer) this.delegate).read(input, lastHit);
            default:
                // Everything the input offers is read and discarded; 0 is returned after each
                // read, and -1 once the input itself returns -1.
                int read = input.readUpTo(Integer.MAX_VALUE);
                return read == -1 ? -1 : 0;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        switch (this.switching_field) {
            case 0:
                return ((FormatSniffer) this.delegate).sniff(input);
            case 1:
                return ((FormatSniffer) this.delegate).sniff(input);
            default:
                // Mode 2 claims any input without inspecting it.
                return true;
        }
    }

    @Override
    public final void seek(long dpToPx, long height) {
        switch (this.switching_field) {
            case 0:
                ((FormatSniffer) this.delegate).seek(dpToPx, height);
                return;
            case 1:
                ((FormatSniffer) this.delegate).seek(dpToPx, height);
                return;
        }
    }

    @Override
    public final void release() {
        switch (this.switching_field) {
        }
    }
}
