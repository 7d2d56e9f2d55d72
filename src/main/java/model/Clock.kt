package model

/** The wall clock, in epoch milliseconds: app.browse.Defaults' clock function. */
object Clock {
    fun now(): Long = app.browse.Defaults.defaultFormat.invoke() as Long
}
