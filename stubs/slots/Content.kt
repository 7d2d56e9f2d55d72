// Stands for a composable slot of one parameter (Function3 of the value, composer and changed
// flags) under the name slots.Content: show draws it for a value.
package slots

import androidx.compose.runtime.Composer

interface Content : (Any?, Any?, Any?) -> Any? {
    fun show(value: Any?, composer: Composer, changed: Int) {
        invoke(value, composer, changed)
    }
}
