package tv.dorvonor.core.ui

import android.content.Context
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import tv.dorvonor.core.Backend
import tv.dorvonor.core.call.CallPlatform
import tv.dorvonor.core.call.WebRtcPlatform
import tv.dorvonor.core.net.Account
import tv.dorvonor.core.net.CatalogueApi
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.room.ExecutorLoop
import tv.dorvonor.core.room.Rooms
import tv.dorvonor.core.room.WebSocketClient

/** The app's core services against the backend at [baseUrl], for the device named [deviceLabel]; the app holds one, from [get]. */
class Dorvonor(baseUrl: String, calls: CallPlatform? = null, val deviceLabel: String = "") {
    /** Where the blocking calls run. */
    val io: Executor = Executors.newCachedThreadPool { r -> Thread(r, "dorvonor-io").apply { isDaemon = true } }

    val http = DorvonorHttp(baseUrl)

    /** Rooms on the room socket, carrying the HTTP session's cookie, with calls on [calls]. */
    val rooms = Rooms(http, http.baseUrl, { appTask(this) }, WebSocketClient.dial, ExecutorLoop("room-loop"), calls = calls)

    val account = Account(http, deviceLabel)

    val catalogue = CatalogueApi(http)

    companion object {
        @Volatile private var one: Dorvonor? = null

        /** The room socket's cookie, read each time (SwitchThunk's kind 13). */
        @JvmStatic fun appTask(app: Dorvonor): String? = app.http.cookie()

        /** The app-wide instance, on the backend the `dorvonor.baseUrl` setting names. */
        fun get(context: Context, deviceLabel: String): Dorvonor =
            one ?: synchronized(this) { one ?: Dorvonor(Backend.baseUrl(), WebRtcPlatform(context), deviceLabel).also { one = it } }

        /** The language the catalogue answers in. */
        @JvmStatic
        fun lang(): String = Locale.getDefault().toLanguageTag()
    }
}
