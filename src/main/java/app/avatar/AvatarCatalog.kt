/*
 * Maps avatar ids to drawable resources and chooses the id shown for a profile. pickAvatarId
 * returns the stored id only when it is listed in avatarNames and the profile's lookUpdatedAt is
 * positive. Otherwise it hashes the profile id into an index of avatarNames, so one profile id
 * always gets the same default. avatarDrawable then turns that id into a resource, or null for any
 * id it does not know.
 */
package app.avatar

import tv.dorvonor.core.net.Profile
import tv.dorvonor.mobile.R

object AvatarCatalog {
  private const val FNV_OFFSET = 2166136261L
  private const val FNV_PRIME = 16777619L
  /**
   * Keeps the hash within 32 unsigned bits. With h below 2^32, h times FNV_PRIME stays below 2^56,
   * so the Long product cannot overflow.
   */
  private const val UINT_MASK = 0xFFFFFFFFL

  private const val OTTER = "otter"
  private const val FOX = "fox"
  private const val OWL = "owl"
  private const val MOTH = "moth"
  private const val CRANE = "crane"
  private const val IBEX = "ibex"
  private const val LYNX = "lynx"
  private const val NEWT = "newt"
  private const val MOON = "moon"
  private const val COMET = "comet"
  private const val ORBIT = "orbit"
  private const val PRISM = "prism"
  private const val EMBER = "ember"
  private const val FROST = "frost"
  private const val TIDE = "tide"
  private const val DUNE = "dune"
  private const val FERN = "fern"
  private const val CLOVE = "clove"
  private const val PLUM = "plum"
  private const val THYME = "thyme"
  private const val QUARTZ = "quartz"
  private const val ONYX = "onyx"
  private const val AMBER = "amber"
  private const val JADE = "jade"

  /**
   * Order matters because the default index is taken from this list. Reordering, adding or
   * removing entries changes the default avatar of every profile without a valid stored id.
   */
  val avatarNames = listOf(
    OTTER, FOX, OWL, MOTH,
    CRANE, IBEX, LYNX, NEWT,
    MOON, COMET, ORBIT, PRISM,
    EMBER, FROST, TIDE, DUNE,
    FERN, CLOVE, PLUM, THYME,
    QUARTZ, ONYX, AMBER, JADE,
  )

  fun avatarDrawable(id: String?): Int? = when (id) {
    OTTER -> R.drawable.dorvonor_avatar_otter
    FOX -> R.drawable.dorvonor_avatar_fox
    OWL -> R.drawable.dorvonor_avatar_owl
    MOTH -> R.drawable.dorvonor_avatar_moth
    CRANE -> R.drawable.dorvonor_avatar_crane
    IBEX -> R.drawable.dorvonor_avatar_ibex
    LYNX -> R.drawable.dorvonor_avatar_lynx
    NEWT -> R.drawable.dorvonor_avatar_newt
    MOON -> R.drawable.dorvonor_avatar_moon
    COMET -> R.drawable.dorvonor_avatar_comet
    ORBIT -> R.drawable.dorvonor_avatar_orbit
    PRISM -> R.drawable.dorvonor_avatar_prism
    EMBER -> R.drawable.dorvonor_avatar_ember
    FROST -> R.drawable.dorvonor_avatar_frost
    TIDE -> R.drawable.dorvonor_avatar_tide
    DUNE -> R.drawable.dorvonor_avatar_dune
    FERN -> R.drawable.dorvonor_avatar_fern
    CLOVE -> R.drawable.dorvonor_avatar_clove
    PLUM -> R.drawable.dorvonor_avatar_plum
    THYME -> R.drawable.dorvonor_avatar_thyme
    QUARTZ -> R.drawable.dorvonor_avatar_quartz
    ONYX -> R.drawable.dorvonor_avatar_onyx
    AMBER -> R.drawable.dorvonor_avatar_amber
    JADE -> R.drawable.dorvonor_avatar_jade
    else -> null
  }

  fun pickAvatarId(profile: Profile): String {
    val stored = profile.avatarId
    if (stored != null && profile.lookUpdatedAt > 0L && avatarNames.contains(stored)) return stored
    // 32-bit FNV-1a hash of the profile id picks a stable default avatar.
    val id = profile.id
    var h = FNV_OFFSET
    for (ch in id) {
      // ch.code is the UTF-16 code unit, so each Char is hashed as one value, not byte by byte.
      h = h xor ch.code.toLong()
      h = (h * FNV_PRIME) and UINT_MASK
    }
    // h is never negative after masking, so the remainder lies in 0 until 24.
    return avatarNames[(h % avatarNames.size).toInt()]
  }
}
