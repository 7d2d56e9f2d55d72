package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.entry.draw
import images.RemoteImage

/** The image kinds under the name the compiled calls give them. */
typealias ImageKind = images.ImageKind

/** RemoteImage in compiled form: a set bit of mask leaves that parameter at its default (bit 3 the description, 4 the scale, 7 onError). */
object RemoteImageKt {
    @JvmStatic
    fun remoteImage(url: String?, kind: ImageKind, modifier: Modifier?, description: String?, scale: ContentScale?, alignment: Alignment, placeholder: Long, onError: (() -> Unit)?, composer: Composer, changed: Int, mask: Int) =
        draw(u0.e0_2.of(composer)) {
            RemoteImage(url, kind, modifier ?: Modifier, description, scale ?: ContentScale.Crop, alignment, Color(placeholder.toULong()), onError)
        }
}
