/*
 * Undoes one registration on dispose, with the cleanup chosen by actionType. Type 0 hands the
 * network callback to unwatchNetwork, type 1 saves a cached list entry, and type 2 removes a
 * lifecycle observer and releases its component. Any other type drops a key from a state map and
 * evicts it from the holder's key cache.
 */
package app.ui

import android.net.ConnectivityManager
import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import flow.callback.Component
import flow.saveable.ListCacheEntry
import flow.saveable.SaveableHolder
import flow.screen.ScreenHolder
import flow.snapshot.StateMap
import flow.state.DisposableHandle
import kotlin.jvm.internal.Ref

class DisposeAction(
	private val target: Any?,
	private val key: Any?,
	private val extra: Any?,
	private val actionType: Int
) : DisposableHandle, DisposableEffectResult {

	override fun dispose() {
		when (actionType) {
			0 -> {
				unwatchNetwork(target as ConnectivityManager, key as NetworkChangeCallback, extra as Handler)
				return
			}
			1 -> {
				val entryMap = target as SaveableHolder
				val accessOrderMap = entryMap.registries
				val pairKey = key
				val removed = accessOrderMap.take(pairKey)
				val entry = extra as ListCacheEntry
				// State is saved only if the removed registry entry is this exact instance; empty
				// saved data clears the key instead of storing an empty value.
				if (removed === entry) {
					val mutableMap = entryMap.savedStates
					val data = entry.save()
					if (data.isEmpty()) {
						mutableMap.remove(pairKey)
					} else {
						mutableMap.put(pairKey, data)
					}
				}
				return
			}
			2 -> {
				val ownerr = target as LifecycleOwner
				ownerr.lifecycle.removeObserver(key as LifecycleCallback)
				// The component may be absent; when it is null, only the observer is removed.
				val component = (extra as Ref.ObjectRef<*>).element as Component?
				if (component != null) {
					component.release()
					return
				}
				return
			}
			else -> {
				val mutableMap = target as StateMap
				val k = key
				mutableMap.remove(k)
				val registry = extra as ScreenHolder
				registry.keyCache.evict(k)
				return
			}
		}
	}
}
