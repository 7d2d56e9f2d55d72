/*
 * Picks a Lottie startup animation from the palette's look and the reduced-motion setting. It then
 * plays the animation full screen over a colour that depends on the look, while touches are
 * consumed. With reduced motion nothing plays: the final frame is drawn, and onDone runs when the
 * first effect launches. Otherwise onDone runs once the animated progress reaches 1.
 */
package app.gate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.AppTheme
import androidx.compose.ui.platform.testTag
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import scene.LottieScene
import theme.LocalLowEnd
import theme.Look
import theme.Palette
import tv.dorvonor.mobile.R

/**
 * Has no default value, so reading it without a StartupHost provided higher up throws;
 * AnimatedBackground reads it on every composition.
 */
val LottieCompositionLocal: ProvidableCompositionLocal<StartupHost> =
    staticCompositionLocalOf { error("StartupHost not provided") }

/** Full-screen startup animation that swallows all touches and reports completion through [onDone]. */
@Composable
fun AnimatedBackground(index: Int, onDone: () -> Unit) {
    // The cast assumes the provided palette is a Palette; any other type throws a
    // ClassCastException here.
    val isRoom = (AppTheme.LocalPalette.current as Palette).look == Look.ROOM
    val reducedMotion = LocalLowEnd.current.reducedMotion
    // Reduced motion has its own variant; otherwise the index picks one of three animations.
    val animation = if (reducedMotion) {
        if (isRoom) R.raw.dorvonor_reduced_room else R.raw.dorvonor_reduced_night
    } else {
        // Kotlin's % keeps the sign of index, so 4 gives 1 and picks b3, while -1 gives -1 and
        // falls through to the b7 branch.
        when (index % 3) {
            0 -> if (isRoom) R.raw.dorvonor_b1_room else R.raw.dorvonor_b1_night
            1 -> if (isRoom) R.raw.dorvonor_b3_room else R.raw.dorvonor_b3_night
            else -> if (isRoom) R.raw.dorvonor_b7_room else R.raw.dorvonor_b7_night
        }
    }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
    val progress = animateLottieCompositionAsState(composition, isPlaying = !reducedMotion)

    LaunchedEffect(Unit) {
        if (reducedMotion) onDone()
    }
    // Relaunches on each new progress value and calls onDone when that value is 1f or more; with
    // reduced motion, the effect above reports completion instead.
    LaunchedEffect(progress.value) {
        if (!reducedMotion && progress.value >= 1f) onDone()
    }

    val host = LottieCompositionLocal.current
    DisposableEffect(host) {
        onDispose { }
    }

    Box(
        Modifier
            .fillMaxSize()
            .testTag("startup")
            .background(Color(if (isRoom) 0xFFE71938 else 0xFF0B0A0B))
            .pointerInput(Unit, PointerGestureHandler.INSTANCE)
    ) {
        // Progress is passed as a lambda; with reduced motion it is pinned at 1f, so only the end
        // frame shows.
        LottieScene(
            composition,
            { if (reducedMotion) 1f else progress.value },
            Modifier.fillMaxSize(),
        )
    }
}
