package app.video

import app.entry.draw
import app.ui.detail.TrailerThumbnail

/** A trailer's thumbnail for its video key in compiled form: [TrailerThumbnail]. */
fun YoutubeThumbnail(key: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) { TrailerThumbnail(key) }
