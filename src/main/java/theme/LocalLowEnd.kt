package theme

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import tv.dorvonor.core.ui.LowEnd

/** The device's low-end flags that AppTheme provides, under the name the screens read them by. */
object LocalLowEnd {
    val current: LowEnd
        @Composable get() = AppTheme.LocalLowEnd.current as LowEnd
}
