package app.ui

/**
 * The room screen's local that receives the call bar holder (AppActivity's permission holder, so a
 * permission answer reaches the call bar). RoomScreen.kt's top-level LocalRoomStore is this local
 * and becomes this one when that screen comes into the build.
 */
object RoomScreen {
    @JvmField
    val LocalRoomStore = u0.k2_2 { null }
}
