package theme

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import tv.dorvonor.core.ui.LowEnd

/** The device's low-end flags that AppTheme provides (AppTheme.LocalLowEnd). */
object LocalLowEnd {
    val current: LowEnd
        @Composable get() = AppTheme.LocalLowEnd.real.current as LowEnd
}
