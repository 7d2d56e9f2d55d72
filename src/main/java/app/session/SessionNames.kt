package app.session

// The gate under the names ComposeLambda's sign-in kinds read: the session model is the gate;
// SessionEvent and ProfileActions are in no other file, and nothing reads a member of them.

typealias SessionViewModel = app.gate.DeviceLinkGate

class SessionEvent

class ProfileActions
