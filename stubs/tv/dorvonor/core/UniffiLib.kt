// Stands for the core's UniFFI bindings to its Rust library (tv.dorvonor.core.UniffiLib), which is not
// in the tree: a plain stand-in whose instance and bindings load and bind nothing.
package tv.dorvonor.core

class UniffiLib private constructor() {
    companion object {
        fun createInstance() = UniffiLib()

        fun createBindings() = UniffiLib()
    }
}
