// Stands for media3's BackgroundThreadStateHandler (DispatchRunnable kind 12): the state it keeps,
// the handler it posts to, and the state its update task last applied.
package store

class StateStore(@JvmField var handler: Any?) {
    @JvmField var state: Any? = null
    @JvmField var applied: Any? = null
}
