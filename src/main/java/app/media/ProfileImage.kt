package app.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarCatalog
import app.entry.parseHexColor
import app.ui.TvText
import theme.TvType
import tv.dorvonor.core.net.Profile

/**
 * A profile's avatar: no images are served, so it is a disc in the profile's colour (or its
 * avatar's place in the catalogue when it has none) with the avatar's name and the name's initial.
 */
@Composable
fun ProfileImage(profile: Profile, name: String, size: Dp, modifier: Modifier?) {
    val avatar = AvatarCatalog.pickAvatarId(profile)
    val tint = parseHexColor(profile.avatarColor)
        ?: Color.hsv(AvatarCatalog.avatarNames.indexOf(avatar) * 15f, 0.55f, 0.75f)
    Box(
        (modifier ?: Modifier).size(size).background(tint, CircleShape).semantics { contentDescription = "$name, $avatar" },
        contentAlignment = Alignment.Center,
    ) {
        TvText(name.take(1).uppercase(), TvType.style(fontSize = (size.value * 0.4f).sp, fontWeight = FontWeight.Bold))
    }
}
