/*
 * Starts the app with or without its startup animation and checks when the gate beneath takes
 * taps. While the animation runs a tap is swallowed. After 2600 ms, under a zero animator scale,
 * or without the startup flag, the tap goes through. The last test saves a brand mode before each
 * start and compares a corner pixel of the rendered screen for night and room.
 */
package app.gate

import android.provider.Settings
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

/** The startup animation over the gate on a fresh start, and the switches that shape it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AnimatedBackgroundTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    /**
     * Only the sign-up form shows "Type it again", so it tells whether the tap reached the gate.
     */
    private fun signUpShown(app: AppDriver): Boolean {
        app.step("tap Create an account")
        return "Type it again" in app.view.texts()
    }

    @Test fun theAnimationSwallowsTapsUntilItEndsThenHandsOverToTheGate() {
        val app = AppDriver(StartTest.base, startup = true)
        app.settle { "Create an account" in it }
        assertFalse(signUpShown(app))
        app.settle(2600)
        assertTrue(signUpShown(app))
    }

    @Test fun underReducedMotionItHandsOverAtOnce() {
        // A zero animator duration scale is the system's reduced-motion setting.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val app = AppDriver(StartTest.base, startup = true)
        app.settle { "Create an account" in it }
        assertTrue(signUpShown(app))
    }

    @Test fun theNoStartupExtraSkipsIt() {
        val app = AppDriver(StartTest.base, startup = false)
        app.settle { "Create an account" in it }
        assertTrue(signUpShown(app))
    }

    @Test fun theBrandModeChoosesTheNightOrRoomLook() {
        // The brand mode is read once and kept; each start here reads it anew.
        theme.ThemeResolver.defaultValue.value = null
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dorvonor-brand-v1", 0)
        prefs.edit().putString("mode", "night").commit()
        // Reads the pixel at (1, 1) of the view's PNG as an ARGB int.
        val corner = { app: AppDriver -> ImageIO.read(ByteArrayInputStream(app.view.png())).getRGB(1, 1) }
        assertEquals(0xFF0B0A0B.toInt(), corner(AppDriver(StartTest.base, startup = true)))
        // Cleared again, so the second start reads the room mode instead of keeping night.
        theme.ThemeResolver.defaultValue.value = null
        prefs.edit().putString("mode", "room").commit()
        assertEquals(0xFFE71938.toInt(), corner(AppDriver(StartTest.base, startup = true)))
    }
}
