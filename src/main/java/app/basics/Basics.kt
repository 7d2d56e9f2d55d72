package app.basics

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// The player's base widgets: the app's text and icon.

@Composable
fun AppText(text: String, style: TextStyle, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE) =
    widgets.AppText(text, style, modifier, maxLines)

/** [icon], [size] dp square, tinted [tint]. */
@Composable
fun AppIcon(icon: ImageVector, size: Int, tint: Color) = app.ui.AppIcon(x1.f_2(icon), size.dp, tint)
