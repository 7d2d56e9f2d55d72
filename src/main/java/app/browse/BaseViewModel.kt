/*
 * Base for screen models that run one background task at a time in the given scope, exposing a
 * loading flag and a message as Compose state for the UI.
 */
package app.browse

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.Msg

abstract class BaseViewModel(val scope: CoroutineScope) {

    var job: Job? = null
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val messageState: MutableState<Msg?> = mutableStateOf(null)

    fun isLoading(): Boolean = loadingState.value
    fun getMessage(): Msg? = messageState.value

    fun <T> runTask(
        work: suspend () -> T,
        done: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Any running task is cancelled first, and the old message is cleared so the screen shows
        // only what the new task reports.
        job?.cancel()
        loadingState.value = true
        setMessage(null)
        job = scope.launch {
            try {
                val result = work()
                loadingState.value = false
                done(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                loadingState.value = false
                onError(e)
            }
        }
    }

    fun setMessage(msg: Msg?) {
        messageState.value = msg
    }
}
