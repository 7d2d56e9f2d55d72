package app.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

// Bodies of the offline banner's cases in EffectLambda (3), DispatchRunnable (0) and DisposeAction
// (0), which hand these cases on to them.

/** EffectLambda kind 3: registers the network callback; the result unregisters it. */
fun DisposableEffectScope.watchNetwork(connectivitymanager: ConnectivityManager, online: MutableState<Boolean>): DisposableEffectResult {
    // The same main-looper handler goes to both the callback and the disposer.
    val handler: Handler = Handler(Looper.getMainLooper())
    val callback: NetworkChangeCallback = NetworkChangeCallback(handler, connectivitymanager, online)
    // Only networks with internet capability match, so a network without it does not
    // count as online.
    val networkrequest: NetworkRequest = NetworkRequest.Builder().addCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
    connectivitymanager.registerNetworkCallback(networkrequest, callback)
    // The disposer gets the same manager, callback and handler that were registered
    // above.
    return DisposeAction(connectivitymanager, callback, handler, 0)
}

/** DispatchRunnable kind 0: reads whether the active network has internet into [state]. */
fun refreshOnline(connectivityManager: ConnectivityManager, state: MutableState<Boolean>) {
    val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // The state is true exactly when the active network returns capabilities and
    // reports capability 12, the internet capability; no capabilities gives false.
    state.value = capabilities != null && capabilities.hasCapability(12)
}

/** DisposeAction kind 0: unregisters the callback and drops the checks it still has queued. */
fun unwatchNetwork(connectivityManager: ConnectivityManager, callback: NetworkChangeCallback, handler: Handler) {
    connectivityManager.unregisterNetworkCallback(callback)
    handler.removeCallbacksAndMessages(null)
}
