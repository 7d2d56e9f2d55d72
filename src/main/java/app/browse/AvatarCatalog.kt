/*
 * Builds, on first access to the object, one Avatar per name in ka.a_2.a in iteration order, each
 * with its name, a label and the same three remaining arguments.
 */
package app.browse

import java.util.Locale
import tv.dorvonor.core.net.Avatar

object AvatarCatalog {
    @JvmField
    val avatars: ArrayList<Avatar>

    init {
        u6.e_2.I(arrayOf("anime", "animation", "tv", "movie", "gaming"))
        val names: Iterable<*> = ka.a_2.a
        val list = ArrayList<Avatar>(v8.m_2.n0(names))
        for (name in names as Iterable<String>) {
            // Display label: the name with its first letter in upper case.
            val label = if (name.length > 0) {
                // Locale.ROOT keeps the case mapping independent of the device locale, so a name
                // "anime" becomes "Anime".
                name[0].toString().uppercase(Locale.ROOT) + name.substring(1)
            } else {
                name
            }
            list.add(Avatar(name, label, "dorvonor", false, null))
        }
        avatars = list
    }
}
