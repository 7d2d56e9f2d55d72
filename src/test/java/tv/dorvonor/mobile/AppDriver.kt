package tv.dorvonor.mobile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import tv.dorvonor.core.Backend

/**
 * MainActivity on the Android host against the backend at [baseUrl] (opened with [intent]), driven as a person would;
 * without the startup animation unless [startup].
 */
class AppDriver(baseUrl: String, intent: Intent? = null, startup: Boolean = false) {
    val controller = run {
        System.setProperty(Backend.BASE_URL, baseUrl)
        System.setProperty(Backend.DEV_HOSTS, "true")
        val launch = (intent ?: Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).putExtra("tv.dorvonor.noStartup", !startup)
        Robolectric.buildActivity(MainActivity::class.java, launch).also { withInternet(it.get()) }.setup()
    }
    /** The app's activities, oldest first: MainActivity, then each the app started that [follow] opened; the steps drive the newest. */
    val activities = arrayListOf<ActivityController<out c.m_2>>(controller)
    val view: l2.j1_2 get() = activities.last().get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as l2.j1_2

    /** The intents the app's activities started since the last call; an activity of the app's own opens over the newest. */
    fun follow(): List<Intent> = activities.toList().flatMap { a -> generateSequence { shadowOf(a.get()).nextStartedActivity }.toList() }.onEach {
        val type = it.component?.className?.let { name -> runCatching { Class.forName(name) }.getOrNull() }
        if (type != null && c.m_2::class.java.isAssignableFrom(type)) {
            activities.last().pause()
            @Suppress("UNCHECKED_CAST")
            activities.add(Robolectric.buildActivity(type as Class<out c.m_2>, it).setup())
            settle(300)
        }
    }

    fun settle(ms: Long = 5000, done: (List<String>) -> Boolean = { false }): List<String> = view.settle(ms, done)

    /** Signs ann up on [server], confirms her e-mail with the code it sent and opens her profile. */
    fun signUpAndOpen(server: server.Server) {
        settle { "Create an account" in it }
        for (step in "tap Create an account;tap you@example.com;type ann@example.com;tap e.g. film-fan;type ann;tap Your password;type long enough pw;tap Type it again;type long enough pw;tap Create account".split(';')) step(step)
        settle { "123456" in it }
        step("tap 123456")
        step("type " + server.accounts.outbox.last().secret)
        step("tap Confirm")
        settle { "ann" in it }
        step("tap ann")
    }

    /**
     * One step: "tap TEXT", "type TEXT", "scroll" (the list by half the window), "back", "wait MS", "allow" (the newest
     * permission request granted, as the user's Allow), "offline" / "online" (the device's internet gone or back) or
     * "link URL" (opened as a tapped link).
     */
    fun step(step: String) {
        val (verb, arg) = step.trim().split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> check(view.tap(arg)) { "nothing on the screen shows \"$arg\"" }
            "type" -> view.type(arg)
            "scroll" -> view.scroll(controller.get().resources.displayMetrics.heightPixels / 2f)
            "back" -> activities.last().get().navigationEventDispatcher.dispatchBack()
            "wait" -> settle(arg.toLong())
            "allow" -> activities.last().get().let { activity ->
                val request = checkNotNull(shadowOf(activity).lastRequestedPermission) { "no permission was asked for" }
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                // The answer comes as the system sends it, as a result the activity hands to its onRequestPermissionsResult.
                shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                    Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions).putExtra(
                        PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }))
            }
            "offline", "online" -> withInternet(activities.last().get(), verb == "online")
            "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
            else -> error("unknown step \"$step\": tap, type, scroll, back, wait, allow, offline, online or link")
        }
        settle(if (verb == "wait") 0 else 300)
        // A finished activity closes, back to the one under it.
        while (activities.size > 1 && activities.last().get().isFinishing) {
            activities.removeAt(activities.lastIndex).pause().stop().destroy()
            activities.last().resume()
            settle(300)
        }
    }
}

/**
 * The device's network reaches the internet (or, not [online], no longer does), as the app's offline banner asks;
 * the network callbacks hear of it as Android tells them: the network available, or lost to a request for internet.
 */
fun withInternet(activity: Activity, online: Boolean = true) {
    val manager = activity.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    shadowOf(manager).networkCallbacks.forEach { if (online) it.onAvailable(manager.activeNetwork!!) else it.onLost(manager.activeNetwork!!) }
}

/** Runs the main looper and draws until [done] holds for what the screen shows, for at most [ms]. */
fun l2.j1_2.settle(ms: Long = 5000, done: (List<String>) -> Boolean = { false }): List<String> {
    val end = System.currentTimeMillis() + ms
    var shown = texts()
    while (!done(shown) && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        shown = texts()
    }
    return shown
}
