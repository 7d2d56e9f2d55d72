package app.entry

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.core.Backend
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ProfileManageTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    private fun mail(to: String) = server.accounts.outbox.last { it.to == to }.secret

    /** The app on a device added to cyrus's account, at the profile picker. */
    private fun picker(): AppDriver {
        AccountProfilesApi(DorvonorHttp(StartTest.base), "Phone").run {
            register("cy@example.com", "long enough pw", "cyrus", null, true)
            confirmEmail(mail("cy@example.com"))
        }
        System.setProperty(Backend.BASE_URL, StartTest.base)
        Dorvonor.get(RuntimeEnvironment.getApplication(), "Phone").account.run {
            signIn("cy@example.com", "long enough pw")
            finishDevice("Phone")
            confirmDevice(mail("cy@example.com"))
        }
        return AppDriver(StartTest.base).also { it.settle { "cyrus" in it } }
    }

    @Test fun thePickerOpensManagementWithItsAddTile() {
        val app = picker()
        app.step("tap Manage profiles")
        println(app.settle(1000))
        app.step("tap Add profile")
        app.step("tap Name")
        app.step("type Kids")
        println(app.settle(1000))
        app.step("tap Region")
        app.step("type de")
        println(app.settle(1000))
    }
}
