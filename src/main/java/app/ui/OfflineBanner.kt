package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import shell.StatusBanner
import theme.LocalAppColors
import theme.appTextStyle
import tv.dorvonor.mobile.R
import widgets.LabelText

/**
 * Bar shown while the device has no network with internet capability; the state follows
 * the system network callbacks.
 */
object OfflineBanner : StatusBanner {
    /** The banner itself, under its R8 name. */
    val b: OfflineBanner get() = this

    @Composable
    override fun Content(modifier: Modifier) {
        val context: Context = LocalContext.current
        // A new manager is looked up only when the context changes.
        val cm: ConnectivityManager =
            remember(context) { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        // The initial value is read once. A null result for the active network counts as offline.
        val online: MutableState<Boolean> = remember {
            val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
            mutableStateOf(capabilities != null && capabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET))
        }
        // The effect registers the network callback. It is remembered per manager so the same
        // effect instance is reused.
        val effect: DisposableEffectScope.() -> DisposableEffectResult = remember(cm) { EffectLambda(3, cm, online) as DisposableEffectScope.() -> DisposableEffectResult }
        // Keyed on the manager, so a new manager re-registers and leaving composition runs the
        // disposer.
        DisposableEffect(cm, effect)
        // Nothing is drawn while online.
        if (!online.value) {
            LabelText(
                stringResource(R.string.f_offline),
                appTextStyle(14.sp),
                modifier.background(LocalAppColors.current.alert, RectangleShape).padding(12.dp),
            )
        }
    }

}
