/*
 * SettingsComponents implementation that always returns a new Decoder built from the request's
 * source, the given options, and the cache and pool held here. Unlike ImageDecoderFactory, it
 * never returns null.
 */
package app.image;

import app.decode.DecodeOptions;
import app.decode.DecodeRequest;
import semaphore.BitmapCache;

public final class DecoderFactory implements SettingsComponents {
    public final BitmapCache cache;
    public final ArrayPool pool;

    public DecoderFactory(BitmapCache cache, ArrayPool pool) {
        this.cache = cache;
        this.pool = pool;
    }

    /** Builds a decoder for the request. */
    @Override
    public Decoder decode(DecodeRequest request, DecodeOptions options) {
        return new Decoder(request.source, options, cache, pool);
    }
}
