// Stands for androidx.navigationevent's NavigationEventInfo.None: the info a back callback carries
// when it has none of its own.
package callbacks

object Defaults {
    @JvmField
    val VALUE: Any = Defaults
}
