package app.settings

import app.browse.AccountSettingsViewModel

class SettingsInputCallback(private val viewModel: AccountSettingsViewModel, private val index: Int) : app.action.Action1 {
    override fun invoke(input: Any?) {
        val value = input as String
        when (index) {
            0 -> viewModel.handleInput.value = value;
            // Email goes through setEmail here, while index 2 writes the email state directly.
            1 -> viewModel.setEmail(value);
            2 -> viewModel.email.value = value;
            else -> viewModel.deviceNameInput.value = value;
        }
    }
}
