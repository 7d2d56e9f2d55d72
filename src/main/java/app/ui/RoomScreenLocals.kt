package app.ui

/**
 * The room screen's local that receives the call bar holder (AppActivity's permission holder, so a
 * permission answer reaches the call bar), as ContentLambda provides it: RoomScreen.kt's
 * LocalRoomStore.
 */
object RoomScreen {
    @JvmField
    val LocalRoomStore = u0.k2_2.of(app.ui.LocalRoomStore)
}
