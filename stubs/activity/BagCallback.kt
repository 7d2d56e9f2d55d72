// Stands for a cancellable that a lifecycle-closeable bag holds (ResourceReleaser kind 3 cancels it).
package activity

fun interface BagCallback {
    fun cancel()
}
