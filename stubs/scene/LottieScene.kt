// Stands for Lottie's LottieAnimation(composition, progress, modifier) under the name the startup
// animation gives it; the Lottie stand-in draws its placeholder.
package scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieComposition

@Composable
fun LottieScene(composition: LottieComposition?, progress: () -> Float, modifier: Modifier = Modifier) =
    LottieAnimation(composition, progress, modifier)
