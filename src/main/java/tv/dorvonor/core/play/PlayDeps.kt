package tv.dorvonor.core.play

/** The player's helpers under the name the lambda groups call: a position as the player shows it. */
object PlayDeps {
    @JvmStatic fun formatMillis(ms: Long) = PlayerActivity.clock(ms)

    /** A lambda that does nothing (app.defaults.LazyDefaultProvider's kind 15); nothing reads it. */
    @JvmStatic fun layoutNoop(): Any = Unit
}
