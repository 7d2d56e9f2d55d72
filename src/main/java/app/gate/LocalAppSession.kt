package app.gate

import androidx.compose.runtime.ProvidableCompositionLocal

/** The signed-in session the app's screens run in (ConfigHolder.sharedState); SignedInApp provides it. */
@Suppress("UNCHECKED_CAST")
val LocalAppSession: ProvidableCompositionLocal<ResultHandler> = ConfigHolder.sharedState.real as ProvidableCompositionLocal<ResultHandler>

/** ScreenFactory's kind 12, ConfigHolder.sharedState's default: a screen drawn with no session above it. */
fun noAppState(): Nothing =
    // Thrown when the value is requested with no provider above. Case 28 behaves the
    // same for its own local.
    throw IllegalStateException("no AppState: screens draw inside PhoneApp or TvApp")
