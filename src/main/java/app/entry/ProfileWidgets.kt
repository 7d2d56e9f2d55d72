package app.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.browse.ProfilePinViewModel
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import app.ui.closeEditor
import app.ui.saveOpenProfile
import tv.dorvonor.core.net.Avatar
import tv.dorvonor.core.net.Msg
import tv.dorvonor.mobile.R

// The profile editor: the sheet over the management grid, its sections (ProfileWidgets, in the
// compiled form SwatchListContent and ProfileOptionsContent call them in) and their actions.

/** The management screen's button. */
@Composable
fun Button(label: String, primary: Boolean = false, onClick: () -> Unit) =
    EntryButton(label, null, primary, false, true, onClick, u0.e0_2.of(currentComposer), 0, 2)

/** The editor of the open profile (or of a new one): name and avatar, colour, then PIN and delete. */
@Composable
fun ProfileManageSheet(m: ProfilePinViewModel) {
    val profile = m.activeProfile()
    val composer = u0.e0_2.of(currentComposer)
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.background).pointerInput(Unit) { detectTapGestures { } }) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            BodyText(
                profile?.let { stringResource(R.string.pkga_edit_named, it.name) } ?: stringResource(R.string.pkga_profile_new),
                appTextStyle(24.sp, LocalAppColors.current.text, 1.3.em).copy(fontWeight = FontWeight.Bold),
                // The heading semantics in compiled form: UiCallbacks' heading kinds.
                s2.p_2.a(Modifier, false, UiCallbacks(1)),
            )
            SwatchListContent(m, 1).a(null, composer, 1)
            SwatchListContent(m, 3).a(null, composer, 1)
            EntryError(m.error.value?.let { msgText(it) }, composer, 0)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                EntryButton(stringResource(R.string.pkga_save), null, true, false, !m.isBusy(), { saveOpenProfile(m) }, composer, 0, 2)
                EntryButton(stringResource(R.string.pkga_cancel), null, false, false, !m.isBusy(), { closeEditor(m) }, composer, 0, 2)
            }
            if (profile != null) {
                SwatchListContent(m, 2).a(null, composer, 1)
                if (!profile.isDefault) Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { ProfileOptionsContent(m, profile, 2).a(null, composer, 1) }
            }
        }
    }
}

@Composable
private fun msgText(msg: Msg): String = app.text.messageText(msg, u0.e0_2.of(currentComposer))

object ProfileWidgets {
    /** A button of the editor; its mask's bits leave primary, danger and enabled at their defaults. */
    fun actionButton(text: String, icon: Any?, primary: Boolean, danger: Boolean, enabled: Boolean, onClick: () -> Any?, composer: u0.e0_2, changed: Int, mask: Int) =
        EntryButton(text, null, primary, danger, enabled, { onClick() }, composer, changed, mask or 2)

    /** A note under a section, small and grey. */
    fun noteText(text: String, secondary: Boolean, composer: u0.e0_2, changed: Int, mask: Int) = EntryBody(text, true, null, composer, changed, 4)

