package ka

import app.avatar.AvatarCatalog

/** The avatar ids this build knows: the built-in catalogue's names, in its order. */
object a_2 {
    @JvmField
    val a: List<String> = AvatarCatalog.avatarNames
}
