// Stand in for Coil's disk cache (DiskCacheValue: the cache, a plain holder of its settings, as the
// image loader stand-in keeps nothing on disk) and its settings (DiskCacheConfig: file system,
// directory, size).
package app.defaults

import app.media.io.DiskFileSystem
import app.media.io.DiskPath

class DiskCacheValue(@JvmField val config: DiskCacheConfig)

class DiskCacheConfig(@JvmField val fileSystem: DiskFileSystem, @JvmField val directory: DiskPath, @JvmField val maxSize: Long)
