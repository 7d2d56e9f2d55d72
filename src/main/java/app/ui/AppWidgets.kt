package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import theme.Palette

// The app's small widgets, drawn in the colours of the theme's palette.

/** The palette's colours as Compose colours. */
class AppColors(private val palette: Palette) {
    val background: Color get() = Color(palette.background.toULong())
    val accent: Color get() = Color(palette.accent.toULong())
    val text: Color get() = Color(palette.text.toULong())
    val surface: Color get() = Color(palette.surface.toULong())
    val textMuted: Color get() = Color(palette.secondary.toULong())
    val focus: Color get() = Color(palette.focus.toULong())

    // The same colours under the profile screens' names.
    val brand: Color get() = accent
    val surfaceStrong: Color get() = surface
    val brandDeep: Color get() = background
    val primaryText: Color get() = text

    // The same colours under the player screen's names.
    val content: Color get() = text
    val muted: Color get() = textMuted
    val outline: Color get() = Color(palette.border.toULong())

    /** What stands where a card's picture is still to come. */
    val placeholder: Color get() = Color(palette.card.toULong())

    /** A warning's background: a dark red that keeps the palette's text readable. */
    val alert: Color get() = Color(0xFF8C1D18)
}

/** The colours of the palette that AppTheme provides. */
object LocalAppColors {
    val current: AppColors
        @Composable get() {
            @Suppress("UNCHECKED_CAST")
            val local = AppTheme.LocalPalette.real as ProvidableCompositionLocal<Palette>
            return AppColors(local.current)
        }
}

fun appTextStyle(fontSize: TextUnit, color: Color, lineHeight: TextUnit = TextUnit.Unspecified): TextStyle =
    TextStyle(fontSize = fontSize, color = color, lineHeight = lineHeight)

@Composable
fun errorMessage(messageRes: Int): String = stringResource(messageRes)

@Composable
fun BodyText(text: String, style: TextStyle, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) {
    BasicText(text, modifier, style.merge(TextStyle(textAlign = textAlign)))
}

/** A spinning arc [size] dp across. */
@Composable
fun LoadingIndicator(size: Int) {
    val color = LocalAppColors.current.accent
    val turn = rememberInfiniteTransition(label = "loading")
    val angle = turn.animateFloat(0f, 360f, infiniteRepeatable(tween(900, easing = LinearEasing), RepeatMode.Restart), label = "angle")
    Canvas(Modifier.size(size.dp)) {
        drawArc(color, angle.value, 270f, false, style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round))
    }
}

/** A button; the primary one is filled with the accent colour. */
@Composable
fun AppButton(text: String, primary: Boolean = false, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Box(
        Modifier
            .defaultMinSize(minWidth = 120.dp, minHeight = 48.dp)
            .background(if (primary) colors.accent else colors.surface, RoundedCornerShape(24.dp))
            .semantics { role = Role.Button }
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        BasicText(text, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = colors.text))
    }
}

/** The palette's local, under the name the compiled bodies read it by. */
@JvmField
val LocalPalette = AppTheme.LocalPalette
