/*
 * Draws a tappable genre tile through draw with the given composer: a rounded 16:9 box of the
 * given width, with the genre's backdrop filling it and the title laid over it.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entry.draw
import images.ImageKind
import images.RemoteImage
import theme.Fonts
import widgets.AppText
import widgets.pressable

/** Discover's genre tile: [title] over the genre's picture ([imagePath]), [width] dp wide, in compiled form. */
fun genreTile(title: String, imagePath: String?, width: Float, onClick: () -> Unit, composer: u0.e0_2, changed: Int) = draw(composer) {
    // The height comes from the width at 16:9, so a 160 dp tile is 90 dp tall.
    Box(Modifier.width(width.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(9.dp)).pressable(label = title, onClick = onClick)) {
        // matchParentSize makes the image take the box's size without changing that size.
        RemoteImage(imagePath, ImageKind.BACKDROP, Modifier.matchParentSize())
        // The title is drawn after the image, so it sits on top of it, 10 dp in from the
        // bottom-left corner.
        AppText(title, Fonts.style(16.sp, FontWeight.Bold), Modifier.align(Alignment.BottomStart).padding(10.dp))
    }
}
