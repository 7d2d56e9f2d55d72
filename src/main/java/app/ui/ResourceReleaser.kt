/*
 * Undoes one registration when disposed. kind chooses what target and resource are cast to and how
 * the resource is detached: removing a listener or observer, dropping an insets reference,
 * animation and transition bookkeeping, or tearing down a bag of closeables and callbacks. kind is
 * fixed at construction, so an instance always performs the same undo step. A target or resource
 * of the wrong type for its kind makes dispose throw ClassCastException.
 */
package app.ui

import app.dorvonor.actions.CallBarBinding
import activity.BagCallback
import app.ui.LifecycleCallback
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.lifecycle.LifecycleOwner
import animation.AnimationGroup
import animation.ChildAnimation
import animation.ChildAnimationHolder
import animation.GroupAnimation
import animation.Scope
import animation.transition.Transition
import effects.Outcome
import foundation.WindowInsets
import app.action.Action1
import input.ListenerRegistry
import registry.Registration
import flow.state.DisposableHandle
import textfield.TextController
import viewcompat.ViewCompatHelper
import viewcompat.ViewInsetsHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Disposable that releases the resource registered for [kind] from its [target].
 */
class ResourceReleaser(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val resource: Any?) : DisposableHandle {

    override fun dispose() {
        when (kind) {
            // The CallBarBinding target is handed to the ItemHolder resource's detach.
            0 -> (resource as ItemHolder).detach(target as CallBarBinding)
            1 -> {
                val insets = target as WindowInsets
                val view = resource as View
                // Listeners are removed only when the last user releases the insets.
                if (--insets.accessCount == 0) {
                    val field = ViewCompatHelper.cachedField
                    ViewInsetsHelper.setInsetsListener(view, null)
                    ViewCompatHelper.setInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(insets.attachListener)
                }
            }
            2 -> (target as LifecycleOwner).lifecycle.removeObserver(resource as LifecycleCallback)
            3 -> {
                // Case 3 checks the outcome: with a value, it only releases the registration
                // handle; with neither a value nor an error, it throws; with only an error, it
                // tears down the registration's bag.
                val outcome = target as Outcome
                val registration = resource as Registration
                if (outcome.value == null) {
                    if (outcome.error == null) {
                        throw IllegalStateException("Unreachable")
                    }
                    val bag = registration.bag
                    val callbacks = bag.callbacks
                    val closeables = bag.closeables
                    val iterator = closeables.iterator()
                    while (iterator.hasNext()) {
                        val closeable: Any? = iterator.next()
                        // The AutoCloseable test comes first, so any object that is also
                        // AutoCloseable takes that path and not a later one. A type not matched
                        // here throws IllegalArgumentException and stops the loop partway.
                        when (closeable) {
                            is AutoCloseable -> closeable.close()
                            is ExecutorService -> {
                                // The common pool is left running; any other executor that has not
                                // terminated is shut down and awaited.
                                if (closeable !== ForkJoinPool.commonPool()) {
                                    var terminated = closeable.isTerminated
                                    if (!terminated) {
                                        closeable.shutdown()
                                        var interrupted = false
                                        // Waits in one-day slices until the executor terminates.
                                        // The first interrupt escalates to shutdownNow, and later
                                        // ones are absorbed.
                                        while (!terminated) {
                                            try {
                                                terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                                            } catch (e: InterruptedException) {
                                                if (!interrupted) {
                                                    closeable.shutdownNow()
                                                    interrupted = true
                                                }
                                            }
                                        }
                                        // Sets the thread's interrupt flag again after waiting, so
                                        // the interrupt is still visible to callers.
                                        if (interrupted) Thread.currentThread().interrupt()
                                    }
                                }
                            }
                            is TypedArray -> closeable.recycle()
                            is MediaMetadataRetriever -> closeable.release()
                            is MediaDrm -> closeable.release()
                            else -> throw IllegalArgumentException()
                        }
                    }
                    // All closeables are handled and cleared before any callback is cancelled.
                    closeables.clear()
                    // Reads the size once and cancels each callback in list order.
                    val size = callbacks.size
                    var index = 0
                    while (index < size) {
                        val callback = callbacks[index]
                        index++
                        (callback as BagCallback).cancel()
                    }
                    callbacks.clear()
                    return
                }
                registration.handle.release()
            }
            // Removes the resource from the text controller's entries.
            4 -> (target as TextController).entries.removeItem(resource)
            // Removes the listener from the registry.
            5 -> (target as ListenerRegistry).listeners.remove(resource as Action1?)
            // Same removal as kind 2, under a separate kind number.
            6 -> (target as LifecycleOwner).lifecycle.removeObserver(resource as LifecycleCallback)
            7 -> {
                // Removes the animation from the group's running set.
                val group = target as AnimationGroup
                val animation = resource as GroupAnimation?
                group.running.removeAnimation(animation)
            }
            8 -> {
                // Detaches the child transition from its parent.
                val transition = target as Transition
                val child = resource as Transition?
                transition.childTransitions.remove(child)
            }
            9 -> {
                // Reads the holder's current child animation. If it holds none, the transition is
                // left unchanged.
                val transition = target as Transition
                val value = (resource as ChildAnimationHolder).data.value as ChildAnimation?
                if (value != null) {
                    val animation = value.animation
                    transition.animations.remove(animation)
                }
            }
            else -> {
                // Every kind above 9 removes the Scope from the transition's animations.
                val transition = target as Transition
                val scope = resource as Scope?
                transition.animations.remove(scope)
            }
        }
    }
}
