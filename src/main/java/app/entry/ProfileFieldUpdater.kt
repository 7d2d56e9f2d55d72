package app.entry

import app.browse.ProfilePinViewModel

/** Text-change callbacks for the draft name and the three PIN fields, selected by [lambdaKind]. */
class ProfileFieldUpdater(
    val state: ProfilePinViewModel,
    val lambdaKind: Int,
) : j9.c_2 {

    override operator fun invoke(input: Any?): Any? {
        // Input that is not a String throws ClassCastException.
        val text = input as String
        when (lambdaKind) {
            // copy replaces only the name; the other draft fields are kept from currentDraft.
            0 -> state.draft.value = state.currentDraft.copy(name = text)
            1 -> state.currentPin.value = text
            2 -> state.pin.value = text
            else -> state.repeatPin.value = text
        }
        return u8.p_2.a
    }
}
