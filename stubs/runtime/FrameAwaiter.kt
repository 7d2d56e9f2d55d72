// Stands for the Compose runtime's private BroadcastFrameClock.FrameAwaiter: a frame callback and
// the continuation that waits for its result (diagnostics.frameAwaiterResume runs one).
package runtime

import kotlin.coroutines.Continuation

class FrameAwaiter(@JvmField val onFrame: ((Long) -> Any?)?, @JvmField val continuation: Continuation<Any?>?)
