// Stands for foundation's NoPressGesture under its R8 name: the press callback that does nothing.
package b8

class u_2 : j9.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}
