package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.entry.draw
import theme.LocalAppColors

/** The profile views in compiled form. */
object ProfileViews {
    /** A profile's stand-in while the profiles load: a round 64 dp placeholder. */
    @JvmStatic
    fun placeholder(changed: Int, composer: androidx.compose.runtime.Composer) = draw(u0.e0_2.of(composer)) {
        Box(Modifier.size(64.dp).background(LocalAppColors.current.placeholder, CircleShape))
    }
}
