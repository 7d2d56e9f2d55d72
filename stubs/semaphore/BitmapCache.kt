// Stand in for the kotlinx Semaphore Coil's decoders share as their parallelism lock: Pipeline the
// Semaphore type, BitmapCache one of [permits] permits (the served kotlinx Semaphore).
package semaphore

import kotlinx.coroutines.sync.Semaphore

interface Pipeline : Semaphore

class BitmapCache(permits: Int) : Pipeline, Semaphore by Semaphore(permits)
