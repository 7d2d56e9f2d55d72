/*
 * Draws the gate's profile screens as full-screen columns built by gateColumn, which puts a
 * heading over the content and the gate's error under it. profilePicker lists each profile as a
 * tappable disc and name, with a link that sends the gate to its Manage step for the same list.
 * pinPad shows four dots and a keypad, and every key shares one pinText state with its
 * PinPadAction, so the dots redraw as the actions change that text. Back from the pad calls the
 * gate's refresh.
 */
package app.entry2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.gate.DeviceLinkGate
import app.gate.Manage
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import app.ui.errorMessage
import tv.dorvonor.mobile.R
import tv.dorvonor.core.net.Profile

// The gate's profile steps: who is watching (ProfilesState) and the PIN pad of a locked profile
// (PinState). Their taps and keys are PinPadAction's.

private val secondaryText = Color(0xFFA6A6A8)

/** The account's profiles; a tap opens one, through its PIN when it has one. */
@Composable
fun profilePicker(state: DeviceLinkGate, profiles: List<Profile>) {
    // One text state for the whole picker, handed to every profile's PinPadAction; it is kept
    // across recompositions for as long as the gate stays the same.
    val pinText = remember(state) { mutableStateOf("") }
    gateColumn(state, stringResource(R.string.dorvonor_entry_pick_profile)) {
        for (profile in profiles) {
            // The action is kept until this profile or the profile list changes, so taps between
            // recompositions reach the same object.
            val onPick = remember(profile, profiles) { PinPadAction(profile, {}, state, profiles, pinText) }
            Column(
                Modifier.semantics { role = Role.Button }.clickable(onClick = onPick).padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(Modifier.size(88.dp).background(LocalAppColors.current.accent, CircleShape), contentAlignment = Alignment.Center) {
                    // The disc shows the name's first character in upper case; an empty name
                    // leaves the disc blank.
                    BodyText(profile.name.take(1).uppercase(), appTextStyle(36.sp, Color.White).copy(fontWeight = FontWeight.Bold))
                }
                BodyText(profile.name, appTextStyle(16.sp, LocalAppColors.current.text, 1.4.em).copy(fontWeight = FontWeight.SemiBold), Modifier.padding(top = 8.dp))
                // The "PIN required" note appears only under profiles with pinEnabled.
                if (profile.pinEnabled) BodyText(stringResource(tv.dorvonor.core.R.string.dorvonor_pin_required), appTextStyle(13.sp, secondaryText))
            }
        }
        BodyText(
            stringResource(R.string.pkga_manage_open),
            appTextStyle(15.sp, LocalAppColors.current.text).copy(fontWeight = FontWeight.SemiBold),
            Modifier.semantics { role = Role.Button }.clickable { state.showStep(Manage(profiles)) }.padding(12.dp),
        )
    }
}

/** A locked profile's PIN pad: four digits unlock it; back returns to the profiles. */
@Composable
fun pinPad(state: DeviceLinkGate, profile: Profile, profiles: List<Profile>) {
    // Keyed on the profile as well as the gate, so opening a different locked profile starts with
    // no digits entered.
    val pinText = remember(state, profile) { mutableStateOf("") }
    // System back calls the gate's refresh; the typed digits are not cleared here.
    BackHandler { state.refresh() }
    gateColumn(state, profile.name) {
        BodyText(stringResource(R.string.dorvonor_entry_enter_pin), appTextStyle(15.sp, secondaryText))
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            for (i in 0 until 4) {
                // Dots fill from the left, one per character of pinText: with "37" the first two
                // are filled. A text longer than four characters still shows all four dots filled.
                val filled = i < pinText.value.length
                Box(Modifier.size(16.dp).background(if (filled) LocalAppColors.current.text else Color.Transparent, CircleShape).border(2.dp, LocalAppColors.current.text, CircleShape))
            }
        }
        // The empty first key of the last row keeps 0 under 8, with delete on its right.
        for (row in listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "delete"))) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                for (key in row) pinKey(key, state, profile, profiles, pinText)
            }
        }
    }
}

@Composable
private fun pinKey(key: String, state: DeviceLinkGate, profile: Profile, profiles: List<Profile>, pinText: MutableState<String>) {
    // Only the delete key takes its label from resources; digit keys show their own character.
    val label = if (key == "delete") stringResource(R.string.dorvonor_entry_pin_delete) else key
    // Keyed on the key and the profile only; every key writes to the same pinText as the dots
    // above.
    val onKey = remember(key, profile) { PinPadAction(key, state, profile, profiles, pinText) }
    Box(
        Modifier.size(72.dp).then(
            if (key.isEmpty()) Modifier
            else Modifier.background(LocalAppColors.current.surface, CircleShape).semantics { role = Role.Button }.clickable(onClick = onKey),
        ),
        contentAlignment = Alignment.Center,
    ) {
        if (key.isNotEmpty()) BodyText(label, appTextStyle(if (key == "delete") 14.sp else 26.sp, LocalAppColors.current.text))
    }
}

/** The gate's full-screen column: a title, the content, and the gate's error. */
@Composable
private fun gateColumn(state: DeviceLinkGate, title: String, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(LocalAppColors.current.background).verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        BodyText(title, appTextStyle(28.sp, LocalAppColors.current.text, 1.2.em).copy(fontWeight = FontWeight.Bold), Modifier.semantics { heading() }, TextAlign.Center)
        content()
        // The polite live region has screen readers announce a new error without cutting off other
        // speech.
        Box(Modifier.semantics { liveRegion = LiveRegionMode.Polite }) {
            // The error line appears only while the gate's error is non-null, with text looked up
            // from its res.
            state.error.value?.let { BodyText(errorMessage(it.res), appTextStyle(14.sp, Color(0xFFFF8A80), 1.4.em), textAlign = TextAlign.Center) }
        }
    }
}
