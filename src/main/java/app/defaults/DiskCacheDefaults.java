package app.defaults;

import android.os.StatFs;

import app.media.io.DiskFileSystem;
import app.media.io.DiskPath;
import app.media.io.FileSystems;

import java.io.File;

import util.CoreUtils;

/**
 * LazyDefaultProvider's id 0, moved out of it (its case hands on to create): Coil's disk cache, in the
 * temporary directory, sized from the volume.
 */
public final class DiskCacheDefaults {
    private DiskCacheDefaults() {
    }

    public static Object create() {
        DiskFileSystem fileSystem = FileSystems.DEFAULT;
        DiskPath directory = FileSystems.TEMP_DIRECTORY.resolve("coil3_disk_cache");
        // This is the 10 MiB floor. It stays the cache size if anything in the try block
        // throws.
        long maxSize = 10485760L;
        try {
            File file = directory.toFile();
            // StatFs needs a path that exists. The result of mkdir is ignored, so an
            // existing directory is fine.
            file.mkdir();
            String absolutePath = file.getAbsolutePath();
            StatFs fs = new StatFs(absolutePath);
            long blockCountLong = fs.getBlockCountLong();
            // 2% of the volume, kept between 10 MiB and 250 MiB.
            maxSize = CoreUtils.coerceIn((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
        } catch (Exception e) {
        }
        DiskCacheValue value = new DiskCacheValue(new DiskCacheConfig(fileSystem, directory, maxSize));
        return value;
    }
}
