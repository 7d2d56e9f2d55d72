// Stands for a foundation node under its R8 name that collects a flow its state holds (w.a); the
// served foundation keeps it internal, so a plain stand-in.
package v

class c0_2(@JvmField val w: diagnostics.a1_2.Source)
