package app.settings

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsScreenTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    @Test fun opensWithTheAccountAndItsDevices() {
        val app = SettingsDriver(server)
        val shown = app.settle { "Signed in as ann@example.com" in it && "Phone" in it }
        println(shown)
        assertTrue("Settings" in shown)
        assertTrue("Signed in as ann@example.com" in shown)
        assertTrue("Phone" in shown)
    }
}
