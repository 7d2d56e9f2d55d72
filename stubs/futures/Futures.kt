// Stands for Guava's AbstractFuture pieces DispatchRunnable kinds 15 and 22 read (its value field
// and cancellation marker, which Guava keeps private) and a chained future, which is Guava's.
package futures

import com.google.common.util.concurrent.AbstractFuture

open class BaseFuture {
    @JvmField @Volatile var value: Any? = null
}

class CancelledMarker
class TransformFuture : BaseFuture()
class ResultFuture : BaseFuture()
class ChainedFuture : AbstractFuture<Any?>()
