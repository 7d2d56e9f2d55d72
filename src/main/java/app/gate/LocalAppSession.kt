package app.gate

import androidx.compose.runtime.staticCompositionLocalOf

/** The signed-in session the app's screens run in; SignedInApp provides it. */
val LocalAppSession = staticCompositionLocalOf<ResultHandler> { error("no signed-in session") }
