package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import widgets.focusClickable as widgetClickable

// The settings kit's base widgets under the names app/settings/UiComponentsKt.kt calls: an icon,
// and widgets.focusClickable.

/** An icon of Icons, [size] square, tinted [tint]. */
@Composable
fun AppIcon(icon: x1.f_2, size: Dp, tint: Color) =
    Image(rememberVectorPainter(icon.vector), null, Modifier.size(size), colorFilter = ColorFilter.tint(tint))

/** Clickable with its label and role; a [focusScale] of 0 keeps the size when focused. */
@Composable
fun Modifier.focusClickable(label: String, role: Role, focusScale: Float, enabled: Boolean, onClick: () -> Unit): Modifier =
    widgetClickable(label, role, if (focusScale == 0f) 1f else focusScale, enabled, onClick)
