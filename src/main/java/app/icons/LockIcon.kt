package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** A padlock: the shackle over the body, on a 24-unit grid. */
val LockIcon: ImageVector = ImageVector.Builder("lock", 24.dp, 24.dp, 24f, 24f)
    .addPath(PathParser().parsePathString("M6 10h12v11H6z").toNodes(), fill = SolidColor(Color.White))
    .addPath(
        PathParser().parsePathString("M8 10V7a4 4 0 0 1 8 0v3").toNodes(),
        stroke = SolidColor(Color.White),
        strokeLineWidth = 2f,
    )
    .build()
