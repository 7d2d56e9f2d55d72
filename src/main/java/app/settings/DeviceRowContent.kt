/*
 * Builds one device entry for account settings: a header whose subtitle joins whether this is the
 * current device, when it was added and how long ago it was last seen, then a row of action
 * buttons. a() reads the constructor fields and the composer passed as p2 on every call, and
 * viewModel's deviceBusy, pendingDeviceId and devices decide which buttons appear and whether they
 * are enabled. Each conditional branch opens with composer.a0 and its own integer key and closes
 * with composer.p(false). Button callbacks are cached through composer.P and composer.l0 and
 * rebuilt when composer.h flags a captured object or the cached value is u0.j_2.a.
 */
package app.settings

import b0.o1_2
import b0.q0_2
import b0.u1_2
import theme.BusyState
import theme.TextStyles
import java.text.DateFormat
import java.util.Date
import app.browse.AccountSettingsViewModel
import app.browse.UiText
import tv.dorvonor.core.net.Device
import tv.dorvonor.mobile.R

/**
 * busy is read only for isCompact, which picks the header's modifier; viewModel is read both for
 * button state and as a callback capture.
 */
class DeviceRowContent(
    val device: Device,
    val now: Long,
    val busy: BusyState,
    val viewModel: AccountSettingsViewModel,
) : j9.f_2 {
    /**
     * p1 must be a q0_2, p2 a u0.e0_2 and p3 an Int, or the casts throw ClassCastException; the
     * method always returns Unit.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as q0_2
        val composer = p2 as u0.e0_2
        var flags = p3 as Int
        // When bits 1 and 2 (mask 6) are unset they are filled from composer.f(scope): flags 0
        // becomes 4 if it returns true, else 2.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(scope)) 4 else 2)
        }
        // The second argument is false only when bits 0, 1 and 4 equal 0x12: flags 18 gives (18
        // and 0x13) == 18, while flags 4 gives 0, so true; when S returns false the body is
        // skipped and V() runs.
        if (composer.S(flags and 1, (flags and 0x13) != 18)) {
            val current = device.current
            val currentLabel: String?
            if (current) {
                composer.a0(-1047989375)
                currentLabel = q4.g_2.X(R.string.dorvonor_ui_set_this_device, composer)
                composer.p(false)
            } else {
                composer.a0(1872120909)
                composer.p(false)
                currentLabel = null
            }
            val added: String?
            if (device.registeredAt > 0L) {
                composer.a0(-1047986055)
                val addedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(device.registeredAt))
                added = q4.g_2.Y(R.string.d_set_added, arrayOf<Any?>(addedDate), composer)
                composer.p(false)
            } else {
                composer.a0(1872246893)
                composer.p(false)
                added = null
            }
            var lastUsed: String? = null
            if (device.lastSeenAt > 0L) {
                composer.a0(-1047982038)
                // floorDiv counts whole elapsed days: 90,000,000 ms gives 1 (yesterday),
                // 259,200,000 ms gives 3, which picks the plural with quantity 3 and 3 as its
                // argument.
                val days = Math.floorDiv(now - device.lastSeenAt, 86_400_000L).toInt()
                // If lastSeenAt is after now the difference is negative, floorDiv keeps it
                // negative (-1 ms gives -1), so it lands on the today text.
                val ago = when {
                    days <= 0 -> UiText(R.string.d_set_today)
                    days == 1 -> UiText(R.string.d_set_yesterday)
                    else -> UiText(R.plurals.d_set_days_ago, listOf(days), days)
                }
                lastUsed = q4.g_2.Y(
                    R.string.d_set_last_used,
                    arrayOf<Any?>(SettingsUi.resolveText(ago, composer)),
                    composer
                )
            } else {
                composer.a0(1872387757)
            }
            // This single p(false) closes whichever a0 ran in the lastSeenAt if or else, so both
            // paths end the same way.
            composer.p(false)
            // Null parts are dropped before joining with space, middle dot, space; with only the
            // added text the subtitle has no separator, and with none it is empty.
            val subtitle = listOfNotNull(currentLabel, added, lastUsed).joinToString(" \u00b7 ")
            val name = device.name
            val fillWidth = busy.isCompact
            val modifier = k1.l_2.b
            // In compact mode the modifier goes through u1_2.b with 1.0f; otherwise the header
            // gets weight 1 inside the q0_2 scope.
            SettingsUi.DetailHeader(
                name,
                subtitle,
                if (fillWidth) u1_2.b(modifier, 1.0f) else with(scope) { modifier.weight(1.0f) },
                composer,
                0
            )

            // Row holding the device actions
            val measurePolicy = o1_2.a(b0.j_2.h(10f), k1.b_2.s, composer, 54)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val rowModifier = k1.a_2.c(modifier, composer)
            val factory = k2.g_2.b
            // From e0() through the last B call the steps run in this fixed order; composer.S here
            // is a property read, unlike the S(...) call gating the body, and picks k(factory) or
            // o0(). The row stays open until p(true) after the action branches.
            composer.e0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            u0.p_2.B(k2.g_2.f, measurePolicy, composer)
            u0.p_2.B(k2.g_2.e, locals, composer)
            u0.p_2.B(k2.g_2.g, keyHash, composer)
            u0.p_2.x(composer, k2.g_2.h)
            u0.p_2.B(k2.g_2.d, rowModifier, composer)

            val renameLabel = q4.g_2.X(R.string.dorvonor_ui_set_rename, composer)
            val vm = viewModel
            // Rename is offered for every device, including the current one, and is disabled only
            // while deviceBusy is set.
            val renameEnabled = !vm.deviceBusy
            val renameDescription = q4.g_2.Y(R.string.d_set_rename_named, arrayOf<Any?>(device.name), composer)
            // `or` does not short-circuit, so both h calls run every time; the
            // DeviceActionCallback is recreated when either returns true or the cached slot holds
            // u0.j_2.a.
            val renameChanged = composer.h(vm) or composer.h(device)
            var onRename = composer.P()
            val empty = u0.j_2.a
            if (renameChanged || onRename === empty) {
                onRename = DeviceActionCallback(vm, device, 2)
                composer.l0(onRename)
            }
            SettingsUi.ActionButton(
                renameLabel, null, null, renameEnabled, renameDescription, false,
                onRename as j9.a_2, composer, 0, 38
            )
            // The current device is checked first, so it gets only a label and never the confirm
            // or remove buttons, even if pendingDeviceId matches its id.
            if (device.current) {
                composer.a0(1418503783)
                val thisDeviceLabel = q4.g_2.X(R.string.dorvonor_ui_set_this_device, composer)
                y0.a_2.p(
                    thisDeviceLabel,
                    TextStyles.style(y0.a_2.h0(13), z2.s_2.o, SettingsUi.secondaryColor, 0L, 0L, 24),
                    b0.c_2.v(modifier, 6f, 0.0f, 2),
                    0L, 1, 0, composer, 24960, 40
                )
                composer.p(false)
            } else if (vm.pendingDeviceId == device.id) {
                composer.a0(1024148760)
                val confirmLabel = q4.g_2.X(R.string.d_set_remove_confirm, composer)
                val role = ButtonRole.DANGER
                val confirmEnabled = !vm.deviceBusy
                val confirmDescription =
                    q4.g_2.Y(R.string.d_set_remove_confirm_named, arrayOf<Any?>(device.name), composer)
                val confirmChanged = composer.h(vm) or composer.h(device)
                var onConfirm = composer.P()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = DeviceActionCallback(vm, device, 3)
                    composer.l0(onConfirm)
                }
                SettingsUi.ActionButton(
                    confirmLabel, null, role, confirmEnabled, confirmDescription, false,
                    onConfirm as j9.a_2, composer, 384, 34
                )
                val keepLabel = q4.g_2.X(R.string.d_set_keep, composer)
                val keepEnabled = !vm.deviceBusy
                // The keep callback captures only the view model, so a change of device alone does
                // not recreate it.
                val keepChanged = composer.h(vm)
                var onKeep = composer.P()
                if (keepChanged || onKeep === empty) {
                    onKeep = ViewModelAction(vm, 11)
                    composer.l0(onKeep)
                }
                SettingsUi.ActionButton(
                    keepLabel, null, null, keepEnabled, null, false,
                    onKeep as j9.a_2, composer, 0, 54
                )
                composer.p(false)
            } else {
                composer.a0(1418522328)
                val removeLabel = q4.g_2.X(R.string.d_set_remove, composer)
                // Removal is blocked while loading or when the allowance is used up
                val removeEnabled: Boolean
                // A null devices list leaves removal enabled; an exempt allowance stays enabled
                // even at remaining 0, while a non-exempt one with remaining 0 or below disables
                // it.
                if (!vm.deviceBusy) {
                    val list = vm.devices
                    if (list != null) {
                        val allowance = list.allowance
                        removeEnabled = !(allowance != null && !allowance.exempt && allowance.remaining <= 0)
                    } else {
                        removeEnabled = true
                    }
                } else {
                    removeEnabled = false
                }
                val removeDescription = q4.g_2.Y(R.string.d_set_remove_named, arrayOf<Any?>(device.name), composer)
                val removeChanged = composer.h(vm) or composer.h(device)
                var onRemove = composer.P()
                if (removeChanged || onRemove === empty) {
                    onRemove = DeviceActionCallback(vm, device, 4)
                    composer.l0(onRemove)
                }
                SettingsUi.ActionButton(
                    removeLabel, null, null, removeEnabled, removeDescription, false,
                    onRemove as j9.a_2, composer, 0, 38
                )
                composer.p(false)
            }
            // p(true) closes the action row opened by e0() above.
            composer.p(true)
        } else {
            // V() runs only when S returned false, in place of the entire row.
            composer.V()
        }
        return Unit
    }
}
