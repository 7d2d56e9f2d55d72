package android.support.v4.media.session

import app.entry.draw

/** The Me and library screens' one-text widgets (app/settings/SocialScreens.kt) in compiled form. */
object SocialScreens {
    /** [app.settings.actionButton] with nothing to do on a tap. */
    fun actionButton(label: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) { app.settings.actionButton(label) {} }

    fun listHeader(title: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) { app.settings.listHeader(title) }
}
