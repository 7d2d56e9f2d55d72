package ia

/** The form of the device id kept for billing: a random UUID, lower case. */
object DeviceIds {
    val pattern = Regex("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$")
}
