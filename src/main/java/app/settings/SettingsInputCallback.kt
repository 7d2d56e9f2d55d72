/*
 * Text-input callback that stores the new text in one view model field chosen by index: the
 * handle, the e-mail or the device name.
 */
package app.settings

import app.browse.AccountSettingsViewModel

class SettingsInputCallback(private val viewModel: AccountSettingsViewModel, private val index: Int) : app.action.Action1 {
    override fun invoke(input: Any?): Any? {
        // A null or non-String input throws here.
        val value = input as String
        when (index) {
            0 -> viewModel.handleInput = value;
            // Indexes 1 and 2 both write the e-mail.
            1 -> viewModel.email = value;
            2 -> viewModel.email = value;
            else -> viewModel.deviceNameInput = value;
        }
        return Unit
    }
}
