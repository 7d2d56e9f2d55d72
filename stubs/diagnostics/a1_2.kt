// Stands for a foundation node under its R8 name that collects a flow its state holds (a.a); the
// served foundation keeps it internal, so a plain stand-in.
package diagnostics

class a1_2(@JvmField val a: Source) {
    class Source(@JvmField val a: w9.r_2)
}
