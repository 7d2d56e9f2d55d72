package detail

import app.action.Action0
import app.ui.TitleScreen
import screens.ScreenData
import screens.ScreenInfo

/** The title detail under the older screen set's name, in compiled form: TitleScreen for the route ([data]) in the session ([info]). */
object DetailScreen {
    fun show(data: ScreenData, info: ScreenInfo, first: Action0, second: Action0, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.entry.draw(u0.e0_2.of(composer)) { TitleScreen(info, data) }
}
