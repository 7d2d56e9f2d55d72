// Stands for the R8-outlined StringBuilder appends of Kotlin data classes' toString.
package util.text

object StringBuilders {
    @JvmStatic
    fun appendAll(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?): StringBuilder =
        sb.append(a).append(b).append(c).append(d)
}
