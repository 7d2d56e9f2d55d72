package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.entry.draw
import app.session.SessionViewModel
import tv.dorvonor.core.net.Profile

/** A profile's card: its name; a tap asks for its PIN ([onPin]). */
fun ProfileCard(profile: Profile, onPin: () -> Any?, composer: u0.e0_2, changed: Int) = draw(composer) {
    app.basics.AppText(profile.name, TextStyle(fontSize = 15.sp), Modifier.clickable { onPin() })
}

/** The gate's profile switcher; no file says what it shows, so it shows nothing. */
fun ProfileSwitcher(gate: SessionViewModel, modifier: k1.o_2, composer: u0.e0_2, changed: Int) {}
