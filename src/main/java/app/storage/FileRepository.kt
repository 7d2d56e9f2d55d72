package app.storage

/** The files' store ImageRequestCoroutine's kind 0 calls through its implementation. */
interface FileRepository
