// Stands for kotlin.Unit under a descriptive name: `Done.INSTANCE` is Unit.INSTANCE.
package core

class Done private constructor() {
    companion object {
        @JvmField val INSTANCE: Unit = Unit
    }
}
