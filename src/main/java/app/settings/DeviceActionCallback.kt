package app.settings

import app.browse.AccountSettingsViewModel
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.Device

class DeviceActionCallback(private val viewModel: AccountSettingsViewModel, private val device: Device, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Indexes 0 and 1 do the same thing.
            0, 1 -> viewModel.renameDevice(device);
            // Prefills the input with the device's current name and clears earlier name errors and
            // rename results.
            2 -> {
                with(viewModel) {
                    handleSaving(device.id);
                    handleError(null);
                    deviceNameInput.value = device.name;
                    setNameError(null);
                    renameResult.value = null;
                };
            }
            3 -> {
                with(viewModel) {
                    // Skipped while another device action is busy or before the list has loaded.
                    // Busy is set before launching, so a repeat tap is ignored.
                    if (!isDeviceBusy() && devices() != null) {
                        setDeviceBusy(true);
                        setNameError(null);
                        renameResult.value = null;
                        scope.launch { removeDevice(device) };
                    }
                };
            }
            else -> {
                // Sets the error id to this device and clears the saving id, along with any name
                // error and rename result.
                with(viewModel) {
                    handleError(device.id);
                    handleSaving(null);
                    setNameError(null);
                    renameResult.value = null;
                };
            }
        }
    }
}
