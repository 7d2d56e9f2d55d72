package app.settings

import app.browse.AccountSettingsViewModel

class SettingsInputCallback(private val viewModel: AccountSettingsViewModel, private val index: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (index) {
            0 -> viewModel.handleInput.value = value;
            // Email goes through setEmail here, while index 2 writes the email state directly.
            1 -> viewModel.setEmail(value);
            2 -> viewModel.email.value = value;
            else -> viewModel.deviceNameInput.value = value;
        }
    }
}
