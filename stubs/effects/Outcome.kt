// Stands for a back-callback registration's outcome (ResourceReleaser kind 3): its value, or the
// error that closes the registration's bag.
package effects

class Outcome(@JvmField val value: Any?, @JvmField val error: Any?)
