package constants

/** The room [roomId]'s screen. */
data class RoomRoute(val roomId: String) : Route

/** An invite link's [token], being redeemed. */
data class InviteRoute(val token: String) : Route
