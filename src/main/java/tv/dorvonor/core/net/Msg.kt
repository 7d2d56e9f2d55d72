package tv.dorvonor.core.net

/** A message for the viewer: string resource [res] with its one argument, or plural resource [res] counted by [arg]. */
data class Msg(val res: Int, val arg: Any? = null, val plural: Boolean = false)
