package tv.dorvonor.core.play

/** A title's watch state (a guess from MappingLambda's kind 17, the only reader). */
enum class ProgressState { NOT_STARTED, IN_PROGRESS, FINISHED }

object ProfileProgress {
    /** The state as a log names it. */
    @JvmStatic fun describeState(state: ProgressState) = state.name.lowercase()

    /** A fresh token (app.defaults.LazyDefaultProvider's kind 18, whose body no file holds); nothing reads it. */
    @JvmStatic fun sessionToken() = java.util.UUID.randomUUID().toString()
}
