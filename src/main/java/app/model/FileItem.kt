package app.model

import java.io.File

/** A file the files' store holds. */
class FileItem(val file: File)
