package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.LoadingIndicator

/** An arrow pointing back (left), on a 24-unit grid. */
val BackArrow: ImageVector = ImageVector.Builder("back", 24.dp, 24.dp, 24f, 24f)
    .addPath(PathParser().parsePathString("M20 12H5M11 5l-7 7 7 7").toNodes(), stroke = SolidColor(Color.White), strokeLineWidth = 2f)
    .build()

/** The loading spinner, [size] across. */
@Composable
fun LoadingSpinner(size: Dp, modifier: Modifier) = Box(modifier, contentAlignment = Alignment.Center) { LoadingIndicator(size.value.toInt()) }
