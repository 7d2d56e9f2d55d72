package app.browse

/** One password rule and whether the typed password meets it. */
 internal data class PasswordCheck(val id: String, val met: Boolean)
