package ia

/** The form of a stored device id: a random UUID in lower case. */
object DeviceIds {
    val pattern = Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")
}
