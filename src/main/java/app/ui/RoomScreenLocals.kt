package app.ui

import androidx.compose.runtime.Composable

/**
 * RoomScreen.kt under the name its callers use: the local that receives the call bar holder
 * (AppActivity's permission holder, so a permission answer reaches the call bar), as ContentLambda
 * provides it, and showRoom in compiled form, as TextContentLambda restarts it.
 */
object RoomScreen {
    @JvmField
    val LocalRoomStore = u0.k2_2.of(app.ui.LocalRoomStore)

    @JvmStatic
    fun showRoom(roomId: String, onLeave: j9.a_2, composer: u0.e0_2, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.showRoom(roomId) { onLeave.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
    }
}
