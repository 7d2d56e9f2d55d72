/*
 * Lays out text, tinted icons, the brand's wordmark and a tap target for TV screens. BrandLogo
 * draws through TvText, taking its style from TvTextStyles.logo. tvFocus chains clickable before
 * focusable, so a single modifier gives a tile both its click action and its own focus stop.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.text.BasicText

// The widgets of the profile screens: text, icons, the brand's mark and a tappable, focusable tile.

@Composable
fun TvText(text: String, style: TextStyle, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign = TextAlign.Unspecified) {
    // merge lets a given textAlign override the style's alignment; the Unspecified default leaves
    // the style's own. Ellipsis only shows when a caller caps maxLines, since the default is
    // unlimited.
    BasicText(text, modifier, style.merge(TextStyle(textAlign = textAlign)), overflow = TextOverflow.Ellipsis, maxLines = maxLines)
}

@Composable
fun TvIconAsset(icon: ImageVector, size: Dp, tint: Color) {
    // The null description keeps the icon out of accessibility, and the tint filter repaints every
    // drawn pixel of the vector in tint.
    Image(rememberVectorPainter(icon), null, Modifier.size(size), colorFilter = ColorFilter.tint(tint))
}

/** The brand's mark: its name in the accent colour, described as [contentDescription]. */
@Composable
fun BrandLogo(size: Dp, contentDescription: String? = null) {
    // The description is set only when one is given, so a null leaves the node with just its text.
    TvText(
        "DORVONOR",
        TvTextStyles.logo(size, LocalAppColors.current.accent),
        Modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription },
    )
}

private object TvTextStyles {
    /**
     * The font is 0.6 of the size's dp number, read as sp, so 40.dp gives a 24.sp mark.
     */
    fun logo(size: Dp, color: Color) = appTextStyle(androidx.compose.ui.unit.TextUnit(size.value * 0.6f, androidx.compose.ui.unit.TextUnitType.Sp), color)
        .copy(fontWeight = FontWeight.Black)
}

/** A focusable tile that [onClick] runs on a tap, labelled [label] for the action. */
fun Modifier.tvFocus(label: String, onClick: () -> Unit): Modifier =
    clickable(onClickLabel = label, role = Role.Button, onClick = onClick).focusable()
