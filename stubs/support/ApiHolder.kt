// Plain stand-in for a library's count of calls in flight (the animation group's kind 11 runs a
// pending action only while it is 0); which library is not settled, and nothing builds that kind.
package support

class ApiHolder {
    @JvmField val activeCount = atomic.AtomicCounter()
}
