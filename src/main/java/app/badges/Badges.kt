package app.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.settings.SectionDivider

/** The feed's decorations over an image or between sections, each on the caller's [Modifier]. */
object Badges {
    /** A shade from dark at the top to clear, for text over a picture's top. */
    @JvmStatic
    @Composable
    fun topShade(modifier: Modifier) = Box(modifier.background(Brush.verticalGradient(listOf(Color(0xB3000000), Color.Transparent))))

    /** A shade from clear to dark at the bottom. */
    @JvmStatic
    @Composable
    fun bottomShade(modifier: Modifier) = Box(modifier.background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xB3000000)))))

    /** A thin line between sections, the settings' divider. */
    @JvmStatic
    @Composable
    fun dividerLine(modifier: Modifier) = SectionDivider(modifier)

    /** An empty line's height of space. */
    @JvmStatic
    @Composable
    fun spacerLine(modifier: Modifier) = Spacer(modifier.height(1.dp))
}
