// Stands for Lottie's colour interpolation (GammaEvaluator.evaluate, Lottie is not in the build),
// handed on to Compose's colour lerp.
package numeric

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

object MathUtils {
    @JvmStatic
    fun lerp(fraction: Float, start: Int, end: Int): Int = lerp(Color(start), Color(end), fraction).toArgb()
}
