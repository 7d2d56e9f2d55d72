// Stands for the Compose helper that describes a registry key for its error messages.
package format

object Formatter {
    @JvmStatic
    fun describe(key: Any?): String = key.toString()
}
