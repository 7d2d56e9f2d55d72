package app.gate

/** The activity's key state, for the screens that take the volume keys. */
object KeyCodeLocals {
    @JvmField
    val LocalKeyCodeState = u0.k2_2 { null }
}
