package app.settings

import app.entry.draw

/** The settings' samples in compiled form: the subtitle preview at a size. */
object SettingsSamples {
    fun sizeSample(size: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) { SubtitleSizePreview(size) }
}
