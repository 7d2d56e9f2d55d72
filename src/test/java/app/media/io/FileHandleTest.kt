/*
 * Checks that FileHandle keeps its RandomAccessFile open while any reader taken from it is still
 * open. After close, the handle refuses new readers, but an existing reader keeps reading to the
 * end of the file. The underlying file is proven closed when length() fails.
 */
package app.media.io

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FileHandleTest {
    /** A reader opened before the handle closes still reads; the file closes with the last reader. */
    @Test fun theFileClosesOnlyOnceTheHandleAndItsLastReaderAre() {
        // The temp file holds the four bytes 1, 2, 3, 4 and is removed when the JVM exits.
        val file = File.createTempFile("handle", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3, 4)); deleteOnExit() }
        val handle = FileHandle(RandomAccessFile(file, "r"))
        // This reader starts at offset 2, so it sees only the bytes 3 and 4.
        val reader = handle.newReader(2)
        handle.close()
        assertThrows(IllegalStateException::class.java) { handle.newReader(0) }
        val buffer = okio.Buffer()
        // The reader asks for up to 10 bytes and gets the 2 left; the next read returns -1 at the
        // end of the file.
        assertEquals(2L, reader.readInto(buffer, 10))
        assertArrayEquals(byteArrayOf(3, 4), buffer.readByteArray())
        assertEquals(-1L, reader.readInto(buffer, 10))
        reader.close()
        // RandomAccessFile.length throws IOException once the file is closed, which proves the
        // reader's close released it.
        assertThrows(IOException::class.java) { handle.file.length() }
    }
}
