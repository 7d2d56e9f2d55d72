package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import app.player.PlaybackAction
import app.player.VideoController

/** The hero's sound toggle's semantics (kind 2): what the sound is, and the click that turns it (PlaybackAction kind 1). */
class SoundLabelAction(private val soundLabel: String, private val actionLabel: String, private val control: VideoController, private val kind: Int) : j9.c_2 {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = soundLabel
        receiver.onClick(actionLabel) { PlaybackAction(control, 1).invoke() as Boolean }
        return Unit
    }
}
