/*
 * Parses each icon's path data once, on the object's first access, into a single stroked
 * ImageVector that every screen then shares.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** The Me, library and title detail screens' icons: 24 by 24 outlines, tinted where drawn. */
object AppIcons {
    val Check: ImageVector = outline("Check", "M5 12.5l4.5 4.5L19 7.5")
    val Add: ImageVector = outline("Add", "M12 5v14M5 12h14")
    val Group: ImageVector = outline("Group", "M9 11a3 3 0 1 0 0-6a3 3 0 1 0 0 6M3 19c0-3 3-5 6-5s6 2 6 5M16 5a3 3 0 0 1 0 6M18 14c2 1 3 3 3 5")
    val Play: ImageVector = outline("Play", "M7 5l12 7-12 7z")
    val Share: ImageVector = outline("Share", "M12 15V3M7 8l5-5 5 5M5 13v7h14v-7")
    val ChevronDown: ImageVector = outline("ChevronDown", "M6 9l6 6 6-6")
    val Settings: ImageVector = outline(
        "Settings",
        "M12 9a3 3 0 1 0 0 6a3 3 0 1 0 0-6M12 2v3M12 19v3M2 12h3M19 12h3M4.9 4.9l2.1 2.1M17 17l2.1 2.1M4.9 19.1l2.1-2.1M17 7l2.1-2.1",
    )

    /**
     * The viewport equals the 24 dp size, so one path unit is one dp; addPath gets no fill, so
     * each shape is drawn as 2-unit lines with round ends, in white so a tint can recolour them.
     */
    private fun outline(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(PathParser().parsePathString(path).toNodes(), stroke = SolidColor(Color.White), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round)
            .build()
}
