/*
 * Provides the harness for the plans-screen tests. signedInCore registers and confirms ann over
 * HTTP, then signs the app's "Phone" core in and confirms the device. PlansHost replaces
 * MainActivity's content with PlansScreen over a ResultHandler whose navigator starts at
 * PlansRoute. PlansDriver first signs ann in, then builds and sets up PlansHost, and exposes tap,
 * type, settle and started() on its Compose view.
 */
package app.plans

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.gate.ResultHandler
import app.gate.ViewModelHolder
import app.navigation.Navigator
import app.state.AppState
import app.ui.PlansScreen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import routes.PlansRoute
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

/** The app's activity showing the plans route of a signed-in session. */
class PlansHost : MainActivity() {
    /**
     * This is assigned during the first composition; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: ResultHandler

    override fun showContent(flags: Int, router: ViewModelHolder, onBack: j9.a_2, appState: AppState, composer: u0.e0_2, startup: Boolean) {
        val content: @Composable () -> Unit = {
            val scope = rememberCoroutineScope()
            session = remember { ResultHandler(Navigator(PlansRoute), appState, Profile("p", "ann", null, null, 0, null, false, true, 0), scope) }
            PlansScreen(session)
        }
        // At run time a parameterless @Composable lambda takes the composer and an int of flags,
        // so it is called here with those two arguments.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, flags)
    }
}

/** The account ann@example.com signed in on the app's core ("Phone"): its billing scope's core. */
fun signedInCore(server: Server): Dorvonor {
    // Returns the newest secret mailed to ann. The first call gets the e-mail confirmation, and
    // the second gets the device code that finishDevice caused to be sent.
    fun mail() = server.accounts.outbox.last { it.to == "ann@example.com" }.secret
    AccountProfilesApi(DorvonorHttp(StartTest.base), "Phone").run {
        register("ann@example.com", "long enough pw", "ann", null, false)
        confirmEmail(mail())
    }
    // The backend URL is set before Dorvonor.get so that the core it returns talks to the test
    // server.
    System.setProperty(Backend.BASE_URL, StartTest.base)
    return Dorvonor.get(RuntimeEnvironment.getApplication(), "Phone").apply {
        // The order matters: sign in, name the device, then confirm it with the secret just
        // mailed.
        account.signIn("ann@example.com", "long enough pw")
        account.finishDevice("Phone")
        account.confirmDevice(mail())
    }
}

/** The plans screen open for ann. */
class PlansDriver(server: Server) {
    init {
        // This init block runs before the property initializers below it, so ann is signed in
        // before the activity is built.
        signedInCore(server)
    }

    /**
     * The noStartup extra is passed to the activity, and withInternet is applied before setup()
     * runs create, start and resume.
     */
    val controller = Robolectric.buildActivity(PlansHost::class.java, Intent().putExtra("tv.dorvonor.noStartup", true)).also { withInternet(it.get()) }.setup()
    /**
     * The composed view is the first child of the activity's content root.
     */
    val view = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as l2.j1_2

    /**
     * settle waits up to ms milliseconds or until done holds; with the default done it waits the
     * full time, then returns the screen's texts.
     */
    fun settle(ms: Long = 5000, done: (List<String>) -> Boolean = { false }): List<String> = view.settle(ms, done)

    fun tap(text: String) {
        // check throws IllegalStateException with this message when no visible text matches.
        check(view.tap(text)) { "nothing on the screen shows \"$text\"" }
        // A short settle after each tap lets the screen react before the next step.
        settle(300)
    }

    fun type(text: String) {
        view.type(text)
        settle(300)
    }

    /** The address of the next intent the screen started. */
    fun started(): String? = shadowOf(controller.get()).nextStartedActivity?.dataString
}
