// Stands for media3's util pieces DispatchRunnable uses (kinds 2, 5 to 7, 11 to 14, 16, 21 to 23):
// Util.DEVICE, Log, a looper's handler, the network-type monitor with its receiver and telephony
// listener, a condition variable, a listener set's update task, a consumer and the wake lock's
// holder.
package media.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.util.Log
import holder.SharedRef
import java.util.concurrent.Executor
import store.StateStore

object DeviceUtil {
    @JvmField val DEVICE: String = android.os.Build.DEVICE
}

object Logger {
    @JvmStatic fun error(tag: String, message: String, error: Throwable?) = Log.e(tag, message, error)
    @JvmStatic fun warn(tag: String, message: String, error: Throwable?) = Log.w(tag, message, error)
    @JvmStatic fun info(tag: String, message: String) = Log.i(tag, message)
}

class LoopHandler(@JvmField val handler: Handler) {
    fun post(task: Runnable) = handler.post(task)
}

/** The network type the device is on, as media3 numbers it. */
class NetworkMonitor(@JvmField val executor: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }) {
    @JvmField var networkType = 0
    fun updateNetworkType(type: Int) { networkType = type }
}

/** Kind 0: a connectivity change reads the network type again (DispatchRunnable kind 14). */
class NetworkReceiver(private val kind: Int, @JvmField val owner: NetworkMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = app.ui.DispatchRunnable(14, this, context).run()
}

/** An LTE network that shows as 5G non-standalone reports 10, else 5. */
class TelephonyListener(private val monitor: NetworkMonitor) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(info: TelephonyDisplayInfo) {
        val nsa = info.overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            info.overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        monitor.updateNetworkType(if (nsa) 10 else 5)
    }
}

class Signal {
    @JvmField @Volatile var isOpen = false
    fun open() { isOpen = true }
}

class UpdateTask(@JvmField val store: StateStore, @JvmField val state: Any?, private val kind: Int) : Runnable {
    override fun run() { store.applied = state }
}

fun interface ValueConsumer {
    fun accept(value: Any?)
}

class WakeLockController(@JvmField val lockHolder: SharedRef?)
