// Stands for emoji2's metadata loader callback (TaskRunnable kind 0).
package app.loading

abstract class LoadCallback {
    abstract fun onLoaded(data: Any?)
    abstract fun onFailed(error: Throwable?)
}
