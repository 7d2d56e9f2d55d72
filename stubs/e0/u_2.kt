// Stands for the lazy grid's span layout provider (internal to Compose) under its R8 name: b(line)
// the line, e(index) an item's span.
package e0

class u_2(@JvmField val lines: List<t_2>) {
    fun b(line: Int): t_2 = lines[line]

    fun e(index: Int): Int {
        val line = lines.last { it.a <= index }
        return line.b[index - line.a].a.toInt()
    }
}
