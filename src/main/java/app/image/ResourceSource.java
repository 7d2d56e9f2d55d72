/*
 * Metadata naming a resource by package and id; ImageDecoderFactory decodes it only for its own
 * package.
 */
package app.image;

import app.media2.Value;

public final class ResourceSource extends Value {
    public final String packageName;
    public final int resId;

    public ResourceSource(String packageName, int resId) {
        this.packageName = packageName;
        this.resId = resId;
    }
}
