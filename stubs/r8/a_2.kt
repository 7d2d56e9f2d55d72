// Plain stand-in for a size check (a) under its R8 name: here, above a largest size.
package r8

class a_2(private val largest: Int) {
    fun a(size: Int) = size > largest
}
