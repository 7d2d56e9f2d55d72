// Stands for kotlin.Unit under a descriptive name: `UnitValue.INSTANCE` is Unit.INSTANCE.
package app.common

class UnitValue private constructor() {
    companion object {
        @JvmField val INSTANCE: Unit = Unit
        val instance: Unit get() = Unit
    }
}
