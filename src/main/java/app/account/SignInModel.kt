package app.account

import app.gate.DeviceLinkGate

/** The sign-in gate under the name the sign-in form gives it; its submit is TaskLambda's kind 14. */
typealias SignInModel = DeviceLinkGate
