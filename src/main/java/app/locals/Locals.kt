package app.locals

/** The composition local CoroutineTask's kind 2 reads (and drops); nothing provides it, so it holds null. */
object Locals {
    @JvmField
    val current = u0.k2_2 { null }
}
