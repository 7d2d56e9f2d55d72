package app.settings

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.gate.DeviceLinkGate
import app.gate.ResultHandler
import app.gate.ViewModelHolder
import app.navigation.Navigator
import app.state.AppState
import app.ui.SettingsRouteScreen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import routes.SettingsRoute
import server.Server
import tv.dorvonor.core.Backend
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.MainActivity
import tv.dorvonor.mobile.StartTest
import tv.dorvonor.mobile.settle
import tv.dorvonor.mobile.withInternet

/** The app's activity showing the settings route of a signed-in session, with the gate it signs out to. */
class SettingsHost : MainActivity() {
    /**
     * Set during the first composition. Tests read it through the controller to reach the gate and
     * the navigator, so reading it before setup has composed throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: ResultHandler

    /**
     * Replaces the app's normal content with only the settings route, composed with the composer
     * and flags the activity hands in.
     */
    override fun showContent(flags: Int, router: ViewModelHolder, onBack: j9.a_2, appState: AppState, composer: u0.e0_2, startup: Boolean) {
        val content: @Composable () -> Unit = {
            val scope = rememberCoroutineScope()
            session = remember {
                // remember keeps one ResultHandler across recompositions for the fixed profile
                // "ann". The gate is attached so that Sign out and account deletion have a
                // DeviceLinkGate whose sessionState the tests can watch.
                ResultHandler(Navigator(SettingsRoute.INSTANCE), appState, Profile("p", "ann", null, null, 0, null, false, true, 0), scope)
                    .also { it.gate = DeviceLinkGate(appState.a, scope) }
            }
            SettingsRouteScreen(session)
        }
        // The composable lambda is invoked directly with the given composer and flags, so it
        // composes in place.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, flags)
    }
}

/** An account ann@example.com ("long enough pw") with this device signed in, and the settings screen open on it. */
class SettingsDriver(val server: Server) {
    /** The account's own client, signed in apart from the app. */
    val http = DorvonorHttp(StartTest.base)

    /**
     * Runs before controller and view are initialized, so the account exists and the device is
     * signed in before the activity is built.
     */
    init {
        AccountProfilesApi(http, "Phone").run {
            register("ann@example.com", "long enough pw", "ann", null, false)
            confirmEmail(mail())
        }
        // Points the backend base URL at the test server before Dorvonor.get creates the app's
        // client.
        System.setProperty(Backend.BASE_URL, StartTest.base)
        Dorvonor.get(RuntimeEnvironment.getApplication(), "Phone").account.run {
            signIn("ann@example.com", "long enough pw")
            finishDevice("Phone")
            confirmDevice(mail())
        }
    }

    /**
     * Takes the newest message sent to ann, so each step reads the secret just mailed. If nothing
     * was sent, last throws NoSuchElementException.
     */
    private fun mail() = server.accounts.outbox.last { it.to == "ann@example.com" }.secret

    /**
     * The noStartup extra is passed, and withInternet runs on the activity before setup(), so the
     * first composition already sees a connection.
     */
    val controller = Robolectric.buildActivity(SettingsHost::class.java, Intent().putExtra("tv.dorvonor.noStartup", true)).also { withInternet(it.get()) }.setup()
    /**
     * The first child of the content frame is the compose view that every helper below drives.
     */
    val view = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as l2.j1_2

    /**
     * The default done never returns true, which leaves ms as the only bound on the wait.
     */
    fun settle(ms: Long = 5000, done: (List<String>) -> Boolean = { false }): List<String> = view.settle(ms, done)

    fun tap(text: String) {
        // Fails the test with the missing text when no node on screen shows it.
        check(view.tap(text)) { "nothing on the screen shows \"$text\"" }
        settle(300)
    }

    fun back() {
        controller.get().navigationEventDispatcher.dispatchBack()
        settle(300)
    }

    fun erase(count: Int) {
        // Sends one backspace key per count. For example, erase(5) clears the five letters of
        // "Phone".
        repeat(count) { view.key(java.awt.event.KeyEvent.VK_BACK_SPACE) }
        settle(300)
    }

    fun type(text: String) {
        view.type(text)
        settle(300)
    }
}
