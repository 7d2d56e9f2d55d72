package tv.dorvonor.mobile

import android.content.Intent
import android.net.Uri
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import tv.dorvonor.core.Backend
import tv.dorvonor.core.call.WebRtcPlatform
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.ui.Dorvonor
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Server

/**
 * The README's start command: the app against the backend stand-in on a free local port, following
 * the steps of -Dsteps (a file, or steps split by ';'), with a PNG and a text dump of the screen
 * under target/start/ after each. Left out of the normal test run.
 */
// A phone's window, so a card's whole form shows.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class Start {
    private fun describe(intent: Intent): String = listOfNotNull(
        intent.action, intent.dataString, intent.component?.className,
        intent.getStringExtra(Intent.EXTRA_TEXT), (intent.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.let { describe(it) },
    ).joinToString(" ")

    /**
     * The link of -Dlink the app is started with, if any: `{base}` stands for the server's address, and
     * `{invite ROOM}` for the token of an invite the server makes to ROOM, which a second device (Bob) joins first,
     * and its call with mic and camera on.
     */
    private fun link(server: Server): String? = System.getProperty("link")?.takeIf { it.isNotEmpty() }?.replace("{base}", server.baseUrl)
        ?.replace(Regex("\\{invite ([a-z0-9-]+)\\}")) { m ->
            val room = m.groupValues[1]
            System.setProperty(Backend.DEV_HOSTS, "true")
            val bob = Dorvonor(server.baseUrl, WebRtcPlatform(RuntimeEnvironment.getApplication())).rooms.apply { started(true); open(room, "Bob") }
            while (bob.session?.state?.room == null) Thread.sleep(20)
            bob.call!!.join(tv = false, mic = true, cam = true)
            (DorvonorHttp(server.baseUrl).request("POST", "/api/room-invites", JSONObject().put("roomId", room)) as JSONObject).getString("token")
        }

    @Test fun run() {
        val arg = System.getProperty("steps").orEmpty()
        val steps = (if (File(arg).isFile) File(arg).readLines() else arg.split(';')).map { it.trim() }.filter { it.isNotEmpty() }
        val server = Server().start()
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        try {
            val app = AppDriver(server.baseUrl, link(server)?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it), RuntimeEnvironment.getApplication(), MainActivity::class.java) }, startup = true)
            app.settle(2000)
            (listOf("start") + steps).forEachIndexed { i, step ->
                // {mail} stands for the code or token in the newest mail the server sent, {base} for the server's address.
                if (i > 0) app.step(step.replace("{mail}", server.accounts.outbox.lastOrNull()?.secret.orEmpty()).replace("{base}", server.baseUrl))
                val name = "%02d-%s".format(i, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40))
                // An intent the app started (a share chooser, a browser, another activity) is named after the screen; the
                // app's own activity opens and the next steps drive it.
                val started = app.follow().map { "started: ${describe(it)}" }
                // So is the newest toast the app showed since the last step.
                val toast = listOfNotNull(ShadowToast.getTextOfLatestToast()?.let { "toast: $it" }).also { ShadowToast.reset() }
                File(out, "$name.png").writeBytes(app.view.png())
                File(out, "$name.txt").writeText((app.view.texts() + started + toast).joinToString("\n", postfix = "\n"))
                println("start: $name\n  " + app.view.texts().joinToString("\n  "))
            }
        } finally {
            server.stop()
        }
    }
}
