package app.dorvonor.actions

import ia.ChatVisibility

import tv.dorvonor.core.ui.Dorvonor

class ChatVisibilityController(
    val dorvonor: Dorvonor,
    val container: t9.v0_2
) : ChatVisibility {

    fun setVisible(owner: Any, visible: Boolean) {
        val chat = dorvonor.rooms.chat
        // Without a chat, the visibility change is dropped.
        if (chat != null) {
            chat.setVisible(owner, visible)
        }
    }
}