    /** The name, the avatar to pick (its name under the tiles) and the home region. */
    fun nameSection(vm: ProfilePinViewModel, composer: u0.e0_2, changed: Int) = draw(composer) {
        val draft = vm.currentDraft
        val picked = remember(vm) { u0.u0_2(null) }
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            EntryField(
                stringResource(R.string.pkga_profile_name_label), draft.name, { ProfileFieldUpdater(vm, 0)(it) }, "", null, false, 0, 0, null, 0, !vm.isBusy(),
                u0.e0_2.of(currentComposer), 0, 16 or 32 or 64 or 128 or 256 or 512,
            )
            sectionTitle(stringResource(R.string.pkga_avatar_title))
            @Suppress("UNCHECKED_CAST")
            val avatars = vm.avatars.value as List<Avatar>? ?: emptyList()
            val row: (Any?, Any?, Any?) -> Any? = { scope, c, flags -> avatarRow(avatars, vm, 48f, picked, scope, c, flags) }
            b0.c_2.a(null, b0.j_2.h(8f), b0.j_2.h(8f), null, 0, 0, row, u0.e0_2.of(currentComposer), 0, 57)
            val avatarName = avatars.firstOrNull { it.id == draft.avatarId }?.displayName
            if (avatarName != null) BodyText(avatarName, appTextStyle(14.sp, LocalAppColors.current.text))
            EntryField(
                stringResource(R.string.pkga_region_title), draft.homeRegion.orEmpty(),
                { vm.draft.value = vm.currentDraft.copy(homeRegion = it.trim().uppercase().ifEmpty { null }) },
                stringResource(R.string.pkga_region_none), null, false, 0, 0, null, 2, !vm.isBusy(),
                u0.e0_2.of(currentComposer), 0, 16 or 32 or 64 or 128 or 256,
            )
        }
    }

    /** The open profile's PIN: the current one when it has one, the new one twice, and its buttons. */
    fun pinSection(vm: ProfilePinViewModel, composer: u0.e0_2, changed: Int) = draw(composer) {
        val profile = vm.activeProfile() ?: return@draw
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            sectionTitle(stringResource(R.string.pkga_pin_title))
            if (profile.pinEnabled) pinField(vm, R.string.pkga_pin_current_label, vm.currentPin.value, 1)
            pinField(vm, R.string.pkga_pin_new, vm.pin.value, 2)
            pinField(vm, R.string.pkga_pin_repeat, vm.repeatPin.value, 3)
            EntryError(vm.pinError.value?.let { msgText(it) }, u0.e0_2.of(currentComposer), 0)
            vm.pinResult.value?.let { EntryNotice(stringResource(it.res, it.name), u0.e0_2.of(currentComposer), 0) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) { ProfileOptionsContent(vm, profile).a(this, u0.e0_2.of(currentComposer), 1) }
        }
    }

    /** The avatar's colour: one swatch per colour of the palette. */
    fun colorSection(vm: ProfilePinViewModel, composer: u0.e0_2, changed: Int) = draw(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            sectionTitle(stringResource(R.string.pkga_colour_title))
            b0.c_2.a(null, b0.j_2.h(8f), null, null, 0, 0, SwatchListContent(vm, 0), u0.e0_2.of(currentComposer), 0, 61)
        }
    }

    @Composable
    private fun pinField(vm: ProfilePinViewModel, label: Int, value: String, kind: Int) = EntryField(
        stringResource(label), value, { ProfileFieldUpdater(vm, kind)(it) }, "", null, true, KeyboardType.NumberPassword.hashCode(), 0, null, 4, !vm.isBusy(),
        u0.e0_2.of(currentComposer), 0, 16 or 128 or 256,
    )

    @Composable
    private fun sectionTitle(text: String) =
        BodyText(text, appTextStyle(18.sp, LocalAppColors.current.text, 1.3.em).copy(fontWeight = FontWeight.SemiBold), s2.p_2.a(Modifier, false, UiCallbacks(2)))
}

/** The editor's option buttons: 0 keeps the profile, 1 asks to delete it, 2 and 4 save the PIN, 3 removes it. */
class ProfileOptionActions(val state: ProfilePinViewModel, val kind: Int) : j9.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            0 -> state.confirmDelete.value = false
            1 -> state.confirmDelete.value = true
            3 -> state.submitPin(true)
            else -> state.submitPin(false)
        }
        return u8.p_2.a
    }
}

/** A colour swatch's semantics: its [label] and whether it is the one chosen. */
class SwatchSemantics(val label: String, val kind: Int, val selected: Boolean) : j9.c_2 {
    override fun invoke(receiver: Any?): Any? {
        SemanticsAction(label, kind, selected)(receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
        return u8.p_2.a
    }
}

/** A swatch's "#RRGGBB" colour, boxed; null when it is not one. */
fun parseProfileSwatchHex(hex: String): r1.u_2? = parseHexColor(hex)?.let { r1.u_2(it.value.toLong()) }

/** One avatar of the picker, as avatarRow calls it: a disc in the avatar's place in the catalogue, ringed when [selected]. */
fun avatarTile(avatar: Avatar, selected: Boolean, size: Float, enabled: Boolean, onClick: () -> Unit, composer: u0.e0_2, changed: Int) = draw(composer) {
    Box(
        Modifier.size(size.dp)
            .border(2.dp, if (selected) Color.White else Color.Transparent, CircleShape)
            .padding(4.dp)
            .background(Color.hsv(app.avatar.AvatarCatalog.avatarNames.indexOf(avatar.id).coerceAtLeast(0) * 15f, 0.55f, 0.75f), CircleShape)
            .semantics { contentDescription = avatar.displayName; this.selected = selected }
            .clickable(enabled = enabled, role = Role.RadioButton, onClick = onClick),
    )
}
