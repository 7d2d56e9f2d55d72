package app.art

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import images.ImageKind
import images.RemoteImage

/** What a picture shows, under the player's name. */
typealias ArtKind = ImageKind

/** The picture at [url] over [background] while it loads, drawn by the image loader ([RemoteImage]). */
@Composable
fun remoteImage(url: String?, kind: ArtKind, modifier: Modifier, contentScale: ContentScale, background: Color, onError: () -> Unit) =
    RemoteImage(url, kind, modifier, contentScale = contentScale, placeholder = background, onError = onError)
