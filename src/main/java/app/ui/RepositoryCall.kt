package app.ui

import app.data.FileRepositoryImpl
import kotlinx.coroutines.CoroutineScope

/** ImageRequestCoroutine's kind 0 call on [repository] for file [name] of item [id]; no file holds its body, so it does nothing. */
class RepositoryCall(val repository: FileRepositoryImpl, val id: String, val name: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
