// Stands for a text link annotation (LinkAnnotation) under its R8 name: a() gives its styles (a
// plain, b focused, c hovered, d pressed).
package v2

class m_2(private val styles: Styles?) {
    class Styles(@JvmField val a: e0_2?, @JvmField val b: e0_2?, @JvmField val c: e0_2?, @JvmField val d: e0_2?)

    fun a(): Styles? = styles
}
