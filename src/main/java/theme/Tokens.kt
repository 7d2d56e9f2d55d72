package theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The easing of the app's movements: a quick start that settles gently. */
object Motion {
    val Standard: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
}

/** The width of the ring drawn round a focused card. */
object Borders {
    val Focus: Dp = 2.dp
}

object FontSizes {
    val CardTitle: TextUnit = 13.sp
}

/** The hero's colours: its page behind the backdrop is the night palette's background. */
object HeroPalette {
    val background: Color = Color(0xFF0B0A0B)
}

/** The motion curves under the name the navigation's transition spec reads them by. */
object MotionTokens {
    val standardEasing: Easing = Motion.Standard
}
