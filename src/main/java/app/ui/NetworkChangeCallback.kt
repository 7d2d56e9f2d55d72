package app.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import androidx.compose.runtime.MutableState

class NetworkChangeCallback(
	private val handler: Handler,
	private val connectivityManager: ConnectivityManager,
	private val callbackState: MutableState<Boolean>
) : ConnectivityManager.NetworkCallback() {

	/**
	 * Every network event posts a new check of the active network, so the work runs on the
	 * handler's thread; DisposeAction type 0 drops any still queued.
	 */
	override fun onAvailable(network: Network) {
		handler.post(DispatchRunnable(0, connectivityManager, callbackState))
	}

	override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
		handler.post(DispatchRunnable(0, connectivityManager, callbackState))
	}

	override fun onLost(network: Network) {
		handler.post(DispatchRunnable(0, connectivityManager, callbackState))
	}
}
