// Stands for androidx.activity.compose's BackHandler and LocalActivity. BackHandler registers its
// callback with the hosting activity's back dispatcher (backpress.HostActivity) while the lifecycle
// owner is started, through backpress.BackController and backpress.LifecycleStateObserver.
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner
import backpress.BackController
import backpress.HostActivity
import backpress.LifecycleStateObserver
import util.priority.EnabledCallback

val LocalActivity: ProvidableCompositionLocal<Activity?> = compositionLocalOf { null }

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember {
        object : EnabledCallback() {
            override fun onEvent() = currentOnBack()
        }
    }
    SideEffect { callback.setEnabled(enabled) }
    // With no HostActivity provided, this stub returns without registering, so back never reaches
    // onBack. androidx's BackHandler instead throws when no back dispatcher owner is provided.
    val activity = LocalActivity.current as? HostActivity ?: return
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, activity) {
        val controller = BackController(activity.navigationEventDispatcher, callback)
        val observer = LifecycleStateObserver(controller, activity.onBackPressedDispatcher, owner.lifecycle)
        owner.lifecycle.addObserver(observer)
        onDispose {
            observer.close()
            controller.release()
        }
    }
}
