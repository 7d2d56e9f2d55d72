package blocking

import app.action.Action0
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

class BlockingCallsTest {
    // A blocking call whose caller is cancelled is interrupted (CoroutineTask's kind 7), and its
    // thread is left clear for the next call.
    @Test fun aCancelledCallIsInterrupted() = runBlocking {
        val owner = ScopeOwner(Dispatchers.IO)
        var interrupted = false
        val call = async { BlockingCalls.run(owner, Action0 { try { Thread.sleep(10_000) } catch (e: InterruptedException) { interrupted = true } }) }
        delay(200)
        val start = System.currentTimeMillis()
        call.cancel()
        call.join()
        assertTrue(interrupted && System.currentTimeMillis() - start < 2_000)
        assertTrue(BlockingCalls.run(owner, Action0 { Thread.currentThread().isInterrupted }) == false)
    }
}
