package images

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** What a picture shows; each kind's placeholder has a colour of its own. */
enum class ImageKind(val placeholder: Color) {
    POSTER(Color(0xFF2B3A55)),
    BACKDROP(Color(0xFF3D2C4A)),
    LOGO(Color(0xFF2C4A3E)),
    FACE(Color(0xFF4A3B2C)),
}

/**
 * The picture at [url], drawn by the image-loader stand-in: the server serves no images, so it is
 * one solid shape in the colour of its [kind], dark enough for white text over it. A missing url
 * fails to load at once ([onError]); [contentScale], [alignment] and the loading [placeholder]
 * have nothing to act on.
 */
@Composable
fun RemoteImage(
    url: String?,
    kind: ImageKind,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    placeholder: Color = Color.Unspecified,
    onError: (() -> Unit)? = null,
) {
    LaunchedEffect(url) { if (url == null) onError?.invoke() }
    val described = if (contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription } else Modifier
    Box(modifier.then(described).background(kind.placeholder))
}
