package app.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

object Avatars {
    /** A person's round avatar tile, [width] x [height] dp: a plain placeholder, as the app's images are. */
    @JvmStatic
    @Composable
    fun avatar(width: Float, height: Float) =
        Box(Modifier.size(width.dp, height.dp).clip(CircleShape).background(LocalAppColors.current.placeholder))
}
