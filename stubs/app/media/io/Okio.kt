// Stand in for the okio names Coil's decoders and disk cache read (app/image, app/defaults): FileRef
// is okio's Path (toFile; DiskPath the same, resolving a child), DiskFileSystem okio's FileSystem
// (SourceKind.LOCAL = FileSystems.DEFAULT is FileSystem.SYSTEM, FileSystems.TEMP_DIRECTORY its
// temporary directory), ReadBuffer a served okio Buffer, WrappingSource okio's ForwardingSource over
// an app.media.io.ReadableSource, and ReleasableSource a closable source.
package app.media.io

import java.io.Closeable
import java.io.File

open class FileRef(@JvmField val path: okio.Path) {
    fun toFile(): File = path.toFile()
}

class DiskPath(path: okio.Path) : FileRef(path) {
    fun resolve(child: String) = DiskPath(path.resolve(child))
}

interface DiskFileSystem {
    val fileSystem: okio.FileSystem
}

enum class SourceKind(override val fileSystem: okio.FileSystem) : DiskFileSystem { LOCAL(okio.FileSystem.SYSTEM) }

object FileSystems {
    @JvmField val DEFAULT: DiskFileSystem = SourceKind.LOCAL
    @JvmField val TEMP_DIRECTORY = DiskPath(okio.FileSystem.SYSTEM_TEMPORARY_DIRECTORY)
}

class ReadBuffer(@JvmField val buffer: okio.Buffer = okio.Buffer())

open class WrappingSource(@JvmField val delegate: ReadableSource) {
    /** Reads up to [byteCount] bytes into [buffer], -1 at the end. */
    open fun read(buffer: ReadBuffer, byteCount: Long): Long = delegate.readInto(buffer.buffer, byteCount)
}

interface ReleasableSource : Closeable
