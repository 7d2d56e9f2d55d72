/*
 * Chooses an ImageDecoder.Source for a request, first from a local file and then from the holder's
 * metadata, and wraps it in a Decoder with the options and cache. Only the ARGB_8888 and HARDWARE
 * configs qualify. Any other config, metadata with no matching branch, or a failed seek yields
 * null.
 */
package app.image;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import app.decode.DecodeOptions;
import app.decode.DecodeRequest;
import app.decode.OptionUtils;
import app.media.io.FileRef;
import app.media.io.SourceKind;
import app.media2.Value;
import semaphore.BitmapCache;

/**
 * Creates a decoder backed by Android's {@link ImageDecoder} when the bitmap
 * config and the source allow it, else returns null.
 */
public final class ImageDecoderFactory implements SettingsComponents {
    public final BitmapCache cache;

    public ImageDecoderFactory(BitmapCache cache) {
        this.cache = cache;
    }

    @Override
    public Decoder decode(DecodeRequest request, DecodeOptions options) {
        Bitmap.Config config = OptionUtils.bitmapConfig(options);
        Context context = options.context;
        // Any other config, such as RGB_565, skips every branch below and returns null.
        if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE) {
            SourceHolder holder = request.source;
            SourceKind type = holder.type;
            ImageDecoder.Source source = null;
            // Only LOCAL holders are checked for a file; other types go straight to the metadata
            // branches.
            if (type == SourceKind.LOCAL) {
                FileRef file;
                switch (holder.kind) {
                    case 0:
                        // The read happens under the holder's lock so that a concurrent close is
                        // seen. A closed holder throws IllegalStateException instead of being
                        // decoded.
                        synchronized (holder.lock) {
                            if (holder.closed) {
                                throw new IllegalStateException("closed");
                            }
                            file = (FileRef) holder.source;
                        }
                        break;
                    default:
                        // A stream-backed LOCAL holder still fails fast when closed, but it has no
                        // file, so decoding moves on to its metadata.
                        synchronized (holder.lock) {
                            if (holder.closed) {
                                throw new IllegalStateException("closed");
                            }
                            file = null;
                        }
                        break;
                }
                if (file != null) {
                    source = ImageDecoder.createSource(file.toFile());
                }
            }
            if (source == null) {
                // Only stream-backed holders carry source metadata.
                Value metadata = holder.kind == 0 ? null : (Value) holder.source;
                if (metadata instanceof AssetUri) {
                    source = ImageDecoder.createSource(context.getAssets(), ((AssetUri) metadata).path);
                } else if (metadata instanceof FileDescriptorSource && Build.VERSION.SDK_INT >= 29) {
                    try {
                        AssetFileDescriptor descriptor = ((FileDescriptorSource) metadata).descriptor;
                        // Move the descriptor back to the start of its region before decoding.
                        Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
                        source = ImageDecoder.createSource(new DescriptorSupplier(descriptor));
                    } catch (ErrnoException e) {
                        source = null;
                    }
                } else if (metadata instanceof ResourceSource
                        && ((ResourceSource) metadata).packageName.equals(context.getPackageName())) {
                    source = ImageDecoder.createSource(context.getResources(), ((ResourceSource) metadata).resId);
                } else if (metadata instanceof ByteBufferSource) {
                    source = ImageDecoder.createSource(((ByteBufferSource) metadata).buffer);
                }
            }
            if (source != null) {
                // The Decoder receives both the ImageDecoder source and the original holder.
                return new Decoder(source, request.source, options, cache);
            }
        }
        return null;
    }
}
