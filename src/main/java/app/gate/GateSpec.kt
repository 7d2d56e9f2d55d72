package app.gate

/** What Shared.dispatcher provides to the gate's screens; PlaceholderSpec is its default. */
interface GateSpec
