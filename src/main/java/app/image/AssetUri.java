/*
 * Metadata naming an asset path; ImageDecoderFactory opens it via getAssets().
 */
package app.image;

import app.media2.Value;

public final class AssetUri extends Value {
    public final String path;

    public AssetUri(String path) {
        this.path = path;
    }
}
