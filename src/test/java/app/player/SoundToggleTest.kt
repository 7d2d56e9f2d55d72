/*
 * Hosts the hero's sound toggle alone in a minimal activity, over a VideoController whose fetch
 * returns no ids. The test checks that the toggle shows nothing until both a play item and the
 * error flag are set. It then checks that a tap turns the sound on and flips the toggle's label.
 */
package app.player

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The hero's sound toggle (PlayerControls.drawSoundToggle, compiled) over a controller. */
class ToggleActivity : c.m_2() {
    /**
     * The controller runs on Dispatchers.Unconfined, so changes to its state take effect inside
     * the call that makes them.
     */
    val control = VideoController(CoroutineScope(Dispatchers.Unconfined)) { emptyList() }
    lateinit var view: l2.j1_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is created in onCreate, which setup() runs before the test reads it.
        view = l2.j1_2(this)
        view.setContent { PlayerControls.drawSoundToggle(control, 48f, k1.l_2.b, u0.e0_2.of(currentComposer), 0) }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
class SoundToggleTest {
    @Test fun theToggleShowsOnceTheTrailerShowsAndATapTurnsTheSound() {
        val activity = Robolectric.buildActivity(ToggleActivity::class.java).setup().get()
        // With no play item yet, the toggle shows no text.
        assertEquals(emptyList<String>(), activity.view.texts())
        activity.control.playItem.value = PlayItem("abcDEF12_-x", listOf("abcDEF12_-x"))
        // The toggle appears only once both playItem and error are set.
        activity.control.error.value = true
        assertEquals(listOf("Turn the trailer's sound on"), activity.view.texts())
        // The tap matches "sound on" as part of the label and must hit something.
        assertTrue(activity.view.tap("sound on"))
        // After the tap the controller is no longer muted, and the label offers to turn the sound
        // off.
        assertEquals(false, activity.control.isMuted)
        assertEquals(listOf("Turn the trailer's sound off"), activity.view.texts())
    }
}
