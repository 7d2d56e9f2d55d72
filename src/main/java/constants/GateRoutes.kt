package constants

/** The gate's welcome, as a route of the signed-in app's callbacks (ActionHandler2); no screen draws it inside the app. */
object WelcomeRoute : Route

/** The gate's sign-in, as a route of the signed-in app's callbacks; no screen draws it inside the app. */
object SignInRoute : Route

/** Pairing a device, as a route of the signed-in app's callbacks; no screen draws it yet. */
class PairingRoute : Route
