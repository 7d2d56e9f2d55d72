package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** The app's icons, on a 24-unit grid, drawn white for a tint. */
object AppIcons {
    /** A magnifier: the lens and its handle. */
    val Search: ImageVector = ImageVector.Builder("search", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            PathParser().parsePathString("M10.5 4a6.5 6.5 0 1 0 0 13a6.5 6.5 0 1 0 0-13zM15.5 15.5L20 20").toNodes(),
            stroke = SolidColor(Color.White),
            strokeLineWidth = 2f,
        )
        .build()
}
