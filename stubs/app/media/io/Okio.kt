// Stand in for the okio names Coil's decoders read (app/image): FileRef is okio's Path (toFile),
// SourceKind an image source's file system (LOCAL: okio's FileSystem.SYSTEM), ReadBuffer a served
// okio Buffer, WrappingSource okio's ForwardingSource over an app.media.io.ReadableSource, and
// ReleasableSource a closable source.
package app.media.io

import java.io.Closeable
import java.io.File

class FileRef(@JvmField val path: okio.Path) {
    fun toFile(): File = path.toFile()
}

enum class SourceKind { LOCAL, OTHER }

class ReadBuffer(@JvmField val buffer: okio.Buffer = okio.Buffer())

open class WrappingSource(@JvmField val delegate: ReadableSource) {
    /** Reads up to [byteCount] bytes into [buffer], -1 at the end. */
    open fun read(buffer: ReadBuffer, byteCount: Long): Long = delegate.readInto(buffer.buffer, byteCount)
}

interface ReleasableSource : Closeable
