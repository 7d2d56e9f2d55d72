package app.gate

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.random.Random

/**
 * On a fresh start ([startup]), one of the startup animations plays over the gate, hosted by the
 * activity, until it hands over; the gate connects beneath it meanwhile.
 */
@Composable
fun StartupOverlay(startup: Boolean) {
    var playing by remember { mutableStateOf(startup) }
    if (!playing) return
    val index = remember { Random.nextInt(3) }
    CompositionLocalProvider(LottieCompositionLocal provides LocalActivity.current as StartupHost) {
        AnimatedBackground(index) { playing = false }
    }
}
