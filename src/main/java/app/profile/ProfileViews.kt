package app.profile

import app.entry.draw

/** The profile views in compiled form. */
object ProfileViews {
    /** A profile's stand-in while the profiles load: a round 64 dp placeholder. */
    @JvmStatic
    fun placeholder(changed: Int, composer: androidx.compose.runtime.Composer) = draw(u0.e0_2.of(composer)) { app.controls.Avatars.avatar(64f, 64f) }
}
