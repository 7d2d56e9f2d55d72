/*
 * Shows the offline banner alone in the app theme and switches Robolectric's connectivity shadow
 * underneath it. With no active network, the only text is the offline string. After a Wi-Fi
 * network with the internet capability is reported and the registered callbacks are told it is
 * available, the banner renders nothing. Destroying the activity must leave no network callback
 * registered.
 */
package app.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import theme.Look
import tv.dorvonor.core.ui.LowEnd
import tv.dorvonor.mobile.R

/** The offline banner alone in the app's theme, as the signed-in app lays it over its content. */
class BannerActivity : c.m_2() {
    lateinit var view: l2.j1_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = l2.j1_2(this)
        // The banner is the whole content, so texts() returns nothing but its own text.
        val banner: @Composable () -> Unit = { OfflineBanner.Content(Modifier) }
        view.setContent { AppTheme.Theme(Look.NIGHT, LowEnd(false, false, 256), banner as Function2<*, *, *>, u0.e0_2.of(currentComposer), 0) }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
class OfflineBannerTest {
    @Test fun showsWithoutInternetAndGoesWhenItReturns() {
        val controller = Robolectric.buildActivity(BannerActivity::class.java)
        // The manager is fetched before setup, so the network state below is already set when the
        // banner first composes.
        val manager = controller.get().getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        // With no active network, the banner starts out in its offline form.
        connectivity.setActiveNetworkInfo(null)
        val activity = controller.setup().get()
        assertEquals(listOf(activity.getString(R.string.f_offline)), activity.view.texts())

        // A connected Wi-Fi network makes activeNetwork non-null on the next line.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The internet capability is what the banner's check sees once the network is reported.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.setNetworkCapabilities(network, capabilities)
        // The shadow does not announce the network by itself, so each registered callback is
        // called by hand.
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        // Runs the main-thread work posted by the callback, so the recomposition has happened
        // before texts() is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), activity.view.texts())

        controller.pause().stop().destroy()
        // After destroy, the set of callbacks registered with the shadow is empty.
        assertEquals(emptySet<Any>(), connectivity.networkCallbacks)
    }
}
