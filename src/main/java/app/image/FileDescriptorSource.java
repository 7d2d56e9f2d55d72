/*
 * Metadata holding an AssetFileDescriptor, which ImageDecoderFactory decodes only on API 29 or
 * later.
 */
package app.image;

import android.content.res.AssetFileDescriptor;
import app.media2.Value;

public final class FileDescriptorSource extends Value {
    public final AssetFileDescriptor descriptor;

    public FileDescriptorSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
