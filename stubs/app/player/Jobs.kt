// Stand for kotlinx.coroutines.Job's isActive (a) and cancel (b) under their R8 names, as
// VideoController calls them on its jobs.
package app.player

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

fun Job.a(): Boolean = isActive

fun Job.b(cause: CancellationException?) = cancel(cause)
