// Stands for Guava's AbstractFuture pieces DispatchRunnable kind 15 reads (its value field and
// cancellation marker, which Guava keeps private); the result and chained futures are Guava's.
package futures

import com.google.common.util.concurrent.AbstractFuture

open class BaseFuture {
    @JvmField @Volatile var value: Any? = null
}

class CancelledMarker
class TransformFuture : BaseFuture()
class ResultFuture : AbstractFuture<Any?>()
class ChainedFuture : AbstractFuture<Any?>()
