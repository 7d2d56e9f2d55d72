package app.browse

/** A short notice: the string [res] with [args], shown for [kind] (4 a success, 6 a problem). */
class Banner(val args: List<Any>?, val res: Int, val kind: Int)

/** Where a friends load stands. */
enum class RailLoad { LOADING, READY, FAILED }

/** A friends action's notice on success (ProfileStateMachine's body 0). */
typealias BannerMessage = Banner
