/*
 * Runs one device action from the account settings screen, chosen by index: 0 and 1 rename through
 * the view model, 2 opens the rename editor, 3 removes the device, and any other index opens the
 * removal prompt. The branches that don't rename write the view model's device fields directly and
 * clear the error and rename result.
 */
package app.settings

import app.browse.AccountSettingsViewModel
import app.browse.removeDevice
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.Device

class DeviceActionCallback(private val viewModel: AccountSettingsViewModel, private val device: Device, private val index: Int) : j9.a_2 {
    override fun invoke(): Any? {
        when (index) {
            0, 1 -> viewModel.renameDevice(device);
            2 -> {
                with(viewModel) {
                    // Opening the editor for this device closes any pending removal prompt and
                    // fills the input with the device's current name.
                    editingDeviceId = device.id;
                    pendingDeviceId = null;
                    deviceNameInput = device.name;
                    deviceError = null;
                    renameResult = null;
                };
            }
            3 -> {
                with(viewModel) {
                    // Removal is skipped while another device call is busy or before the device
                    // list has loaded; deviceBusy is set before launching, so a second tap can't
                    // start a second removal.
                    if (!deviceBusy && devices != null) {
                        deviceBusy = true;
                        deviceError = null;
                        renameResult = null;
                        scope.launch { removeDevice(viewModel, device) };
                    }
                };
            }
            else -> {
                // Asks to remove this device: its prompt opens and any rename closes, along with any
                // name error and rename result.
                with(viewModel) {
                    pendingDeviceId = device.id;
                    editingDeviceId = null;
                    deviceError = null;
                    renameResult = null;
                };
            }
        }
        return Unit
    }
}
