package app.gate

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * On a fresh start ([startup]), the startup animation (`b_2.b`) plays over the gate until it hands
 * over; the gate connects beneath it meanwhile.
 */
@Composable
fun StartupOverlay(startup: Boolean) {
    var playing by remember { mutableStateOf(startup) }
    if (!playing) return
    b_2.b { playing = false }
}
