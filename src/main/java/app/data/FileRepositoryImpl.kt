package app.data

import app.storage.FileRepository
import kotlin.coroutines.CoroutineContext

/** The files' store, whose calls run on [dispatcher]. */
class FileRepositoryImpl(val dispatcher: CoroutineContext) : FileRepository
