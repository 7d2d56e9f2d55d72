/*
 * Composables for the hero trailer's surface and its mute button, both driven by a
 * TrailerController. They read the controller's Compose state (key, isPlaying, muted), so they
 * recompose as that state changes. Each draws nothing until its condition holds. The mute button
 * writes back through controller.muted, and that setter also changes the player's volume.
 */
package trailer

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import tv.dorvonor.mobile.R
import widgets.focusClickable

/** Where the trailer plays: the media3 player decodes no picture here, so its frame is plain black. */
@Composable
fun TrailerPlayer(controller: TrailerController) {
    // key is null until a stream has been resolved, and again after release, so nothing is laid
    // out then.
    if (controller.key == null) return
    Box(Modifier.fillMaxSize().background(Color.Black))
}

/** The round button, [size] across, that turns a playing trailer's sound on and off. */
@Composable
fun TrailerMuteButton(controller: TrailerController, size: Dp, modifier: Modifier) {
    // isPlaying is true only while the player is in STATE_READY, so the button is hidden while
    // buffering and after the trailer ends.
    if (!controller.isPlaying) return
    // Read once here so the label, the strike-through and the toggle all use the same value during
    // this composition.
    val muted = controller.muted
    val label = stringResource(if (muted) R.string.dorvonor_trailer_sound_on else R.string.dorvonor_trailer_sound_off)
    // The padding of size / 4 insets the icon; for example, a 40dp button draws the speaker within
    // 20dp.
    Canvas(
        modifier
            .size(size)
            .clip(CircleShape)
            .background(Color(0x73000000))
            .semantics { contentDescription = label }
            .focusClickable(label = label, role = Role.Button) { controller.muted = !muted }
            .padding(size / 4),
    ) {
        // A speaker: a box and its cone, struck through while muted.
        val w = this.size.width
        val h = this.size.height
        drawPath(
            Path().apply {
                // The box runs across the left 30% of the width over the middle band of height
                // (0.35 to 0.65). The cone then widens to the full height at 65% of the width.
                moveTo(0f, h * 0.35f); lineTo(w * 0.3f, h * 0.35f); lineTo(w * 0.65f, 0f)
                lineTo(w * 0.65f, h); lineTo(w * 0.3f, h * 0.65f); lineTo(0f, h * 0.65f); close()
            },
            Color.White,
        )
        // The strike runs from near the top-left corner to the bottom-right corner. Its stroke is
        // a tenth of the drawing width, so a 20dp drawing gets a 2dp line.
        if (muted) drawLine(Color.White, Offset(w * 0.1f, h * 0.1f), Offset(w, h), strokeWidth = w / 10)
    }
}
