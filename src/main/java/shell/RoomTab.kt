package shell

import tv.dorvonor.core.room.Room

/** A rooms tab: the room it shows. */
class RoomTab(val room: Room)
