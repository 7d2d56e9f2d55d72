// Stands for kotlin.jvm.internal.Ref.ObjectRef under its R8 name: a holder a collector writes to.
package q

class h0_2 {
    @JvmField var a: Any? = null
}
