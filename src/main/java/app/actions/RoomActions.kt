package app.actions

import kotlinx.coroutines.CoroutineDispatcher
import tv.dorvonor.core.ui.Dorvonor

/** The rooms and calls service slot (RoomScreen reads it as its RoomController): the core's rooms and the dispatcher. */
class RoomActions(@JvmField val core: Dorvonor, @JvmField val dispatcher: CoroutineDispatcher)
