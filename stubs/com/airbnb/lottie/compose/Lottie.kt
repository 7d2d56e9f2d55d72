// Stands for Lottie's Compose API (com.airbnb.lottie:lottie-compose), a renderer that can't be had
// here: a composition is the raw JSON file's name, frame rate and in and out frames; its progress
// runs from 0 to 1 over its duration on the frame clock; LottieAnimation draws a plain placeholder
// (a ring whose arc follows the progress), not the animation's layers.
package com.airbnb.lottie.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import org.json.JSONObject

class LottieComposition(val name: String, val frameRate: Float, val startFrame: Float, val endFrame: Float) {
    /** In milliseconds. */
    val duration: Float get() = (endFrame - startFrame) / frameRate * 1000f

    /** The image assets by id (the JSON's assets that name a file), loaded by CoroutineTask2's kind 1. */
    private val images = HashMap<String, x7.m_2>()
    fun c(): HashMap<String, x7.m_2> = images
}

sealed interface LottieCompositionSpec {
    data class RawRes(val resId: Int) : LottieCompositionSpec
}

interface LottieCompositionResult : State<LottieComposition?>

/** The composition of a raw resource, read at once. */
@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult {
    val context = LocalContext.current
    val resources = context.resources
    return remember(spec) {
        val json = JSONObject(resources.openRawResource((spec as LottieCompositionSpec.RawRes).resId).bufferedReader().use { it.readText() })
        val composition = LottieComposition(json.optString("nm"), json.getDouble("fr").toFloat(), json.getDouble("ip").toFloat(), json.getDouble("op").toFloat())
        val assets = json.optJSONArray("assets")
        for (i in 0 until (assets?.length() ?: 0)) {
            val asset = assets!!.getJSONObject(i)
            if (asset.has("p") && asset.has("w")) {
                composition.c()[asset.getString("id")] = x7.m_2(asset.getInt("w"), asset.getInt("h"), asset.getString("id"), asset.getString("p"), asset.optString("u"))
            }
        }
        // The images' bitmaps (data URLs; no assets folder is given), as Lottie loads them.
        app.ui.CoroutineTask2(composition, context, null, null, 1).k(Unit)
        object : LottieCompositionResult {
            override val value = composition
        }
    }
}

interface LottieAnimationState : State<Float> {
    val progress: Float
}

/** Plays [composition] once while [isPlaying]: the progress runs from 0 to 1 over its duration. */
@Composable
fun animateLottieCompositionAsState(composition: LottieComposition?, isPlaying: Boolean = true): LottieAnimationState {
    val state = remember {
        object : LottieAnimationState {
            var current by mutableFloatStateOf(0f)
            override val progress get() = current
            override val value get() = current
        }
    }
    LaunchedEffect(composition, isPlaying) {
        if (composition == null || !isPlaying) return@LaunchedEffect
        val start = withFrameNanos { it }
        while (state.current < 1f) {
            val now = withFrameNanos { it }
            state.current = ((now - start) / 1_000_000f / composition.duration).coerceIn(0f, 1f)
        }
    }
    return state
}

/** The placeholder of [composition] at [progress]: a faint ring and an arc over the part played. */
@Composable
fun LottieAnimation(composition: LottieComposition?, progress: () -> Float, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        if (composition == null) return@Canvas
        val side = size.minDimension / 3
        val topLeft = Offset((size.width - side) / 2, (size.height - side) / 2)
        val stroke = Stroke(side / 12)
        drawArc(Color.White.copy(alpha = 0.25f), 0f, 360f, false, topLeft, Size(side, side), style = stroke)
        drawArc(Color.White, -90f, 360f * progress(), false, topLeft, Size(side, side), style = stroke)
    }
}
