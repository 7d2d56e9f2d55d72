package screens

// TaskLambda's names for the signed-in session and the sign-in gate's parts.

/** The signed-in session (navigator, services, profile, scope, back entries). */
typealias VirtualScreen = app.gate.ResultHandler

/** The sign-in gate: the sign-in submit (TaskLambda 14) and a device's removal (13). */
typealias AccountModel = app.gate.DeviceLinkGate

/** The gate's failure callback; kind 3 shows the message only. */
typealias AccountLambda = app.gate.DeviceLinkCallback

/** The reference to the gate's `route`. */
typealias IntentAction = app.gate.DispatchingFunction

/** The gate's removal of a device (SessionJob's last index). */
typealias DeviceRemoval = app.gate.SessionJob

/** The title detail's route and session, as the older compiled detail screen (detail.DetailScreen) takes them. */
typealias ScreenData = routes.TitleRoute
typealias ScreenInfo = app.gate.ResultHandler

/** A saved title, as the older compiled library row (common.Ui.entryRow) takes it. */
typealias ListEntry = app.browse.SavedItem
