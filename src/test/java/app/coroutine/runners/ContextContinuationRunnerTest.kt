package app.coroutine.runners

import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: kotlinx probes for android.os.Build, which a plain JVM test would leave broken
// for the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class ContextContinuationRunnerTest {
    // Starts [block] as a coroutine through the runner, on a real kotlinx scope.
    private fun run(block: (Any?, Any?) -> Any?, first: Result<Unit> = Result.success(Unit)) = runBlocking(Dispatchers.Default) {
        withTimeout(5_000) {
            suspendCoroutine<Any?> { done -> ContextContinuationRunner(done, done.context, block, done).resumeWith(first) }
        }
    }

    @Test fun aSuspendingBlockResumesAndCompletesWithItsResult() {
        // The block suspends and is resumed from another thread, as a suspend function would be.
        val got = run({ _, cont ->
            @Suppress("UNCHECKED_CAST")
            thread { Thread.sleep(10); (cont as Continuation<Any?>).resume("done") }
            COROUTINE_SUSPENDED
        })
        assertEquals("done", got)
    }

    @Test fun failuresReachTheCompletion() {
        var ran = false
        val started = runCatching { run({ _, _ -> ran = true }, Result.failure(IllegalStateException("cancelled"))) }
        assertEquals("cancelled", started.exceptionOrNull()?.message)
        assertFalse(ran)
        val resumed = runCatching {
            run({ _, cont ->
                @Suppress("UNCHECKED_CAST")
                thread { (cont as Continuation<Any?>).resumeWithException(IllegalArgumentException("lost")) }
                COROUTINE_SUSPENDED
            })
        }
        assertEquals("lost", resumed.exceptionOrNull()?.message)
    }
}
